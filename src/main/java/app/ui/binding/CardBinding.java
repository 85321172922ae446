/*
 * Binds the six child views of a card whose root is a ConstraintLayout, giving callers typed
 * fields for its frame, buttons, shaped image and text views. bind walks the ids in a fixed order
 * and stops at the first one missing, throwing with its resource name. A binding that bind returns
 * therefore never holds a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.resources.ResourceIds;

public final class CardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ShapeableImageView shapeImage;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;

    private CardBinding(ConstraintLayout rootView, FrameLayout frameLayout,
        MaterialButton primaryButton, MaterialButton secondaryButton,
        ShapeableImageView shapeImage, MaterialTextView firstText,
        MaterialTextView secondText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.shapeImage = shapeImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * findChildViewById searches only the views beneath rootView, so the root itself is never
     * matched by one of these ids.
     */
    public static CardBinding bind(View rootView) {
        // id of the first required child view that could not be found
        int id;
        missingId: {
            // The cast assumes the view carrying this id is a FrameLayout; a different widget type
            // under the same id throws ClassCastException here instead of reaching the null check.
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, ResourceIds.frameLayout);
            if (frameLayout == null) {
                id = ResourceIds.frameLayout;
                break missingId;
            }
            MaterialButton primaryButton = (MaterialButton)ViewBindings.findChildViewById(rootView, ResourceIds.primaryButton);
            if (primaryButton == null) {
                id = ResourceIds.primaryButton;
                break missingId;
            }
            // The order of lookups matters only for the error: when several children are missing,
            // the one checked earliest is the one reported.
            MaterialButton secondaryButton = (MaterialButton)ViewBindings.findChildViewById(rootView, ResourceIds.secondaryButton);
            if (secondaryButton == null) {
                id = ResourceIds.secondaryButton;
                break missingId;
            }
            ShapeableImageView shapeImage = (ShapeableImageView)ViewBindings.findChildViewById(rootView, ResourceIds.shapeImage);
            if (shapeImage == null) {
                id = ResourceIds.shapeImage;
                break missingId;
            }
            MaterialTextView firstText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.cardFirstText);
            if (firstText == null) {
                id = ResourceIds.cardFirstText;
                break missingId;
            }
            MaterialTextView secondText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.cardSecondText);
            if (secondText == null) {
                id = ResourceIds.cardSecondText;
                break missingId;
            }
            // Reached only when all six lookups succeeded. The root cast happens last, so a wrong
            // root type surfaces only after every child check has passed.
            return new CardBinding((ConstraintLayout) rootView, frameLayout, primaryButton, secondaryButton, shapeImage, firstText, secondText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // Like every other failure path in bind, this ends in a NullPointerException.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
