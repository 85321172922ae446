package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed references to the views of the LayoutIds.detailScreen layout, including a nested
 * ShimmerPlaceholderBinding for the footer. Every field is non-null after bind returns.
 */
public final class DetailScreenBinding2 implements N0.a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionOne;

  @NonNull
  public final MaterialButton actionTwo;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView banner;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Group is a ConstraintLayout helper that applies visibility and elevation changes to the views
   * it references. It is not a container of its own.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final ShapeableImageView headerImage;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final MaterialTextView label1;

  @NonNull
  public final MaterialTextView label2;

  @NonNull
  public final MaterialTextView label3;

  @NonNull
  public final MaterialTextView label4;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout frame;

  /**
   * This is a nested binding, not a view. Its root is the view found under ResourceIds.footer.
   */
  @NonNull
  public final ShimmerPlaceholderBinding footer;

  @NonNull
  public final ShapeableImageView thumbnailOne;

  @NonNull
  public final ShapeableImageView photoOne;

  @NonNull
  public final ShapeableImageView photoTwo;

  @NonNull
  public final ShapeableImageView previewImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView titleOne;

  @NonNull
  public final MaterialTextView titleTwo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final MaterialDivider topDivider;

  private DetailScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionOne,
      @NonNull MaterialButton actionTwo, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView banner, @NonNull ImageView badge,
      @NonNull MaterialButton confirmButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView checkIcon, @NonNull ImageView closeIcon, @NonNull Group groupOne,
      @NonNull Group groupTwo, @NonNull ShapeableImageView headerImage,
      @NonNull TextInputEditText inputField, @NonNull MaterialTextView label1,
      @NonNull MaterialTextView label2, @NonNull MaterialTextView label3,
      @NonNull MaterialTextView label4, @NonNull ImageView leftIcon, @NonNull ImageView logoImage,
      @NonNull ImageView rightIcon, @NonNull FrameLayout frame,
      @NonNull ShimmerPlaceholderBinding footer, @NonNull ShapeableImageView thumbnailOne,
      @NonNull ShapeableImageView photoOne, @NonNull ShapeableImageView photoTwo,
      @NonNull ShapeableImageView previewImage, @NonNull ImageView iconImage,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialTextView titleOne, @NonNull MaterialTextView titleTwo,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialDivider bottomDivider,
      @NonNull MaterialDivider topDivider) {
    this.rootView = rootView;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.avatar = avatar;
    this.banner = banner;
    this.badge = badge;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.checkIcon = checkIcon;
    this.closeIcon = closeIcon;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.headerImage = headerImage;
    this.inputField = inputField;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.leftIcon = leftIcon;
    this.logoImage = logoImage;
    this.rightIcon = rightIcon;
    this.frame = frame;
    this.footer = footer;
    this.thumbnailOne = thumbnailOne;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.previewImage = previewImage;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.toolbar = toolbar;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout a() {
    return rootView;
  }

  /**
   * This class has only this overload, so callers always choose the parent and the attach flag.
   * Inflation itself never attaches; parent only supplies layout params.
   */
  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.detailScreen, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a break leaves it naming the first view that was not
        // found. The lookup order differs from the field order and decides which ID is reported
        // when several are missing. Only that first ID appears in the message.
        int id;
        missingId: {
            id = ResourceIds.avatar;
            ShapeableImageView avatar = N0.b_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

            id = ResourceIds.banner;
            ShapeableImageView banner = N0.b_2.a(rootView, id);
      if (banner == null) {
        break missingId;
      }

            id = ResourceIds.iconImage;
            ImageView iconImage = N0.b_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

            id = ResourceIds.frame;
            FrameLayout frame = N0.b_2.a(rootView, id);
      if (frame == null) {
        break missingId;
      }

            id = ResourceIds.actionOne;
            MaterialButton actionOne = N0.b_2.a(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

            id = ResourceIds.actionTwo;
            MaterialButton actionTwo = N0.b_2.a(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

            id = ResourceIds.badge;
            ImageView badge = N0.b_2.a(rootView, id);
      if (badge == null) {
        break missingId;
      }

            id = ResourceIds.primaryButton;
            MaterialButton primaryButton = N0.b_2.a(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

            id = ResourceIds.secondaryButton;
            MaterialButton secondaryButton = N0.b_2.a(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

            id = ResourceIds.previewImage;
            ShapeableImageView previewImage = N0.b_2.a(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

            id = ResourceIds.leftIcon;
            ImageView leftIcon = N0.b_2.a(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

            id = ResourceIds.rightIcon;
            ImageView rightIcon = N0.b_2.a(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

            id = ResourceIds.topDivider;
            MaterialDivider topDivider = N0.b_2.a(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

            id = ResourceIds.bottomDivider;
            MaterialDivider bottomDivider = N0.b_2.a(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

            id = ResourceIds.photoOne;
            ShapeableImageView photoOne = N0.b_2.a(rootView, id);
      if (photoOne == null) {
        break missingId;
      }

            id = ResourceIds.photoTwo;
            ShapeableImageView photoTwo = N0.b_2.a(rootView, id);
      if (photoTwo == null) {
        break missingId;
      }

            id = ResourceIds.groupOne;
            Group groupOne = N0.b_2.a(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

            id = ResourceIds.titleOne;
            MaterialTextView titleOne = N0.b_2.a(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

            id = ResourceIds.groupTwo;
            Group groupTwo = N0.b_2.a(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

            id = ResourceIds.titleTwo;
            MaterialTextView titleTwo = N0.b_2.a(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

            id = ResourceIds.confirmButton;
            MaterialButton confirmButton = N0.b_2.a(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

            id = ResourceIds.logoImage;
            ImageView logoImage = N0.b_2.a(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

            // The footer view is looked up here like any other view. A missing footer reports the
            // footer ID from this layout.
            id = ResourceIds.footer;
            View footerView = N0.b_2.a(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Anything ShimmerPlaceholderBinding.bind throws propagates unchanged and skips the
      // missing-ID message below. Lookups after this one do not run in that case.
      ShimmerPlaceholderBinding footer = ShimmerPlaceholderBinding.bind(footerView);

            id = ResourceIds.thumbnailOne;
            ShapeableImageView thumbnailOne = N0.b_2.a(rootView, id);
      if (thumbnailOne == null) {
        break missingId;
      }

            id = ResourceIds.closeIcon;
            ImageView closeIcon = N0.b_2.a(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

            id = ResourceIds.headerImage;
            ShapeableImageView headerImage = N0.b_2.a(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

            id = ResourceIds.toolbar;
            MaterialToolbar toolbar = N0.b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

            id = ResourceIds.label1;
            MaterialTextView label1 = N0.b_2.a(rootView, id);
      if (label1 == null) {
        break missingId;
      }

            id = ResourceIds.label2;
            MaterialTextView label2 = N0.b_2.a(rootView, id);
      if (label2 == null) {
        break missingId;
      }

            id = ResourceIds.label3;
            MaterialTextView label3 = N0.b_2.a(rootView, id);
      if (label3 == null) {
        break missingId;
      }

            id = ResourceIds.label4;
            MaterialTextView label4 = N0.b_2.a(rootView, id);
      if (label4 == null) {
        break missingId;
      }

            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = N0.b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

            id = ResourceIds.inputField;
            TextInputEditText inputField = N0.b_2.a(rootView, id);
      if (inputField == null) {
        break missingId;
      }

            id = ResourceIds.checkIcon;
            ImageView checkIcon = N0.b_2.a(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
      // lookups have passed. Arguments must follow the constructor's parameter order exactly.
      // Seven ShapeableImageView, seven ImageView, five MaterialButton and six MaterialTextView
      // arguments share types, so a swap among any of them compiles and silently binds the wrong
      // view.
      return new DetailScreenBinding2((ConstraintLayout) rootView, actionOne, actionTwo, avatar,
          banner, badge, confirmButton, contentLayout, checkIcon, closeIcon, groupOne, groupTwo,
          headerImage, inputField, label1, label2, label3, label4, leftIcon, logoImage, rightIcon,
          frame, footer, thumbnailOne, photoOne, photoTwo, previewImage, iconImage, primaryButton,
          secondaryButton, titleOne, titleTwo, toolbar, bottomDivider, topDivider);
    }
    // A NullPointerException carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
