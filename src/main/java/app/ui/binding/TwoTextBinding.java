/*
 * Binds a layout with two required text views under a ConstraintLayout root. The one-argument
 * inflate delegates to the three-argument form with no parent, which builds the layout and calls
 * bind. Bind resolves text1 then text2 and reports the first one missing by resource name, so a
 * constructed binding always holds both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  private TwoTextBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2) {
    this.root = root;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, and the explicit addView below does
    // the attaching. That path fails with a null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.twoText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Tracks which of the two IDs is being resolved, so the exception after the block names the
    // absent one.
    int id;
    missingId: {
      id = ResourceIds.twoText1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ResourceIds.twoText2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new TwoTextBinding((ConstraintLayout) rootView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
