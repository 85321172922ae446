/*
 * Binds a ConstraintLayout screen with two frame containers, an action button, a RecyclerView list
 * and a MaterialToolbar. inflate creates the view and delegates to bind, which requires all five
 * children and otherwise throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class FramedListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Resolved through ResourceIds.contentFrame, the same constant InputListBinding uses for its
     * contentFrame, so both layouts declare that ID.
     */
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final MaterialButton actionButton;
    public final RecyclerView listView;
    public final MaterialToolbar toolbar;
    private FramedListBinding(ConstraintLayout rootView, FrameLayout leftFrame, FrameLayout rightFrame, MaterialButton actionButton, RecyclerView listView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.actionButton = actionButton;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FramedListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses LayoutIds.framedList. parent only provides layout params here and is added to only
        // when attachToParent is true, which then requires it to be non-null.
        View view = inflater.inflate(LayoutIds.framedList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Resolves in the order left frame, right frame, button, list, toolbar; id is updated before
     * each step so the failure path reports the step that broke.
     */
    public static FramedListBinding bind(@NonNull View view) {
        int id = ResourceIds.contentFrame;
        FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (leftFrame != null) {
            id = ResourceIds.framedRightFrame;
            FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (rightFrame != null) {
                id = ResourceIds.framedActionButton;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = ResourceIds.framedList;
                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (listView != null) {
                        id = ResourceIds.framedToolbar;
                        // The cast is to MaterialToolbar, so a plain Toolbar under this ID raises
                        // ClassCastException.
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            return new FramedListBinding(
                                    (ConstraintLayout) view,
                                    leftFrame,
                                    rightFrame,
                                    actionButton,
                                    listView,
                                    toolbar);
                        }
                    }
                }
            }
        }
        // For example, with both frames and the button present but no list, id is
        // ResourceIds.framedList and its resource name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
