/*
 * Wraps an inflated card with a ConstraintLayout root holding left and right buttons, a
 * ShapeableImageView, a headline and body text. bind resolves the five views in that order and
 * only then calls the private constructor. The first missing ID aborts the chain and is reported
 * in a NullPointerException.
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

public final class ShapeCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final ShapeableImageView shapeImage;
    public final MaterialTextView headlineText;
    public final MaterialTextView bodyText;
    /**
     * Only bind calls this, after every view has passed its null check.
     */
    private ShapeCardBinding(ConstraintLayout rootView, MaterialButton leftButton, MaterialButton rightButton, ShapeableImageView shapeImage, MaterialTextView headlineText, MaterialTextView bodyText) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.shapeImage = shapeImage;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only inside the previous success branch, and id is set just before it, so
     * id identifies the last lookup attempted.
     */
    public static ShapeCardBinding bind(View view) {
        int id = ResourceIds.shapeCardLeftButton;
        MaterialButton leftButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (leftButton != null) {
            id = ResourceIds.shapeCardRightButton;
            MaterialButton rightButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (rightButton != null) {
                id = ResourceIds.shapeCardImage;
                // Cast to ShapeableImageView, so a plain ImageView under
                // ResourceIds.shapeCardImage raises ClassCastException.
                ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (shapeImage != null) {
                    id = ResourceIds.shapeCardHeadlineText;
                    MaterialTextView headlineText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (headlineText != null) {
                        id = ResourceIds.shapeCardBodyText;
                        MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (bodyText != null) {
                            // Reached only when all five views are non-null; the root must be a
                            // ConstraintLayout for the cast to succeed.
                            return new ShapeCardBinding(
                                    (ConstraintLayout) view,
                                    leftButton,
                                    rightButton,
                                    shapeImage,
                                    headlineText,
                                    bodyText);
                        }
                    }
                }
            }
        }
        // Example: a layout lacking ResourceIds.shapeCardRightButton stops after the left button,
        // so id holds the right-button constant and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
