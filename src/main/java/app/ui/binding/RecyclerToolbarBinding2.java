/*
 * Binds a ConstraintLayout layout holding a frame, a list and a toolbar, all required. inflate
 * creates the view tree and hands it to bind. bind resolves the three children by id in order and,
 * on the first miss, throws a NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RecyclerToolbarBinding2 implements ViewBinding {
@NonNull private final ConstraintLayout root;
@NonNull public final RecyclerView recyclerView;
@NonNull public final Toolbar toolbar;
/**
 * Filled from the frameContainer lookup in bind. That id constant is also bound as a FrameLayout
 * in the gallery, profile header and toolbar-button bindings.
 */
@NonNull public final FrameLayout adsView;
private RecyclerToolbarBinding2(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
@NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
this.root = root;
this.adsView = frameContainer;
this.recyclerView = recyclerView;
this.toolbar = toolbar;
}
@Override
@NonNull public ConstraintLayout getRoot() {
return root;
}
public static RecyclerToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
// Passing false keeps the inflated root as the return value of inflate. parent must be non-null
// when attachToParent is true.
View root = inflater.inflate(LayoutIds.recyclerToolbar, parent, false);
if (attachToParent) parent.addView(root);
return bind(root);
}
public static RecyclerToolbarBinding2 bind(View rootView) {
int id;
missingId: {
// id tracks the lookup in progress, so if the frame is missing, the list and toolbar are never
// searched and the message names the frame.
id = ResourceIds.resId2131296482; FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
if (frameContainer == null) break missingId;
id = ResourceIds.resId2131297217; RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
if (recyclerView == null) break missingId;
// This toolbar id constant differs from the ones used for the toolbars in the crop editor and
// toolbar-button bindings.
id = ResourceIds.resId2131297488; Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
if (toolbar == null) break missingId;
// Reached only when all three children were found. The root must be a ConstraintLayout for the
// cast.
return new RecyclerToolbarBinding2((ConstraintLayout) rootView, frameContainer, recyclerView, toolbar);
}
String resourceName = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
