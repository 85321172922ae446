/*
 * Looks up twenty-three required child views of an inflated layout by resource id, checks each
 * against its declared widget type, and keeps them with the root ConstraintLayout in final public
 * fields. inflate builds the view from LayoutIds.homeScreen, adds it to a parent when asked, and
 * passes it to bind; bind can also be called on a view inflated elsewhere. bind either returns a
 * binding whose fields are all set or throws, so callers never receive a partly filled instance.
 * getRoot hands back the same view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for the layout resource `{@link LayoutIds#homeScreen}`.
 *
 * @see LayoutIds#homeScreen
 */
@SuppressWarnings("unused")
public final class MainScreenBinding2 implements ViewBinding {

    /** The root view of the layout. */
    @NonNull
    private final ConstraintLayout root;

    /** The view for id `{@link ResourceIds#authorLayout}`. */
    @NonNull
    public final FrameLayout contentFrame;

    /** The view for id `{@link ResourceIds#frameLayout7}`. */
    @NonNull
    public final FrameLayout adFrame;

    /** The view for id `{@link ResourceIds#groupHeader}`. */
    @NonNull
    public final ConstraintLayout headerLayout;

    /** The view for id `{@link ResourceIds#imageView2}`. */
    @NonNull
    public final ImageView icon;

    /** The view for id `{@link ResourceIds#imageViewAvatar}`. */
    @NonNull
    public final ImageView banner;

    /** The view for id `{@link ResourceIds#textViewFullNameDetail}`. */
    @NonNull
    public final MaterialTextView title;

    /** The view for id `{@link ResourceIds#supportingText}`. */
    @NonNull
    public final MaterialTextView subtitle;

    /** The view for id `{@link ResourceIds#groupBottom}`. */
    @NonNull
    public final BottomNavigationView bottomNav;

    /** The view for id `{@link ResourceIds#textView17}`. */
    @NonNull
    public final MaterialButton primaryButton;

    /** The view for id `{@link ResourceIds#groupCall}`. */
    @NonNull
    public final ConstraintLayout actionsLayout;

    /** The view for id `{@link ResourceIds#btnShare}`. */
    @NonNull
    public final MaterialButton shareButton;

    /** The view for id `{@link ResourceIds#btnAddContact}`. */
    @NonNull
    public final MaterialButton saveButton;

    /** The view for id `{@link ResourceIds#btnDial}`. */
    @NonNull
    public final MaterialButton deleteButton;

    /** The view for id `{@link ResourceIds#lottieAnimationView}`. */
    @NonNull
    public final LottieAnimationView animation;

    /** The view for id `{@link ResourceIds#scrollView3}`. */
    @NonNull
    public final ScrollView scrollView;

    /** The view for id `{@link ResourceIds#imageView11}`. */
    @NonNull
    public final ImageView thumbnail;

    /** The view for id `{@link ResourceIds#imageView10}`. */
    @NonNull
    public final ImageView badge;

    /** The view for id `{@link ResourceIds#textView56}`. */
    @NonNull
    public final MaterialButton doneButton;

    /** The view for id `{@link ResourceIds#mainToolbar}`. */
    @NonNull
    public final MaterialToolbar toolbar;

    /** The view for id `{@link ResourceIds#tv_title}`. */
    @NonNull
    public final MaterialTextView labelOne;

    /** The view for id `{@link ResourceIds#tv_txt}`. */
    @NonNull
    public final MaterialTextView labelTwo;

    /** The view for id `{@link ResourceIds#tv_txt2}`. */
    @NonNull
    public final MaterialTextView labelThree;

    /** The view for id `{@link ResourceIds#tv_txtReplay}`. */
    @NonNull
    public final ImageView closeIcon;

    /** Private constructor. */
    private MainScreenBinding2(@NonNull ConstraintLayout root,
                               @NonNull FrameLayout contentFrame,
                               @NonNull FrameLayout adFrame,
                               @NonNull ConstraintLayout headerLayout,
                               @NonNull ImageView icon,
                               @NonNull ImageView banner,
                               @NonNull MaterialTextView title,
                               @NonNull MaterialTextView subtitle,
                               @NonNull BottomNavigationView bottomNav,
                               @NonNull MaterialButton primaryButton,
                               @NonNull ConstraintLayout actionsLayout,
                               @NonNull MaterialButton shareButton,
                               @NonNull MaterialButton saveButton,
                               @NonNull MaterialButton deleteButton,
                               @NonNull LottieAnimationView animation,
                               @NonNull ScrollView scrollView,
                               @NonNull ImageView thumbnail,
                               @NonNull ImageView badge,
                               @NonNull MaterialButton doneButton,
                               @NonNull MaterialToolbar toolbar,
                               @NonNull MaterialTextView labelOne,
                               @NonNull MaterialTextView labelTwo,
                               @NonNull MaterialTextView labelThree,
                               @NonNull ImageView closeIcon) {
        // The root is the very view passed to bind, cast to ConstraintLayout; it stays private and
        // is reachable only through getRoot.
        this.root = root;
        // Constructor arguments match by position, not by name, so the argument order in bind must
        // follow this parameter list exactly; several parameters share a type, such as the
        // MaterialButtons, so a swapped pair would still compile but hold the wrong views.
        this.contentFrame = contentFrame;
        this.adFrame = adFrame;
        this.headerLayout = headerLayout;
        this.icon = icon;
        this.banner = banner;
        this.title = title;
        this.subtitle = subtitle;
        this.bottomNav = bottomNav;
        this.primaryButton = primaryButton;
        this.actionsLayout = actionsLayout;
        // shareButton, saveButton and deleteButton are three separate MaterialButton lookups; each
        // field is set only from its own id in bind.
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.animation = animation;
        this.scrollView = scrollView;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.doneButton = doneButton;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        // Every field is final and assigned only here, so a binding keeps pointing at the views
        // found in one bind call for its whole life.
        this.closeIcon = closeIcon;
    }

    /**
     * Binds the layout.
     *
     * @param view The view to bind.
     * @return The binding.
     */
    @NonNull
    @SuppressWarnings("NonConstantResourceId")
    public static MainScreenBinding2 bind(@NonNull View view) {

        // id is reassigned just before each lookup and left alone after a hit, so when the nested
        // checks fall through it still holds the id of the first view that was not found; the
        // message built after the nesting relies on that.
        int id;

        // Lookups run in a fixed order and stop at the first miss, so views later in the chain are
        // never searched once an earlier one is absent.
        id = ResourceIds.authorLayout;
        // findChildViewById searches below view, and its generic result is cast to the declared
        // type at this assignment; a view with this id but another class throws ClassCastException
        // here instead of reaching the null check.
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        // A null result sends control past every remaining check straight to the shared throw at
        // the end of the method.
        if (contentFrame != null) {

            // adFrame is a second FrameLayout, so its id must differ from authorLayout's; both are
            // found only by id, never by type.
            id = ResourceIds.frameLayout7;
            FrameLayout adFrame = ViewBindings.findChildViewById(view, id);
            if (adFrame != null) {

                id = ResourceIds.groupHeader;
                // headerLayout is a ConstraintLayout of its own, separate from the root, and must
                // be a descendant of the bound view to be found.
                ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
                if (headerLayout != null) {

                    // Example: if imageView2, the fourth lookup, is absent, id equals
                    // ResourceIds.imageView2 when control leaves the nesting, the remaining
                    // nineteen lookups never run, and the exception names imageView2.
                    id = ResourceIds.imageView2;
                    ImageView icon = ViewBindings.findChildViewById(view, id);
                    if (icon != null) {

                        id = ResourceIds.imageViewAvatar;
                        ImageView banner = ViewBindings.findChildViewById(view, id);
                        if (banner != null) {

                            id = ResourceIds.textViewFullNameDetail;
                            MaterialTextView title = ViewBindings.findChildViewById(view, id);
                            if (title != null) {

                                id = ResourceIds.supportingText;
                                MaterialTextView subtitle = ViewBindings.findChildViewById(view, id);
                                if (subtitle != null) {

                                    id = ResourceIds.groupBottom;
                                    // The view with this id must be a BottomNavigationView or a
                                    // subclass of it; a plain view with the same id fails the
                                    // cast.
                                    BottomNavigationView bottomNav = ViewBindings.findChildViewById(view, id);
                                    if (bottomNav != null) {

                                        id = ResourceIds.textView17;
                                        MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
                                        if (primaryButton != null) {

                                            id = ResourceIds.groupCall;
                                            // actionsLayout is looked up by id like any other
                                            // view; the buttons after it are searched from the
                                            // bound root, not from inside actionsLayout.
                                            ConstraintLayout actionsLayout = ViewBindings.findChildViewById(view, id);
                                            if (actionsLayout != null) {

                                                id = ResourceIds.btnShare;
                                                MaterialButton shareButton = ViewBindings.findChildViewById(view, id);
                                                if (shareButton != null) {

                                                    id = ResourceIds.btnAddContact;
                                                    MaterialButton saveButton = ViewBindings.findChildViewById(view, id);
                                                    if (saveButton != null) {

                                                        id = ResourceIds.btnDial;
                                                        MaterialButton deleteButton = ViewBindings.findChildViewById(view, id);
                                                        if (deleteButton != null) {

                                                            id = ResourceIds.lottieAnimationView;
                                                            // The layout must declare a LottieAnimationView (or
                                                            // subclass) for this id, otherwise the assignment
                                                            // throws ClassCastException.
                                                            LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
                                                            if (animation != null) {

                                                                id = ResourceIds.scrollView3;
                                                                // scrollView is the thirteenth view found; a miss
                                                                // here leaves ten lookups unrun.
                                                                ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                                if (scrollView != null) {

                                                                    id = ResourceIds.imageView11;
                                                                    ImageView thumbnail = ViewBindings.findChildViewById(view, id);
                                                                    if (thumbnail != null) {

                                                                        id = ResourceIds.imageView10;
                                                                        ImageView badge = ViewBindings.findChildViewById(view, id);
                                                                        if (badge != null) {

                                                                            id = ResourceIds.textView56;
                                                                            // doneButton is one more MaterialButton lookup; like
                                                                            // the others it depends only on its id, not on where
                                                                            // it sits in the tree.
                                                                            MaterialButton doneButton = ViewBindings.findChildViewById(view, id);
                                                                            if (doneButton != null) {

                                                                                id = ResourceIds.mainToolbar;
                                                                                // toolbar needs a MaterialToolbar here, not just any
                                                                                // Toolbar, because the local and the field are typed
                                                                                // that way.
                                                                                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                                                                                if (toolbar != null) {

                                                                                    // The three MaterialTextView labels are checked one
                                                                                    // after another in this order, so if several are
                                                                                    // missing only the first, tv_title, appears in the
                                                                                    // error.
                                                                                    id = ResourceIds.tv_title;
                                                                                    MaterialTextView labelOne = ViewBindings.findChildViewById(view, id);
                                                                                    if (labelOne != null) {

                                                                                        id = ResourceIds.tv_txt;
                                                                                        MaterialTextView labelTwo = ViewBindings.findChildViewById(view, id);
                                                                                        if (labelTwo != null) {

                                                                                            id = ResourceIds.tv_txt2;
                                                                                            MaterialTextView labelThree = ViewBindings.findChildViewById(view, id);
                                                                                            if (labelThree != null) {

                                                                                                // closeIcon is the last of the twenty-three checks;
                                                                                                // reaching its body means every lookup has
                                                                                                // succeeded.
                                                                                                id = ResourceIds.tv_txtReplay;
                                                                                                ImageView closeIcon = ViewBindings.findChildViewById(view, id);
                                                                                                if (closeIcon != null) {

                                                                                                    // The root is cast only after all children are
                                                                                                    // found; if view is not a ConstraintLayout this cast
                                                                                                    // still throws ClassCastException, even with every
                                                                                                    // child present.
                                                                                                    return new MainScreenBinding2((ConstraintLayout) view,
                                                                                                            contentFrame,
                                                                                                            adFrame,
                                                                                                            headerLayout,
                                                                                                            icon,
                                                                                                            banner,
                                                                                                            title,
                                                                                                            subtitle,
                                                                                                            bottomNav,
                                                                                                            primaryButton,
                                                                                                            actionsLayout,
                                                                                                            shareButton,
                                                                                                            saveButton,
                                                                                                            deleteButton,
                                                                                                            animation,
                                                                                                            scrollView,
                                                                                                            thumbnail,
                                                                                                            badge,
                                                                                                            doneButton,
                                                                                                            toolbar,
                                                                                                            labelOne,
                                                                                                            labelTwo,
                                                                                                            labelThree,
                                                                                                            closeIcon);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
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
        // Throwing keeps the @NonNull return contract; getResourceName turns the numeric id left
        // from the failed lookup into its full resource name for the message.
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
    public static MainScreenBinding2 inflate(@NonNull LayoutInflater source,
                                             ViewGroup viewGroup,
                                             boolean attachToRoot) {

        // Inflate.
        View view = source.inflate(LayoutIds.homeScreen, viewGroup, false);

        // Attach to root, if necessary.
        if (attachToRoot) {
            // The view was inflated with attachToRoot false and is added here by hand; passing
            // viewGroup to inflate still lets the inflater create layout params for that parent.
            // bind runs after adding and searches only inside the new view.
            viewGroup.addView(view);
        }

        // Bind.
        return MainScreenBinding2.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view bind received, which is also the one inflate created when that path was
        // used.
        return root;
    }
}
