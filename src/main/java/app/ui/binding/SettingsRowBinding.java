/*
 * Binds eleven child views of a row whose root is a ConstraintLayout, and also exposes that root
 * under a second field. inflate loads the row's layout, optionally attaches it and delegates to
 * bind. bind checks the children in a fixed order and throws with the first missing id. Otherwise
 * it builds the binding, passing the root in two argument positions.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class SettingsRowBinding implements ViewBinding {
    /**
     * rootView and contentLayout hold the same object, because bind passes the cast root for both.
     */
    private final ConstraintLayout rootView;
    public final ImageView leadImage;
    public final MaterialDivider firstDivider;
    public final MaterialDivider secondDivider;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    /**
     * Unlike the other layout fields, this one is never looked up by id, so it can never be
     * reported as missing.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ConstraintLayout actionLayout;
    public final MaterialTextView valueText;
    public final ConstraintLayout footerLayout;

    private SettingsRowBinding(ConstraintLayout rootView, ImageView leadImage,
        MaterialDivider firstDivider, MaterialDivider secondDivider,
        MaterialTextView titleText, MaterialTextView descriptionText,
        ConstraintLayout contentLayout, ImageView firstIcon,
        ImageView secondIcon, ImageView thirdIcon,
        ConstraintLayout actionLayout, MaterialTextView valueText,
        ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.leadImage = leadImage;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.actionLayout = actionLayout;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null whenever attachToParent is true, because the attach step calls
     * parent.addView.
     */
    public static SettingsRowBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets parent shape the root's layout params, while the single
        // addView is left to the branch below.
        View root = inflater.inflate(LayoutIds.settingsRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsRowBinding bind(View rootView) {
        // id of the first required child view that could not be found
        int id;
        missingId: {
            ImageView leadImage = (ImageView)ViewBindings.findChildViewById(rootView, ResourceIds.leadImage);
            if (leadImage == null) {
                id = ResourceIds.leadImage;
                break missingId;
            }
            MaterialDivider firstDivider = (MaterialDivider)ViewBindings.findChildViewById(rootView, ResourceIds.firstDivider);
            if (firstDivider == null) {
                id = ResourceIds.firstDivider;
                break missingId;
            }
            MaterialDivider secondDivider = (MaterialDivider)ViewBindings.findChildViewById(rootView, ResourceIds.secondDivider);
            if (secondDivider == null) {
                id = ResourceIds.secondDivider;
                break missingId;
            }
            // Reached only after the image and both dividers were found, so a missing title is
            // reported ahead of any missing icon.
            MaterialTextView titleText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.settingsTitleText);
            if (titleText == null) {
                id = ResourceIds.settingsTitleText;
                break missingId;
            }
            MaterialTextView descriptionText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.descriptionText);
            if (descriptionText == null) {
                id = ResourceIds.descriptionText;
                break missingId;
            }
            // the root view itself doubles as the content layout
            ConstraintLayout contentLayout = (ConstraintLayout)rootView;
            // Because the root was cast just above, a root of another type throws
            // ClassCastException before any icon is checked, and later missing ids go unreported.
            ImageView firstIcon = (ImageView)ViewBindings.findChildViewById(rootView, ResourceIds.firstIcon);
            if (firstIcon == null) {
                id = ResourceIds.firstIcon;
                break missingId;
            }
            ImageView secondIcon = (ImageView)ViewBindings.findChildViewById(rootView, ResourceIds.secondIcon);
            if (secondIcon == null) {
                id = ResourceIds.secondIcon;
                break missingId;
            }
            ImageView thirdIcon = (ImageView)ViewBindings.findChildViewById(rootView, ResourceIds.thirdIcon);
            if (thirdIcon == null) {
                id = ResourceIds.thirdIcon;
                break missingId;
            }
            // actionLayout is a ConstraintLayout nested inside the row; footerLayout below is
            // another, found under settingsFooterLayout.
            ConstraintLayout actionLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, ResourceIds.actionLayout);
            if (actionLayout == null) {
                id = ResourceIds.actionLayout;
                break missingId;
            }
            MaterialTextView valueText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.valueText);
            if (valueText == null) {
                id = ResourceIds.valueText;
                break missingId;
            }
            // This is the last lookup: footerLayout is checked only once every earlier child,
            // icons included, has been found.
            ConstraintLayout footerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, ResourceIds.settingsFooterLayout);
            if (footerLayout == null) {
                id = ResourceIds.settingsFooterLayout;
                break missingId;
            }
            // contentLayout appears twice, as the root argument and as the contentLayout argument,
            // so getRoot() and the contentLayout field return the same view.
            return new SettingsRowBinding(contentLayout, leadImage, firstDivider, secondDivider, titleText, descriptionText, contentLayout, firstIcon, secondIcon, thirdIcon, actionLayout, valueText, footerLayout);
        }
        // Example: with the image and both dividers present but descriptionText missing, id is
        // ResourceIds.descriptionText. The root cast has not yet run, and the message names that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
