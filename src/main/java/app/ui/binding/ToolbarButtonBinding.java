/*
 * Binds a ConstraintLayout layout with four required children: a frame, a linear container, a
 * button and a toolbar. inflate builds the tree, optionally attaches it, and calls bind. bind
 * looks the children up by id in a fixed order and stops at the first one missing with a
 * NullPointerException naming it. Otherwise it stores them in the immutable holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ToolbarButtonBinding implements ViewBinding {
@NonNull private final ConstraintLayout root;
@NonNull public final MaterialButton actionButton;
/**
 * Bound from the same FrameLayout id constant used by the gallery, profile header and
 * recycler-with-toolbar bindings.
 */
@NonNull public final FrameLayout frameContainer;
@NonNull public final LinearLayout linearContainer;
@NonNull public final Toolbar toolbar;
private ToolbarButtonBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
@NonNull LinearLayout linearContainer, @NonNull MaterialButton actionButton, @NonNull Toolbar toolbar) {
this.root = root;
this.frameContainer = frameContainer;
this.linearContainer = linearContainer;
this.actionButton = actionButton;
this.toolbar = toolbar;
}
@Override
@NonNull public ConstraintLayout getRoot() {
return root;
}
public static ToolbarButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
// false makes inflate return this layout's root instead of parent, and the next line attaches it
// only on request. parent must be non-null when attachToParent is true.
View root = inflater.inflate(LayoutIds.toolbarButton, parent, false);
if (attachToParent) parent.addView(root);
return bind(root);
}
public static ToolbarButtonBinding bind(View rootView) {
int id;
// Before each search, id is set to the child being searched for. A break therefore leaves it on
// the first missing child, for example the button's id when only the button is absent.
missingId: {
id = ResourceIds.resId2131296482; FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
if (frameContainer == null) break missingId;
id = ResourceIds.resId2131296951; LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
if (linearContainer == null) break missingId;
// The generic lookup casts at assignment, so a view with this id that is not a MaterialButton
// fails with ClassCastException, not the missing-view message.
id = ResourceIds.resId2131297271; MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
if (actionButton == null) break missingId;
id = ResourceIds.resId2131297485; Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
if (toolbar == null) break missingId;
// Arguments are passed in lookup order, which matches the constructor's parameter order. The root
// cast needs a ConstraintLayout.
return new ToolbarButtonBinding((ConstraintLayout) rootView, frameContainer, linearContainer, actionButton, toolbar);
}
// Resolves the id from the failed lookup into its resource name so the exception identifies the
// layout entry.
String resourceName = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
