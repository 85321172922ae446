/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds two
 * VerticalFlipTextViews, two MaterialTextViews, three ImageViews, two Lottie animation views and
 * two nested ConstraintLayouts. It uses the same id constants as LottieTextBinding but expects
 * VerticalFlipTextView under the first two. inflate builds the tree and passes it to bind. bind
 * checks the eleven children in a fixed order and builds the holder only when none is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.inovativetranslator.ui.customViews.VerticalFlipTextView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class VerticalFlipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalFlipTextView flipTextOne;

  @NonNull
  public final VerticalFlipTextView flipTextTwo;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LottieAnimationView animationOne;

  @NonNull
  public final LottieAnimationView animationTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  /**
   * Reached only from bind with every argument non-null. layoutOne and layoutTwo, like the three
   * icons, share a type, so their argument order must match the lookup order or the fields are
   * silently swapped.
   */
  private VerticalFlipBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalFlipTextView flipTextOne, @NonNull VerticalFlipTextView flipTextTwo,
      @NonNull MaterialTextView titleText, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull MaterialTextView subtitleText, @NonNull LottieAnimationView animationOne,
      @NonNull LottieAnimationView animationTwo, @NonNull ImageView iconThree,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo) {
    this.rootView = rootView;
    this.flipTextOne = flipTextOne;
    this.flipTextTwo = flipTextTwo;
    this.titleText = titleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.subtitleText = subtitleText;
    this.animationOne = animationOne;
    this.animationTwo = animationTwo;
    this.iconThree = iconThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives this layout's root. When attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(LayoutIds.verticalFlip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalFlipBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // In this layout, the firstText and secondText ids must resolve to VerticalFlipTextView. A
      // view of another class under either id passes the null check but fails the inferred generic
      // cast with ClassCastException.
      id = ResourceIds.firstText;
      VerticalFlipTextView flipTextOne = ViewBindings.findChildViewById(rootView, id);
      if (flipTextOne == null) {
        break missingId;
      }

      id = ResourceIds.secondText;
      VerticalFlipTextView flipTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (flipTextTwo == null) {
        break missingId;
      }

      // titleText is read from the thirdText id and subtitleText below from fourthText, so the
      // field names do not match the id names.
      id = ResourceIds.thirdText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ResourceIds.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ResourceIds.fourthText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.animationOne;
      LottieAnimationView animationOne = ViewBindings.findChildViewById(rootView, id);
      if (animationOne == null) {
        break missingId;
      }

      id = ResourceIds.animationTwo;
      LottieAnimationView animationTwo = ViewBindings.findChildViewById(rootView, id);
      if (animationTwo == null) {
        break missingId;
      }

      id = ResourceIds.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ResourceIds.layoutOne;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ResourceIds.layoutTwo;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child lookup succeeded.
      return new VerticalFlipBinding((ConstraintLayout) rootView, flipTextOne, flipTextTwo,
          titleText, iconOne, iconTwo, subtitleText, animationOne, animationTwo, iconThree,
          layoutOne, layoutTwo);
    }
    // If, say, iconTwo is absent, the block is left with id equal to ResourceIds.iconTwo, and
    // subtitleText and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
