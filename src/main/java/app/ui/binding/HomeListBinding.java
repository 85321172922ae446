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

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for the layout resource `{@link LayoutIds#homeList}`.
 *
 * @see LayoutIds#homeList
 */
@SuppressWarnings("unused")
public final class HomeListBinding implements ViewBinding {

    /** The root view of the layout. */
    @NonNull
    private final ConstraintLayout root;

    /** The view for id `{@link ResourceIds#authorLayout}`. */
    @NonNull
    public final FrameLayout layout;

    /** The view for id `{@link ResourceIds#editUsername}`. */
    @NonNull
    public final ImageView image;

    /** The view for id `{@link ResourceIds#listView}`. */
    @NonNull
    public final RecyclerView recyclerView;

    /** The view for id `{@link ResourceIds#toolbar}`. */
    @NonNull
    public final Toolbar toolbar;

    /** Private constructor. */
    private HomeListBinding(@NonNull ConstraintLayout root,
                            @NonNull FrameLayout layout,
                            @NonNull ImageView image,
                            @NonNull RecyclerView recyclerView,
                            @NonNull Toolbar toolbar) {
        this.root = root;
        this.layout = layout;
        this.image = image;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Binds the layout.
     *
     * @param view The view to bind.
     * @return The binding.
     */
    @NonNull
    @SuppressWarnings("NonConstantResourceId")
    public static HomeListBinding bind(@NonNull View view) {

        // Holds the id of the lookup about to run. When one fails, the exception below names that
        // id, so only the first absent view in this order is reported.
        int id;

        id = ResourceIds.authorLayout;
        // Searches only below the given root. The lookup is generic, so a child with this id but
        // another class throws ClassCastException here instead of returning null.
        FrameLayout layout = ViewBindings.findChildViewById(view, id);
        if (layout != null) {

            id = ResourceIds.editUsername;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {

                id = ResourceIds.listView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {

                    id = ResourceIds.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {

                        // The root is cast only after all four children are found, so a root that
                        // is not a ConstraintLayout throws ClassCastException here, not the
                        // missing-view error.
                        return new HomeListBinding((ConstraintLayout) view,
                                layout,
                                image,
                                recyclerView,
                                toolbar);
                    }
                }
            }
        }

        // Missing views.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates the layout.
     *
     * @param source           The source.
     * @param viewGroup        The parent view group.
     * @param attachToRoot     The flag to attach to the root.
     * @return The binding instance.
     */
    @NonNull
    public static HomeListBinding inflate(@NonNull LayoutInflater source,
                                          ViewGroup viewGroup,
                                          boolean attachToRoot) {

        // Inflate.
        View view = source.inflate(LayoutIds.homeList, viewGroup, false);

        // Attach to root, if necessary.
        if (attachToRoot) {
            // viewGroup must be non-null when attachToRoot is true. The view is added before
            // binding, so it stays in the parent if bind throws.
            viewGroup.addView(view);
        }

        // Bind.
        return HomeListBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
