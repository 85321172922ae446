/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout containing nine plain
 * placeholder views. bind looks up the nine ids in numeric order and throws a NullPointerException
 * naming the first one that is absent. Otherwise it builds the binding. The root is exposed twice,
 * through getRoot and through the shimmerContainer field, and both hold the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.ResourceIds;

/** View binding for the shimmer placeholder layout. */
public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout root;

  /**
   * Declared as plain View, so any view class with the placeholder1 id passes; the other eight
   * placeholders follow the same rule.
   */
  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final View placeholder4;

  @NonNull
  public final View placeholder5;

  @NonNull
  public final View placeholder6;

  @NonNull
  public final View placeholder7;

  @NonNull
  public final View placeholder8;

  @NonNull
  public final View placeholder9;

  /**
   * Refers to the same ShimmerFrameLayout instance as root, so calls made through either one act
   * on a single view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout root, @NonNull View placeholder1,
      @NonNull View placeholder2, @NonNull View placeholder3, @NonNull View placeholder4,
      @NonNull View placeholder5, @NonNull View placeholder6, @NonNull View placeholder7,
      @NonNull View placeholder8, @NonNull View placeholder9,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.root = root;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
    this.placeholder5 = placeholder5;
    this.placeholder6 = placeholder6;
    this.placeholder7 = placeholder7;
    this.placeholder8 = placeholder8;
    this.placeholder9 = placeholder9;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  /**
   * rootView must itself be a ShimmerFrameLayout. The casts on the success path throw
   * ClassCastException otherwise, but only after all nine lookups have passed.
   */
  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.placeholder1;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = ResourceIds.placeholder2;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = ResourceIds.placeholder3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = ResourceIds.placeholder4;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      id = ResourceIds.placeholder5;
      View placeholder5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder5 == null) {
        break missingId;
      }

      id = ResourceIds.placeholder6;
      View placeholder6 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder6 == null) {
        break missingId;
      }

      id = ResourceIds.placeholder7;
      View placeholder7 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder7 == null) {
        break missingId;
      }

      id = ResourceIds.placeholder8;
      View placeholder8 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder8 == null) {
        break missingId;
      }

      id = ResourceIds.placeholder9;
      View placeholder9 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder9 == null) {
        break missingId;
      }

      // No lookup is done for this field: the root is cast and reused, so it cannot be missing and
      // never reaches the failure path.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, placeholder1, placeholder2,
          placeholder3, placeholder4, placeholder5, placeholder6, placeholder7, placeholder8,
          placeholder9, shimmerContainer);
    }
    // Example: when placeholder5 is absent, id equals ResourceIds.placeholder5 after four
    // successful lookups, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
