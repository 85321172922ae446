/*
 * Binds a header layout whose ConstraintLayout root holds a frame, a shapeable avatar image, a
 * toolbar and a title text, all required. inflate builds the tree and delegates to bind. bind
 * finds the four children by id in a fixed order and throws a NullPointerException naming the
 * first one absent. If all are found, it passes them to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ProfileHeaderBinding implements ViewBinding {
@NonNull private final ConstraintLayout root;
@NonNull public final MaterialToolbar toolbar;
@NonNull public final MaterialTextView titleText;
@NonNull public final ShapeableImageView avatarImage;
/**
 * Filled from the FrameLayout that bind looks up first. The constructor's frameContainer parameter
 * is stored under this name.
 */
@NonNull public final FrameLayout adsView;
/**
 * Parameter order follows the lookup order in bind, so frameContainer comes first even though it
 * is assigned to adsView.
 */
private ProfileHeaderBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
@NonNull ShapeableImageView avatarImage, @NonNull MaterialToolbar toolbar,
@NonNull MaterialTextView titleText) {
this.root = root;
this.adsView = frameContainer;
this.avatarImage = avatarImage;
this.toolbar = toolbar;
this.titleText = titleText;
}
@Override
@NonNull public ConstraintLayout getRoot() {
return root;
}
public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
// false makes inflate return the layout's own root, and attaching, if requested, is done by hand.
// parent must be non-null when attachToParent is true.
View root = inflater.inflate(LayoutIds.profileHeader, parent, false);
if (attachToParent) parent.addView(root);
return bind(root);
}
public static ProfileHeaderBinding bind(View rootView) {
int id;
missingId: {
// This FrameLayout id constant is shared with the gallery, recycler-with-toolbar and
// toolbar-button bindings.
id = ResourceIds.resId2131296482; FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
if (frameContainer == null) break missingId;
id = ResourceIds.resId2131296630; ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
if (avatarImage == null) break missingId;
// A view with this id that is not a MaterialToolbar fails here with ClassCastException rather than
// with the missing-view message.
id = ResourceIds.resId2131297480; MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
if (toolbar == null) break missingId;
id = ResourceIds.resId2131297611; MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
if (titleText == null) break missingId;
// Reached only when all four lookups succeeded. The root cast needs a ConstraintLayout.
return new ProfileHeaderBinding((ConstraintLayout) rootView, frameContainer, avatarImage, toolbar, titleText);
}
String resourceName = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
