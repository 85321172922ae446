package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for the layout resource `{@link LayoutIds#listToolbar}`.
 *
 * @see LayoutIds#listToolbar
 */
@SuppressWarnings("unused")
public final class ListToolbarBinding implements ViewBinding {

    /** The root view of the layout. */
    @NonNull
    private final ConstraintLayout root;

    /** The view for id `{@link ResourceIds#banner}`. */
    @NonNull
    public final RecyclerView recyclerView;

    /** The view for id `{@link ResourceIds#authorLayout}`. */
    @NonNull
    public final FrameLayout frameLayout;

    /** The view for id `{@link ResourceIds#icFire}`. */
    @NonNull
    public final ImageView imageOne;

    /** The view for id `{@link ResourceIds#ivLogout}`. */
    @NonNull
    public final ImageView imageTwo;

    /** The view for id `{@link ResourceIds#toolbar}`. */
    @NonNull
    public final MaterialToolbar toolbar;

    /** Private constructor. */
    private ListToolbarBinding(@NonNull ConstraintLayout root,
                               @NonNull RecyclerView recyclerView,
                               @NonNull FrameLayout frameLayout,
                               @NonNull ImageView imageOne,
                               @NonNull ImageView imageTwo,
                               @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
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
    public static ListToolbarBinding bind(@NonNull View view) {

        // Tracks the lookup in progress; on failure the exception names the first id in this order
        // that was not found, even if later ones are absent too.
        int id;

        id = ResourceIds.banner;
        // Searches only below the given root. A child with this id but another class throws
        // ClassCastException at this assignment, not the missing-view error.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {

            id = ResourceIds.authorLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {

                id = ResourceIds.icFire;
                ImageView imageOne = ViewBindings.findChildViewById(view, id);
                if (imageOne != null) {

                    id = ResourceIds.ivLogout;
                    ImageView imageTwo = ViewBindings.findChildViewById(view, id);
                    if (imageTwo != null) {

                        id = ResourceIds.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {

                            // The root is cast only after all five children are found. imageOne
                            // and imageTwo are both ImageView, so swapping them here still
                            // compiles.
                            return new ListToolbarBinding((ConstraintLayout) view,
                                    recyclerView,
                                    frameLayout,
                                    imageOne,
                                    imageTwo,
                                    toolbar);
                        }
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
    public static ListToolbarBinding inflate(@NonNull LayoutInflater source,
                                             ViewGroup viewGroup,
                                             boolean attachToRoot) {

        // Inflate.
        View view = source.inflate(LayoutIds.listToolbar, viewGroup, false);

        // Attach to root, if necessary.
        if (attachToRoot) {
            // viewGroup must be non-null when attachToRoot is true. Inflating with false lets the
            // parent supply layout params; the view is added before bind, so it stays attached if
            // bind throws.
            viewGroup.addView(view);
        }

        // Bind.
        return ListToolbarBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
