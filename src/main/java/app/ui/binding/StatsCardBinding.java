/*
 * Wraps a stats card layout and exposes six required children: a frame, an image, a button and
 * three labels. inflate produces the layout and calls bind. bind looks up each child by id, builds
 * the binding only if all six exist, and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class StatsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ResourceIds.cardButton.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelTwo;

  private StatsCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull FrameLayout frame, @NonNull ImageView image, @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelThree, @NonNull MaterialTextView labelTwo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.frame = frame;
    this.image = image;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent set layout params; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.statsCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is frame, image, cardButton, labelOne, labelTwo, labelThree. For example,
        // if labelOne and labelThree are both absent, id stops at labelOne and that id is
        // reported.
        missingId: {
            id = ResourceIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

            id = ResourceIds.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

            id = ResourceIds.cardButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

            id = ResourceIds.labelOne;
            MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

            id = ResourceIds.labelTwo;
            MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

            id = ResourceIds.labelThree;
            MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which puts labelThree before labelTwo; the cast
      // requires a ConstraintLayout root.
      return new StatsCardBinding((ConstraintLayout) rootView, actionButton, frame, image,
          labelOne, labelThree, labelTwo);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
