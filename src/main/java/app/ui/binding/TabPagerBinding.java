/*
 * Finds nine required views inside an inflated layout holding a TabLayout and a ViewPager2, checks
 * each against its declared widget type, and stores them with the root ConstraintLayout in final
 * public fields. inflate builds the view from LayoutIds.tabPager, adds it to a parent when asked,
 * then calls bind, which returns a complete binding or throws with the name of the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for the layout resource `{@link LayoutIds#tabPager}`.
 *
 * @see LayoutIds#tabPager
 */
@SuppressWarnings("unused")
public final class TabPagerBinding implements ViewBinding {

    /** The root view of the layout. */
    @NonNull
    private final ConstraintLayout root;

    /** The view for id `{@link ResourceIds#authorLayout}`. */
    @NonNull
    public final FrameLayout frame;

    /** The view for id `{@link ResourceIds#imageView}`. */
    @NonNull
    public final LinearLayout tabContainer;

    /** The view for id `{@link ResourceIds#ic_lock_layout_language_list_seen}`. */
    @NonNull
    public final ImageView imageOne;

    /** The view for id `{@link ResourceIds#ivFinish}`. */
    @NonNull
    public final ImageView imageTwo;

    /** The view for id `{@link ResourceIds#playerView}`. */
    @NonNull
    public final ViewPager2 viewPager;

    /** The view for id `{@link ResourceIds#imgAuthBadge}`. */
    @NonNull
    public final ImageView badge;

    /** The view for id `{@link ResourceIds#ivAvatar}`. */
    @NonNull
    public final ImageView avatar;

    /** The view for id `{@link ResourceIds#myTopAppBar}`. */
    @NonNull
    public final TabLayout tabLayout;

    /** The view for id `{@link ResourceIds#pagerToolbar}`. */
    @NonNull
    public final MaterialToolbar toolbar;

    /** Private constructor. */
    private TabPagerBinding(@NonNull ConstraintLayout root,
                            @NonNull FrameLayout frame,
                            @NonNull LinearLayout tabContainer,
                            @NonNull ImageView imageOne,
                            @NonNull ImageView imageTwo,
                            @NonNull ViewPager2 viewPager,
                            @NonNull ImageView badge,
                            @NonNull ImageView avatar,
                            @NonNull TabLayout tabLayout,
                            @NonNull MaterialToolbar toolbar) {
        // root is the view given to bind, cast to ConstraintLayout and exposed through getRoot.
        this.root = root;
        this.frame = frame;
        this.tabContainer = tabContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.viewPager = viewPager;
        // badge and avatar receive bind's locals imgAuthBadge and ivAvatar; they match by position
        // in the argument list, not by name.
        this.badge = badge;
        this.avatar = avatar;
        this.tabLayout = tabLayout;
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
    public static TabPagerBinding bind(@NonNull View view) {

        // id is overwritten before each lookup and left alone after a hit, so on failure it holds
        // the id of the first view not found.
        int id;

        id = ResourceIds.authorLayout;
        // findChildViewById searches below view, and the result is cast to the local's type at
        // this assignment; a match by id with the wrong class throws ClassCastException.
        FrameLayout frame = ViewBindings.findChildViewById(view, id);
        if (frame != null) {

            id = ResourceIds.imageView;
            LinearLayout tabContainer = ViewBindings.findChildViewById(view, id);
            if (tabContainer != null) {

                id = ResourceIds.ic_lock_layout_language_list_seen;
                ImageView imageOne = ViewBindings.findChildViewById(view, id);
                if (imageOne != null) {

                    id = ResourceIds.ivFinish;
                    ImageView imageTwo = ViewBindings.findChildViewById(view, id);
                    if (imageTwo != null) {

                        id = ResourceIds.playerView;
                        // A view with this id that is not a ViewPager2 fails at this assignment
                        // rather than reaching the null check.
                        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                        if (viewPager != null) {

                            id = ResourceIds.imgAuthBadge;
                            // Example: if imgAuthBadge, the sixth of nine lookups, is missing, id
                            // stays ResourceIds.imgAuthBadge, ivAvatar, myTopAppBar and
                            // pagerToolbar are never looked up, and the exception names
                            // imgAuthBadge.
                            ImageView imgAuthBadge = ViewBindings.findChildViewById(view, id);
                            if (imgAuthBadge != null) {

                                id = ResourceIds.ivAvatar;
                                ImageView ivAvatar = ViewBindings.findChildViewById(view, id);
                                if (ivAvatar != null) {

                                    id = ResourceIds.myTopAppBar;
                                    TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                                    if (tabLayout != null) {

                                        id = ResourceIds.pagerToolbar;
                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                                        if (toolbar != null) {

                                            // The root cast happens only after all nine children
                                            // are found; a non-ConstraintLayout root throws
                                            // ClassCastException here.
                                            return new TabPagerBinding((ConstraintLayout) view,
                                                    frame,
                                                    tabContainer,
                                                    imageOne,
                                                    imageTwo,
                                                    viewPager,
                                                    imgAuthBadge,
                                                    ivAvatar,
                                                    tabLayout,
                                                    toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Missing views.
        String missingId = view.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return; getResourceName turns the leftover id into a
        // readable resource name for the message.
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
    public static TabPagerBinding inflate(@NonNull LayoutInflater source,
                                          ViewGroup viewGroup,
                                          boolean attachToRoot) {

        // Inflate.
        View view = source.inflate(LayoutIds.tabPager, viewGroup, false);

        // Attach to root, if necessary.
        if (attachToRoot) {
            // Inflation used attachToRoot false, so the view is added here by hand; viewGroup
            // still gave the inflater the parent to build layout params.
            viewGroup.addView(view);
        }

        // Bind.
        return TabPagerBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that bind received.
        return root;
    }
}
