/*
 * Binds the optionRowsAlt layout: 21 required child views of buttons, texts, two radio buttons, an
 * animation view, an image and two nested ConstraintLayouts. The inflate overloads build the tree
 * from LayoutIds.optionRowsAlt and pass the root to bind. bind resolves each child by its
 * optionRowsAlt id in a fixed order and calls the private constructor only after all are present.
 * The first absent child aborts with a NullPointerException carrying its resource name.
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

public final class OptionRowsAltBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the View given to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Like every public view field here, assigned once in the constructor from a lookup that bind
     * has already checked for null.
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
     * A nested ConstraintLayout inside the root, distinct from rootLayout and from footerLayout.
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
     * Only bind calls this. Its parameter order must match the argument list in bind, since many
     * parameters share types such as MaterialButton and MaterialTextView, and a swap would compile
     * silently.
     */
    private OptionRowsAltBinding(ConstraintLayout rootLayout, MaterialButton primaryButton,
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
     * Shorthand for a detached inflate: no parent and no attach, leaving the caller to place the
     * root.
     */
    public static OptionRowsAltBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it.
     */
    public static OptionRowsAltBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the return value is the layout's root and not parent;
        // attaching, if asked for, is done by the addView that follows.
        View root = inflater.inflate(LayoutIds.optionRowsAlt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so a failed bind leaves the root already in
        // parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout and must contain all 21 ids below; otherwise this throws
     * instead of returning.
     */
    public static OptionRowsAltBinding bind(View rootView) {
        // Kept outside the labeled block so its last value survives the break and names the failed
        // lookup.
        int id;
        // A break from inside skips the return at the end of the block and lands on the error
        // path.
        missingId: {
            // id is written before every lookup. For example, if contentLayout is absent, the ten
            // lookups before it succeed and id still equals optionRowsAltContentLayout at the
            // break.
            id = ResourceIds.optionRowsAltPrimaryButton;
            // The generic lookup is cast to MaterialButton at this assignment; a view of another
            // class under this id raises ClassCastException rather than a missing-id error.
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltSecondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltTertiaryButton;
            MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltQuaternaryButton;
            MaterialButton quaternaryButton = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltQuinaryButton;
            MaterialButton quinaryButton = ViewBindings.findChildViewById(rootView, id);
            if (quinaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltSenaryButton;
            MaterialButton senaryButton = ViewBindings.findChildViewById(rootView, id);
            if (senaryButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltCaptionText;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltLabelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltFirstRadioButton;
            MaterialRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltValueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltDetailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltHintText;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltFooterLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.optionRowsAltNoteText;
            MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // Final lookup; getting past it means every required child exists.
            id = ResourceIds.optionRowsAltSecondRadioButton;
            MaterialRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all children are found, so a missing
            // child is reported before a wrong root type.
            return new OptionRowsAltBinding((ConstraintLayout) rootView, primaryButton, titleText,
                    secondaryButton, tertiaryButton, quaternaryButton, quinaryButton, subtitleText,
                    senaryButton, captionText, contentLayout, labelText, firstRadioButton,
                    valueText, detailText, hintText, footerText, animationView, iconImage,
                    footerLayout, noteText, secondRadioButton);
        }
        // Only reachable by break. getResourceName turns the id of the failed lookup into a
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; any later missing ones are not checked once the
        // block is left.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
