/*
 * Binds a ConstraintLayout layout that holds one image and one progress bar, both required.
 * inflate produces the view tree and bind resolves the two children by id in order. If either
 * child is absent, bind throws a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageProgressBinding implements ViewBinding {
@NonNull private final ConstraintLayout root;
@NonNull public final ImageView iconImage;
@NonNull public final ProgressBar progressBar;
private ImageProgressBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
@NonNull ProgressBar progressBar) {
this.root = root;
this.iconImage = iconImage;
this.progressBar = progressBar;
}
@Override
@NonNull public ConstraintLayout getRoot() {
return root;
}
/**
 * Single-argument form that inflates without a parent, so the root gets no parent layout params
 * and is not attached anywhere.
 */
public static ImageProgressBinding inflate(LayoutInflater inflater) {return inflate(inflater, null, false);}
public static ImageProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
// attachToRoot is false so inflate returns this layout's root, which bind then needs. parent must
// be non-null when attachToParent is true.
View root = inflater.inflate(LayoutIds.imageProgress, parent, false);
if (attachToParent) parent.addView(root);
return bind(root);
}
public static ImageProgressBinding bind(View rootView) {
int id;
// id is updated before each lookup, so a break leaves it on the missing child. For example, if
// only the progress bar is absent, id ends on the progress bar's id.
missingId: {
id = ResourceIds.resId2131296889; ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
if (iconImage == null) break missingId;
id = ResourceIds.resId2131297185; ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
if (progressBar == null) break missingId;
// The root must be a ConstraintLayout, or this cast throws after both children were found.
return new ImageProgressBinding((ConstraintLayout) rootView, iconImage, progressBar);
}
String resourceName = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
