/*
 * Binds a small layout whose root is a LinearLayout holding exactly two required images. inflate
 * builds the view tree and bind looks both images up by id. Binding fails with a
 * NullPointerException naming the first image that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImagePairBinding implements ViewBinding {
/**
 * Plays the role that root plays in the other bindings, and getRoot returns it.
 */
@NonNull private final LinearLayout linearLayout;
@NonNull public final ImageView firstImage;
@NonNull public final ImageView secondImage;
private ImagePairBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView firstImage,
@NonNull ImageView secondImage) {
this.linearLayout = linearLayout;
this.firstImage = firstImage;
this.secondImage = secondImage;
}
@Override
@NonNull public LinearLayout getRoot() {
return linearLayout;
}
public static ImagePairBinding inflate(LayoutInflater inflater) {return inflate(inflater, null, false);}
/**
 * Passing false keeps the inflated root as the return value of inflate. Attaching happens by hand,
 * and parent must be non-null when attachToParent is true.
 */
public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(LayoutIds.imagePair, parent, false);
if (attachToParent) parent.addView(root);
return bind(root);
}
public static ImagePairBinding bind(View rootView) {
int id;
// If firstImage is missing, the second lookup never runs and id still holds the first image's id.
missingId: {
id = ResourceIds.resId2131297564; ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
if (firstImage == null) break missingId;
id = ResourceIds.resId2131297565; ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
if (secondImage == null) break missingId;
// The cast requires the layout's top element to be a LinearLayout.
return new ImagePairBinding((LinearLayout) rootView, firstImage, secondImage);
}
String resourceName = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
