/*
 * Binds the toolbar-list layout: inflate builds the tree from LayoutIds.toolbarList, and bind
 * checks four required children before the private constructor stores them. Only the
 * three-argument inflate exists here, so callers always pass a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.textview.MaterialTextView;

public final class ToolbarListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView emptyIVRecentWords;

    public final MaterialTextView emptyTVRecentWords;

    public final Toolbar toolbar;

    public final RecyclerView recyclerRecentWords;

    /**
     * Parameter names differ from the fields: leadingImage is stored in emptyIVRecentWords,
     * titleText in emptyTVRecentWords and recyclerView in recyclerRecentWords, in the same order
     * as bind's lookups.
     */
    private ToolbarListBinding(ConstraintLayout rootLayout, ImageView leadingImage,
                               MaterialTextView titleText, Toolbar toolbar,
                               RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.emptyIVRecentWords = leadingImage;
        this.emptyTVRecentWords = titleText;
        this.toolbar = toolbar;
        this.recyclerRecentWords = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root; if attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.toolbarList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws unless rootView is a ConstraintLayout containing all four ids.
     */
    public static ToolbarListBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view.
        missingId: {
            id = ResourceIds.toolbarListLeadingImage;
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            id = ResourceIds.toolbarListTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.toolbarListToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbarListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is checked only after all four children are found.
            return new ToolbarListBinding((ConstraintLayout) rootView, leadingImage, titleText,
                    toolbar, recyclerView);
        }
        // Builds the error from the resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
