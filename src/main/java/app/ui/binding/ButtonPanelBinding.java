package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for the layout resource `{@link LayoutIds#buttonPanel}`.
 *
 * @see LayoutIds#buttonPanel
 */
@SuppressWarnings("unused")
public final class ButtonPanelBinding implements ViewBinding {

    /** The root view of the layout. */
    @NonNull
    private final ConstraintLayout root;

    /** The view for id `{@link ResourceIds#bg_shadow_button_panel}`. */
    @NonNull
    public final View header;

    /** The view for id `{@link ResourceIds#text_title_button_panel}`. */
    @NonNull
    public final TextView title;

    /** The view for id `{@link ResourceIds#view_shadow}`. */
    @NonNull
    public final View separatorTop;

    /** The view for id `{@link ResourceIds#view_shadow_bottom}`. */
    @NonNull
    public final View separatorBottom;

    /** The view for id `{@link ResourceIds#btn_click_button_panel}`. */
    @NonNull
    public final MaterialButton actionButton;

    /** The root view, as the content layout. */
    @NonNull
    public final ConstraintLayout contentLayout;

    /** Private constructor. */
    private ButtonPanelBinding(@NonNull ConstraintLayout root,
                               @NonNull View header,
                               @NonNull TextView title,
                               @NonNull View separatorTop,
                               @NonNull View separatorBottom,
                               @NonNull MaterialButton actionButton,
                               @NonNull ConstraintLayout contentLayout) {
        // Only bind calls this, after every lookup returned non-null, so each @NonNull field holds
        // a found view.
        this.root = root;
        this.header = header;
        this.title = title;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    /**
     * Binds the layout.
     *
     * @param view The view to bind.
     * @return The binding.
     */
    @NonNull
    @SuppressWarnings("NonConstantResourceId")
    public static ButtonPanelBinding bind(@NonNull View view) {

        // Holds the id being looked up; the exception below names the first id in this order that
        // was not found.
        int id;

        id = ResourceIds.bg_shadow_button_panel;
        // header and both separators are typed as plain View, so any view class with these ids is
        // accepted; only title and actionButton are checked for a narrower type.
        View header = ViewBindings.findChildViewById(view, id);
        if (header != null) {

            id = ResourceIds.text_title_button_panel;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {

                id = ResourceIds.view_shadow;
                View separatorTop = ViewBindings.findChildViewById(view, id);
                if (separatorTop != null) {

                    id = ResourceIds.view_shadow_bottom;
                    View separatorBottom = ViewBindings.findChildViewById(view, id);
                    if (separatorBottom != null) {

                        id = ResourceIds.btn_click_button_panel;
                        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {

                            // contentLayout and the root passed next are the same object, cast
                            // twice. The cast comes after all children are found, so a
                            // non-ConstraintLayout root throws ClassCastException instead of the
                            // missing-view error.
                            ConstraintLayout contentLayout = (ConstraintLayout) view;

                            // header, separatorTop and separatorBottom share the View type, so
                            // swapping their order compiles and binds the wrong ids.
                            return new ButtonPanelBinding((ConstraintLayout) view,
                                    header,
                                    title,
                                    separatorTop,
                                    separatorBottom,
                                    actionButton,
                                    contentLayout);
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
     * @param source The source.
     * @return The binding instance.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater source) {
        // No parent is given and nothing is attached; the root gets no layout params from a parent
        // at inflation.
        return ButtonPanelBinding.inflateWithParent(source, null, false);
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
    public static ButtonPanelBinding inflateWithParent(@NonNull LayoutInflater source,
                                            ViewGroup viewGroup,
                                            boolean attachToRoot) {

        // Inflate.
        View view = source.inflate(LayoutIds.buttonPanel, viewGroup, false);

        // Attach to root, if necessary.
        if (attachToRoot) {
            // viewGroup must be non-null here. The view is added before bind, so it remains in the
            // parent if bind throws.
            viewGroup.addView(view);
        }

        // Bind.
        return ButtonPanelBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
