/*
 * Binds the crop editor layout: inflate turns the layout resource into a view tree, and bind
 * resolves twenty-four required children by id into one immutable holder whose root is a
 * ConstraintLayout. The lookups run in a fixed order, and the first one that fails aborts binding
 * with a NullPointerException naming that child's resource. Several constructor parameters are
 * stored under differently named fields, so check the constructor to see which looked-up view ends
 * up in which public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class CropEditorBinding implements ViewBinding {
@NonNull public final CropImageView cropView;
@NonNull public final ConstraintLayout contentPanel;
@NonNull public final ScrollView scrollContainer;
@NonNull public final ImageView badgeImage;
@NonNull public final ImageView speakIcon;
@NonNull public final ImageView shareOutputIcon;
@NonNull public final ImageView copyIcon;
/**
 * Holds the view looked up as loadingBar in bind, while progressBar holds the one looked up just
 * before it.
 */
@NonNull public final ProgressBar progressBar1;
@NonNull public final ProgressBar progressBar;
@NonNull public final MaterialButton firstButton;
@NonNull public final MaterialButton translateImageBtn;
@NonNull public final MaterialButton coinButtonImageToText;
@NonNull public final MaterialButton backButton;
@NonNull public final FrameLayout nativeAdContainerBottom;
@NonNull public final ShapeableImageView previewImage;
/**
 * This is the view passed to bind and is exposed only through getRoot. It is not one of the
 * looked-up children.
 */
@NonNull private final ConstraintLayout root;
@NonNull public final ConstraintLayout cropViewParent;
@NonNull public final ConstraintLayout translatedRL;
@NonNull public final MaterialTextView labelOne;
@NonNull public final MaterialTextView labelTwo;
@NonNull public final MaterialTextView labelThree;
@NonNull public final MaterialTextView labelFour;
@NonNull public final MaterialTextView subtitleText;
@NonNull public final MaterialTextView titleText;
@NonNull public final Toolbar toolbar;
/**
 * Parameter order follows the lookup order in bind, not the field order. secondButton,
 * thumbnailImage, cropPanel, frameContainer, thirdButton, loadingBar, photoImage, overlayImage,
 * fourthButton and footerPanel are stored under the differently named fields assigned below.
 */
private CropEditorBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton firstButton,
@NonNull ShapeableImageView previewImage, @NonNull MaterialButton secondButton,
@NonNull ImageView thumbnailImage, @NonNull CropImageView cropView,
@NonNull ConstraintLayout cropPanel, @NonNull MaterialTextView titleText,
@NonNull MaterialTextView subtitleText, @NonNull FrameLayout frameContainer,
@NonNull MaterialButton thirdButton, @NonNull ProgressBar progressBar,
@NonNull ProgressBar loadingBar, @NonNull ConstraintLayout contentPanel,
@NonNull ScrollView scrollContainer, @NonNull ImageView photoImage, @NonNull ImageView overlayImage,
@NonNull ImageView badgeImage, @NonNull Toolbar toolbar, @NonNull MaterialTextView labelOne,
@NonNull MaterialTextView labelTwo, @NonNull MaterialButton fourthButton, @NonNull MaterialTextView labelThree,
@NonNull MaterialTextView labelFour, @NonNull ConstraintLayout footerPanel) {
this.root = root;
this.firstButton = firstButton;
this.previewImage = previewImage;
// For example, the second button found in bind becomes coinButtonImageToText, and the fourth
// becomes translateImageBtn further down.
this.coinButtonImageToText = secondButton;
this.copyIcon = thumbnailImage;
this.cropView = cropView;
this.cropViewParent = cropPanel;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.nativeAdContainerBottom = frameContainer;
this.backButton = thirdButton;
this.progressBar = progressBar;
this.progressBar1 = loadingBar;
this.contentPanel = contentPanel;
this.scrollContainer = scrollContainer;
this.shareOutputIcon = photoImage;
this.speakIcon = overlayImage;
this.badgeImage = badgeImage;
this.toolbar = toolbar;
this.labelOne = labelOne;
this.labelTwo = labelTwo;
this.translateImageBtn = fourthButton;
this.labelThree = labelThree;
this.labelFour = labelFour;
this.translatedRL = footerPanel;
}
@Override
@NonNull public ConstraintLayout getRoot() {
return root;
}
/**
 * Convenience overload with no parent, so the inflated root gets no parent layout params and is
 * never attached.
 */
public static CropEditorBinding inflate(LayoutInflater inflater) {return inflate(inflater, null, false);}
public static CropEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
// Passing false makes inflate return the layout's own root rather than parent, while a non-null
// parent still supplies layout params. Attaching is then done by hand on the next line.
View root = inflater.inflate(LayoutIds.cropEditor, parent, false);
// Precondition: when attachToParent is true, parent must be non-null. The view is added before
// binding, so a failing bind still leaves it attached.
if (attachToParent) parent.addView(root);
return bind(root);
}
/**
 * Accepts any view whose tree holds all twenty-four ids. The root itself must be a
 * ConstraintLayout for the final cast to succeed.
 */
public static CropEditorBinding bind(View rootView) {
int id;
// After a break out of this block, id is the id of the last lookup tried, which is the first
// missing child. Children after it are never searched.
missingId: {
id = ResourceIds.resId2131296487; MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
if (firstButton == null) break missingId;
id = ResourceIds.resId2131296572; ShapeableImageView previewImage = ViewBindings.findChildViewById(rootView, id);
if (previewImage == null) break missingId;
id = ResourceIds.resId2131296609; MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
if (secondButton == null) break missingId;
id = ResourceIds.resId2131296634; ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
if (thumbnailImage == null) break missingId;
// The generic lookup casts to the declared type at assignment, so a view with this id that is not
// a CropImageView fails with ClassCastException rather than the missing-view message.
id = ResourceIds.resId2131296642; CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
if (cropView == null) break missingId;
id = ResourceIds.resId2131296643; ConstraintLayout cropPanel = ViewBindings.findChildViewById(rootView, id);
if (cropPanel == null) break missingId;
id = ResourceIds.resId2131296929; MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
if (titleText == null) break missingId;
id = ResourceIds.resId2131296930; MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
if (subtitleText == null) break missingId;
id = ResourceIds.resId2131297062; FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
if (frameContainer == null) break missingId;
id = ResourceIds.resId2131297080; MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
if (thirdButton == null) break missingId;
id = ResourceIds.resId2131297183; ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
if (progressBar == null) break missingId;
id = ResourceIds.resId2131297184; ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
if (loadingBar == null) break missingId;
id = ResourceIds.resId2131297219; ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
if (contentPanel == null) break missingId;
id = ResourceIds.resId2131297249; ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
if (scrollContainer == null) break missingId;
id = ResourceIds.resId2131297285; ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
if (photoImage == null) break missingId;
id = ResourceIds.resId2131297342; ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
if (overlayImage == null) break missingId;
id = ResourceIds.resId2131297380; ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
if (badgeImage == null) break missingId;
id = ResourceIds.resId2131297480; Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
if (toolbar == null) break missingId;
id = ResourceIds.resId2131297517; MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
if (labelOne == null) break missingId;
id = ResourceIds.resId2131297518; MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
if (labelTwo == null) break missingId;
id = ResourceIds.resId2131297521; MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
if (fourthButton == null) break missingId;
id = ResourceIds.resId2131297523; MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
if (labelThree == null) break missingId;
id = ResourceIds.resId2131297526; MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
if (labelFour == null) break missingId;
id = ResourceIds.resId2131297528; ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
if (footerPanel == null) break missingId;
// This line is reached only when all twenty-four lookups returned non-null, which is what lets
// every field be marked NonNull.
return new CropEditorBinding((ConstraintLayout) rootView, firstButton, previewImage, secondButton,
    thumbnailImage, cropView, cropPanel, titleText, subtitleText, frameContainer, thirdButton, progressBar,
    loadingBar, contentPanel, scrollContainer, photoImage, overlayImage, badgeImage, toolbar, labelOne,
    labelTwo, fourthButton, labelThree, labelFour, footerPanel);
}
// getResources().getResourceName turns the id into its full package:type/entry name, and that name
// is appended to the exception text.
String resourceName = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
