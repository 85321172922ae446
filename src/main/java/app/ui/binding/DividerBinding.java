/*
 * Collects the five required children of a divider layout whose root is a ConstraintLayout.
 * Inflate creates the layout and delegates to bind. Bind finds divider, both images and both texts
 * in order and stops at the first absent one with a NullPointerException that names it. The
 * resulting binding holds these references unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  private DividerBinding(@NonNull ConstraintLayout root, @NonNull MaterialDivider divider,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2) {
    this.root = root;
    this.divider = divider;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs layout parameters only. The root is added separately, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being resolved. For example, if image2 is missing, the break leaves
    // image2's ID here and the message below names it.
    int id;
    missingId: {
      id = ResourceIds.dividerLine;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ResourceIds.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ResourceIds.dividerText1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ResourceIds.dividerText2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Every child lookup has passed by now. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast rather than the missing-view exception.
      return new DividerBinding((ConstraintLayout) rootView, divider, image1, image2, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
