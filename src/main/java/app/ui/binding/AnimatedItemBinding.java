/*
 * Wraps one inflated item layout and hands out typed references to its six required child views: a
 * Lottie animation, two shapeable images and three text views. Callers either inflate the layout
 * through inflate, which then calls bind, or pass an already inflated root straight to bind. bind
 * looks up each child by resource id in a fixed order. It builds the binding only when every child
 * is present, so a returned instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class AnimatedItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * Filled from the view with ResourceIds.avatarImage.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  private AnimatedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ShapeableImageView avatar,
      @NonNull MaterialTextView footerText, @NonNull ShapeableImageView thumbnail,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.animation = animation;
    this.avatar = avatar;
    this.footerText = footerText;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater builds no layout params for the root, and its
    // layout_ attributes have no effect until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent supplies only layout
    // params and addView below does the attaching. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.animatedItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id still set to the lookup that failed, so the message
        // below names the first missing view in this order. For example, if titleText is found but
        // avatarImage is not, id is ResourceIds.avatarImage and the remaining lookups never run.
        missingId: {
            id = ResourceIds.titleText;
            MaterialTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

            id = ResourceIds.avatarImage;
            ShapeableImageView avatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

            id = ResourceIds.subtitleText;
            MaterialTextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

            id = ResourceIds.thumbnail;
            ShapeableImageView thumbnail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

            id = ResourceIds.animation;
            LottieAnimationView animation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

            id = ResourceIds.footerText;
            MaterialTextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AnimatedItemBinding((ConstraintLayout) rootView, animation, avatar, footerText,
          thumbnail, subtitleText, titleText);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
