/*
 * Binds the optionRows layout through the same flow as its sibling bindings: inflate builds the
 * tree from LayoutIds.optionRows, and bind checks 21 required children by their optionRows ids
 * before the private constructor stores them. Its fields have the same names, types and order as
 * in OptionRowsAltBinding; only the layout and the ids differ. A child that cannot be found stops
 * bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class OptionRowsBinding implements ViewBinding {
    /**
     * Private root reference, reached through getRoot; it is the View passed to bind after a cast.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The public view fields are final and hold only views that bind found, so none of them is
     * null.
     */
    public final MaterialButton primaryButton;

    public final MaterialTextView titleText;

    public final MaterialButton secondaryButton;

    public final MaterialButton tertiaryButton;

    public final MaterialButton quaternaryButton;

    public final MaterialButton quinaryButton;

    public final MaterialTextView subtitleText;

    public final MaterialButton senaryButton;

    public final MaterialTextView captionText;

    /**
     * A ConstraintLayout looked up inside the root by id, not the root itself; footerLayout is a
     * second such nested layout.
     */
    public final ConstraintLayout contentLayout;

    public final MaterialTextView labelText;

    public final MaterialRadioButton firstRadioButton;

    public final MaterialTextView valueText;

    public final MaterialTextView detailText;

    public final MaterialTextView hintText;

    public final MaterialTextView footerText;

    public final LottieAnimationView animationView;

    public final ImageView iconImage;

    public final ConstraintLayout footerLayout;

    public final MaterialTextView noteText;

    public final MaterialRadioButton secondRadioButton;

    /**
     * Reachable only from bind, whose argument list must stay in this exact order; because types
     * repeat, a misordered call would compile and silently swap views.
     */
    private OptionRowsBinding(ConstraintLayout rootLayout, MaterialButton primaryButton,
                              MaterialTextView titleText, MaterialButton secondaryButton,
                              MaterialButton tertiaryButton, MaterialButton quaternaryButton,
                              MaterialButton quinaryButton, MaterialTextView subtitleText,
                              MaterialButton senaryButton, MaterialTextView captionText,
                              ConstraintLayout contentLayout, MaterialTextView labelText,
                              MaterialRadioButton firstRadioButton, MaterialTextView valueText,
                              MaterialTextView detailText, MaterialTextView hintText,
                              MaterialTextView footerText, LottieAnimationView animationView,
                              ImageView iconImage, ConstraintLayout footerLayout,
                              MaterialTextView noteText, MaterialRadioButton secondRadioButton) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.subtitleText = subtitleText;
        this.senaryButton = senaryButton;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.firstRadioButton = firstRadioButton;
        this.valueText = valueText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.secondRadioButton = secondRadioButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Detached inflate: parent null and attach false, so the result is not placed in any
     * container.
     */
    public static OptionRowsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since parent.addView is called.
     */
    public static OptionRowsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root; parent only lends layout
        // parameters, and attaching is left to the explicit addView.
        View root = inflater.inflate(LayoutIds.optionRows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, the root has already been added to parent when attachToParent was
        // true.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout holding every optionRows id checked below; it
     * returns a binding or throws, never null.
     */
    public static OptionRowsBinding bind(View rootView) {
        // Outlives the labeled block so the error path can read which id failed last.
        int id;
        // Breaking out of this block bypasses the return and continues at the error path after it.
        missingId: {
            // Each step stores the id before looking it up. If primaryButton itself is missing, id
            // is optionRowsPrimaryButton and nothing else has been checked.
            id = ResourceIds.optionRowsPrimaryButton;
            // The generic result is cast to MaterialButton here, so a view of a different class
            // under this id fails with ClassCastException, not with the missing-id message.
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsSecondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsTertiaryButton;
            MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsQuaternaryButton;
            MaterialButton quaternaryButton = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsQuinaryButton;
            MaterialButton quinaryButton = ViewBindings.findChildViewById(rootView, id);
            if (quinaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsSenaryButton;
            MaterialButton senaryButton = ViewBindings.findChildViewById(rootView, id);
            if (senaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsCaptionText;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsLabelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsFirstRadioButton;
            MaterialRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsValueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsDetailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsHintText;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsFooterLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsNoteText;
            MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // Last of the 21 checks; all required children exist once this passes.
            id = ResourceIds.optionRowsSecondRadioButton;
            MaterialRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            // The root cast runs after all lookups, so a missing child is reported ahead of a root
            // with the wrong class.
            return new OptionRowsBinding((ConstraintLayout) rootView, primaryButton, titleText,
                    secondaryButton, tertiaryButton, quaternaryButton, quinaryButton, subtitleText,
                    senaryButton, captionText, contentLayout, labelText, firstRadioButton,
                    valueText, detailText, hintText, footerText, animationView, iconImage,
                    footerLayout, noteText, secondRadioButton);
        }
        // Reached only by break; getResourceName gives the failed id a readable package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names just the first absent view, because lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
