/*
 * Binds an input-and-list screen: a ConstraintLayout root with a content frame, a TextInputLayout,
 * a submit button, a RecyclerView, an image, two text views and a toolbar. inflate produces the
 * view and calls bind, which walks eight required lookups in the same order as the constructor
 * parameters and returns only once all have succeeded. Fields carry the same names as the
 * constructor parameters, so each field maps directly to the lookup of the same name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class InputListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Found under ResourceIds.contentFrame, a constant FramedListBinding also looks up for its
     * left frame.
     */
    public final FrameLayout contentFrame;
    /**
     * Holds the TextInputLayout wrapper; no edit text is bound separately here.
     */
    public final TextInputLayout inputLayout;
    public final MaterialButton submitButton;
    public final RecyclerView recyclerList;
    public final ImageView thumbnailImage;
    public final MaterialTextView titleText;
    /**
     * Typed as the AppCompat Toolbar, so both that class and its MaterialToolbar subclass pass the
     * cast in bind.
     */
    public final Toolbar toolbar;
    public final MaterialTextView footerText;
    /**
     * Reachable only from bind, so every argument has been null-checked before assignment.
     */
    private InputListBinding(ConstraintLayout rootView, FrameLayout contentFrame, TextInputLayout inputLayout, MaterialButton submitButton, RecyclerView recyclerList, ImageView thumbnailImage, MaterialTextView titleText, Toolbar toolbar, MaterialTextView footerText) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.recyclerList = recyclerList;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent can still size the root through its layout params.
        // addView happens only when requested, and a null parent with attachToParent true throws
        // there.
        View view = inflater.inflate(LayoutIds.inputList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Nested null checks run in field order; any miss skips all remaining lookups and leaves id at
     * the ID that returned null.
     */
    public static InputListBinding bind(@NonNull View view) {
        int id = ResourceIds.contentFrame;
        // Searches the descendants of view, not view itself, and returns null when nothing
        // matches.
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            id = ResourceIds.inputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (inputLayout != null) {
                id = ResourceIds.inputSubmitButton;
                MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (submitButton != null) {
                    id = ResourceIds.inputRecyclerList;
                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerList != null) {
                        id = ResourceIds.inputThumbnailImage;
                        ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (thumbnailImage != null) {
                            id = ResourceIds.inputTitleText;
                            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                id = ResourceIds.inputToolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = ResourceIds.inputFooterText;
                                    MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (footerText != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // all children have resolved.
                                        return new InputListBinding(
                                                (ConstraintLayout) view,
                                                contentFrame,
                                                inputLayout,
                                                submitButton,
                                                recyclerList,
                                                thumbnailImage,
                                                titleText,
                                                toolbar,
                                                footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with all views up to the toolbar found but ResourceIds.inputFooterText missing,
        // the message ends with that ID's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
