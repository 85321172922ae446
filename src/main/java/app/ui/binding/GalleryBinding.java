/*
 * Binds the gallery layout, a ConstraintLayout root with fifteen required children. They are two
 * frames, four plain images, two shapeable images, a list, four text views, a content panel and a
 * toolbar. Only the three-argument inflate is provided, so callers always supply a parent, which
 * may be null, and the attach flag. bind resolves the children in a fixed order, throws on the
 * first one missing, and otherwise hands them all to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class GalleryBinding implements ViewBinding {
@NonNull public final ImageView firstImage;
@NonNull public final ImageView secondImage;
@NonNull public final ImageView badgeImage;
@NonNull public final ImageView thumbnailImage;
@NonNull public final RecyclerView recyclerView;
@NonNull public final ConstraintLayout contentPanel;
/**
 * This is the view given to bind, cast to ConstraintLayout, and it is reachable only through
 * getRoot.
 */
@NonNull private final ConstraintLayout root;
@NonNull public final MaterialToolbar toolbar;
@NonNull public final MaterialTextView labelOne;
@NonNull public final MaterialTextView labelTwo;
@NonNull public final MaterialTextView subtitleText;
@NonNull public final MaterialTextView titleText;
@NonNull public final ShapeableImageView avatarImage;
@NonNull public final ShapeableImageView photoImage;
@NonNull public final FrameLayout frameContainer;
@NonNull public final FrameLayout secondFrame;
/**
 * Parameter order matches the lookup order in bind. Each parameter is stored in the field of the
 * same name, so adding a child means keeping bind, this signature and the assignments in step.
 */
private GalleryBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
@NonNull FrameLayout secondFrame, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
@NonNull RecyclerView recyclerView, @NonNull MaterialTextView titleText,
@NonNull ShapeableImageView avatarImage, @NonNull MaterialTextView subtitleText,
@NonNull ImageView thumbnailImage, @NonNull ConstraintLayout contentPanel,
@NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo, @NonNull ImageView badgeImage,
@NonNull ShapeableImageView photoImage, @NonNull MaterialToolbar toolbar) {
this.root = root;
this.frameContainer = frameContainer;
this.secondFrame = secondFrame;
this.firstImage = firstImage;
this.secondImage = secondImage;
this.recyclerView = recyclerView;
this.titleText = titleText;
this.avatarImage = avatarImage;
this.subtitleText = subtitleText;
this.thumbnailImage = thumbnailImage;
this.contentPanel = contentPanel;
this.labelOne = labelOne;
this.labelTwo = labelTwo;
this.badgeImage = badgeImage;
this.photoImage = photoImage;
this.toolbar = toolbar;
}
@Override
@NonNull public ConstraintLayout getRoot() {
return root;
}
public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
// Inflating with attachToRoot false returns the layout's own root even when parent is non-null,
// while still using parent for layout params.
View root = inflater.inflate(LayoutIds.gallery, parent, false);
// Precondition: parent must be non-null whenever attachToParent is true.
if (attachToParent) parent.addView(root);
return bind(root);
}
public static GalleryBinding bind(View rootView) {
int id;
// Each lookup writes its id into id before searching, so the code after the block can report
// exactly which child was absent. For example, if only subtitleText is missing, the first seven
// lookups succeed and id holds the subtitleText id.
missingId: {
// This same id constant is also looked up as the FrameLayout in the profile header,
// recycler-with-toolbar and toolbar-button bindings.
id = ResourceIds.resId2131296482; FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
if (frameContainer == null) break missingId;
id = ResourceIds.resId2131296483; FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
if (secondFrame == null) break missingId;
id = ResourceIds.resId2131296593; ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
if (firstImage == null) break missingId;
id = ResourceIds.resId2131296594; ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
if (secondImage == null) break missingId;
id = ResourceIds.resId2131296628; RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
if (recyclerView == null) break missingId;
id = ResourceIds.resId2131296903; MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
if (titleText == null) break missingId;
id = ResourceIds.resId2131296916; ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
if (avatarImage == null) break missingId;
id = ResourceIds.resId2131297087; MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
if (subtitleText == null) break missingId;
id = ResourceIds.resId2131297088; ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
if (thumbnailImage == null) break missingId;
id = ResourceIds.resId2131297089; ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
if (contentPanel == null) break missingId;
id = ResourceIds.resId2131297129; MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
if (labelOne == null) break missingId;
id = ResourceIds.resId2131297270; MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
if (labelTwo == null) break missingId;
id = ResourceIds.resId2131297385; ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
if (badgeImage == null) break missingId;
id = ResourceIds.resId2131297410; ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
if (photoImage == null) break missingId;
// A view with this id that is not a MaterialToolbar fails with ClassCastException at the
// assignment, not with the missing-view message.
id = ResourceIds.resId2131297483; MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
if (toolbar == null) break missingId;
// Reached only after all fifteen lookups returned non-null. The root is cast here, so a
// non-ConstraintLayout root fails only after every child was found.
return new GalleryBinding((ConstraintLayout) rootView, frameContainer, secondFrame, firstImage,
    secondImage, recyclerView, titleText, avatarImage, subtitleText, thumbnailImage, contentPanel,
    labelOne, labelTwo, badgeImage, photoImage, toolbar);
}
// Resolves the id left by the failed lookup into its resource name for the exception text.
String resourceName = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
