/*
 * Creates and holds typed references to the ten required views of the rating dialog layout and to
 * its LinearLayout root. Both inflate overloads end in bind, which finds each view in a fixed
 * order. bind either returns a binding with every field set or throws, so the private constructor
 * is only reached when every view is present. Layout and view ids come from LayoutIds and
 * ResourceIds rather than R.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.ui.customViews.MyRatingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * View binding for the rating dialog: a first view (initialView) that asks for a rating, and the
 * rating view (ratingView) with the stars, a face and two lines of text that follow the stars.
 */
public final class RatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout initialView;

  @NonNull
  public final LinearLayout ratingView;

  /**
   * Typed as the custom MyRatingView, so the view under that id in the layout must be that class
   * or a subclass, or the lookup's generic assignment fails with a ClassCastException.
   */
  @NonNull
  public final MyRatingView myRatingView;

  @NonNull
  public final ImageView ratingImage;

  @NonNull
  public final MaterialTextView ratingTitle;

  @NonNull
  public final MaterialTextView ratingSubtitle;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final MaterialButton feedbackButton;

  private RatingBinding(@NonNull LinearLayout root, @NonNull LinearLayout initialView,
      @NonNull LinearLayout ratingView, @NonNull MyRatingView myRatingView,
      @NonNull ImageView ratingImage, @NonNull MaterialTextView ratingTitle,
      @NonNull MaterialTextView ratingSubtitle, @NonNull MaterialButton confirmButton,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton rateButton,
      @NonNull MaterialButton feedbackButton) {
    this.root = root;
    this.initialView = initialView;
    this.ratingView = ratingView;
    this.myRatingView = myRatingView;
    this.ratingImage = ratingImage;
    this.ratingTitle = ratingTitle;
    this.ratingSubtitle = ratingSubtitle;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.rateButton = rateButton;
    this.feedbackButton = feedbackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, for callers that place the returned root
   * themselves. No parent layout params are applied to that root.
   */
  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ratingDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and leaves the labeled block on a miss, so the code after the
    // block knows which view failed. The return inside the block runs only when all ten views were
    // found.
    missingId: {
      id = ResourceIds.initialView;
      LinearLayout initialView = ViewBindings.findChildViewById(rootView, id);
      if (initialView == null) {
        break missingId;
      }

      id = ResourceIds.ratingView;
      LinearLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = ResourceIds.myRatingView;
      MyRatingView myRatingView = ViewBindings.findChildViewById(rootView, id);
      if (myRatingView == null) {
        break missingId;
      }

      // For example, if ratingImage is absent, three lookups have already succeeded and id now
      // equals ResourceIds.ratingImage. The six views after it are never searched.
      id = ResourceIds.ratingImage;
      ImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
        break missingId;
      }

      id = ResourceIds.ratingTitle;
      MaterialTextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = ResourceIds.ratingSubtitle;
      MaterialTextView ratingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.rateButton;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = ResourceIds.feedbackButton;
      MaterialButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type throws a
      // ClassCastException here instead of a missing-view error.
      return new RatingBinding((LinearLayout) rootView, initialView, ratingView, myRatingView,
          ratingImage, ratingTitle, ratingSubtitle, confirmButton, cancelButton, rateButton,
          feedbackButton);
    }
    // Reached only through a break. getResourceName gives the full name of the failing id, in the
    // form package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
