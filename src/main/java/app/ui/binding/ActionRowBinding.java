/*
 * Wraps an already inflated action row whose root is a ConstraintLayout and gives typed access to
 * two buttons, a title, an icon and a subtitle. bind is the only way to get an instance. It
 * resolves each child by ID in a fixed order and calls the private constructor only once all five
 * are found, so a returned instance never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources.ResourceIds;

public final class ActionRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView titleText;
    public final ImageView iconImage;
    public final MaterialTextView subtitleText;
    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument.
     */
    private ActionRowBinding(ConstraintLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialTextView titleText, ImageView iconImage, MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested inside the previous one's null check, and id is reassigned before
     * every lookup, so when the chain breaks id still holds the ID of the view that was not found.
     */
    public static ActionRowBinding bind(View view) {
        int id = ResourceIds.actionPrimaryButton;
        // The cast fails with ClassCastException, not the NullPointerException below, when a view
        // exists under this ID but has another type.
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = ResourceIds.actionSecondaryButton;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = ResourceIds.actionTitleText;
                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ResourceIds.actionIconImage;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (iconImage != null) {
                        id = ResourceIds.actionSubtitleText;
                        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            // The root cast requires the bound view itself to be a
                            // ConstraintLayout.
                            return new ActionRowBinding(
                                    (ConstraintLayout) view,
                                    primaryButton,
                                    secondaryButton,
                                    titleText,
                                    iconImage,
                                    subtitleText);
                        }
                    }
                }
            }
        }
        // For example, if both buttons resolve but the title does not, id equals
        // ResourceIds.actionTitleText and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
