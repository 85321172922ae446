/*
 * Wraps an already inflated preview card with a ConstraintLayout root: two buttons, a
 * ShapeableImageView and two text views. bind resolves them by ID in a fixed order and builds the
 * binding only when all five exist; otherwise it throws a NullPointerException that names the
 * missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.resources.ResourceIds;

public final class PreviewCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ShapeableImageView shapeImage;
    public final MaterialTextView titleText;
    public final MaterialTextView captionText;
    /**
     * Private; bind is the only caller, so every field is non-null once an instance exists.
     */
    private PreviewCardBinding(ConstraintLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton, ShapeableImageView shapeImage, MaterialTextView titleText, MaterialTextView captionText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.shapeImage = shapeImage;
        this.titleText = titleText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects an inflated card. Each lookup is nested in the previous null check, and id is
     * rewritten before each lookup so the failure path knows which view was missing.
     */
    public static PreviewCardBinding bind(View view) {
        int id = ResourceIds.previewPrimaryButton;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = ResourceIds.previewSecondaryButton;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = ResourceIds.previewImage;
                // Cast to ShapeableImageView, so an ordinary ImageView under
                // ResourceIds.previewImage throws ClassCastException instead of being bound.
                ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (shapeImage != null) {
                    id = ResourceIds.previewTitleText;
                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds.previewCaptionText;
                        MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (captionText != null) {
                            // The root cast requires the card's top view to be a ConstraintLayout.
                            return new PreviewCardBinding(
                                    (ConstraintLayout) view,
                                    primaryButton,
                                    secondaryButton,
                                    shapeImage,
                                    titleText,
                                    captionText);
                        }
                    }
                }
            }
        }
        // If, say, only ResourceIds.previewCaptionText is missing, the four earlier lookups pass
        // and id holds that constant when the name is fetched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
