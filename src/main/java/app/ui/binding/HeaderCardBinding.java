/*
 * Wraps one inflated header-card layout and holds a typed reference to each of its 24 required
 * child views, so callers reach them as fields instead of looking them up by id. Both inflate
 * overloads build the view tree from LayoutIds.headerCard and hand its root to bind. bind looks up
 * every child in a fixed order and calls the private constructor only when all of them are found.
 * A missing child stops bind at the first gap with a NullPointerException naming that id, so no
 * instance is ever built with a null field.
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

public final class HeaderCardBinding implements ViewBinding {
    /**
     * The root view given to bind, kept private and exposed through getRoot; it is the same object
     * that was passed in, only cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Each public view field is set once by the constructor and is non-null for the life of the
     * binding, because bind rejects any lookup that comes back null.
     */
    public final ImageView leadingImage;

    public final MaterialTextView titleText;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialButton tertiaryButton;

    public final MaterialButton quaternaryButton;

    public final MaterialTextView subtitleText;

    public final MaterialButton senaryButton;

    public final LottieAnimationView introAnimationView;

    public final LottieAnimationView loopAnimationView;

    public final MaterialTextView labelText;

    public final MaterialButton actionButton;

    /**
     * A ConstraintLayout found inside the root under its own id, separate from rootLayout;
     * footerLayout below is looked up the same way.
     */
    public final ConstraintLayout cardLayout;

    public final MaterialTextView detailText;

    public final MaterialRadioButton firstRadioButton;

    public final MaterialTextView valueText;

    public final MaterialTextView captionText;

    public final MaterialTextView hintText;

    public final MaterialTextView footerText;

    public final ImageView trailingImage;

    public final ImageView badgeImage;

    public final ConstraintLayout footerLayout;

    public final MaterialTextView noteText;

    public final MaterialRadioButton secondRadioButton;

    /**
     * Private, so bind is the only way to build one. The argument order must match the call in
     * bind: several parameters share a type, and a swap would still compile but wire the wrong
     * view to a field.
     */
    private HeaderCardBinding(ConstraintLayout rootLayout, ImageView leadingImage,
                              MaterialTextView titleText, MaterialButton primaryButton,
                              MaterialButton secondaryButton, MaterialButton tertiaryButton,
                              MaterialButton quaternaryButton, MaterialTextView subtitleText,
                              MaterialButton senaryButton, LottieAnimationView introAnimationView,
                              LottieAnimationView loopAnimationView, MaterialTextView labelText,
                              MaterialButton actionButton, ConstraintLayout cardLayout,
                              MaterialTextView detailText, MaterialRadioButton firstRadioButton,
                              MaterialTextView valueText, MaterialTextView captionText,
                              MaterialTextView hintText, MaterialTextView footerText,
                              ImageView trailingImage, ImageView badgeImage,
                              ConstraintLayout footerLayout, MaterialTextView noteText,
                              MaterialRadioButton secondRadioButton) {
        this.rootLayout = rootLayout;
        this.leadingImage = leadingImage;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.subtitleText = subtitleText;
        this.senaryButton = senaryButton;
        this.introAnimationView = introAnimationView;
        this.loopAnimationView = loopAnimationView;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.cardLayout = cardLayout;
        this.detailText = detailText;
        this.firstRadioButton = firstRadioButton;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.trailingImage = trailingImage;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.secondRadioButton = secondRadioButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    public static HeaderCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is then called on it;
     * with false, parent may be null.
     */
    public static HeaderCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes attachToRoot false, so the inflater returns the layout's own root rather
        // than parent. parent still supplies layout parameters, and the separate addView below
        // does the attaching.
        View root = inflater.inflate(LayoutIds.headerCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws while the root is already attached to
        // parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, because it is cast before the constructor call.
     */
    public static HeaderCardBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Any break leaves this block without reaching the return and falls through to the error
        // path below; normal exit is only through the return.
        missingId: {
            // Setting id before each lookup is what lets the error path name the right view. For
            // example, if titleText is absent, id equals headerCardTitleText when the break
            // happens, since leadingImage's id has already been overwritten.
            id = ResourceIds.headerCardLeadingImage;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view that exists under this id but has another class throws
            // ClassCastException here instead of taking the missing-id path.
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            id = ResourceIds.headerCardTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.headerCardPrimaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.headerCardSecondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.headerCardTertiaryButton;
            MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = ResourceIds.headerCardQuaternaryButton;
            MaterialButton quaternaryButton = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryButton == null) {
                break missingId;
            }

            id = ResourceIds.headerCardSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.headerCardSenaryButton;
            MaterialButton senaryButton = ViewBindings.findChildViewById(rootView, id);
            if (senaryButton == null) {
                break missingId;
            }

            id = ResourceIds.headerCardIntroAnimationView;
            LottieAnimationView introAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (introAnimationView == null) {
                break missingId;
            }

            id = ResourceIds.headerCardLoopAnimationView;
            LottieAnimationView loopAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loopAnimationView == null) {
                break missingId;
            }

            id = ResourceIds.headerCardLabelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.headerCardActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.headerCardCardLayout;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = ResourceIds.headerCardDetailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.headerCardFirstRadioButton;
            MaterialRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = ResourceIds.headerCardValueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.headerCardCaptionText;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.headerCardHintText;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.headerCardFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.headerCardTrailingImage;
            ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
            if (trailingImage == null) {
                break missingId;
            }

            id = ResourceIds.headerCardBadgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds.headerCardFooterLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.headerCardNoteText;
            MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // The last check; passing it means all 24 lookups succeeded.
            id = ResourceIds.headerCardSecondRadioButton;
            MaterialRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs
            // only after every child is found, so a missing child is reported first.
            return new HeaderCardBinding((ConstraintLayout) rootView, leadingImage, titleText,
                    primaryButton, secondaryButton, tertiaryButton, quaternaryButton, subtitleText,
                    senaryButton, introAnimationView, loopAnimationView, labelText, actionButton,
                    cardLayout, detailText, firstRadioButton, valueText, captionText, hintText,
                    footerText, trailingImage, badgeImage, footerLayout, noteText,
                    secondRadioButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly filled binding.
        // Only the first missing view is named, even if later ones are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
