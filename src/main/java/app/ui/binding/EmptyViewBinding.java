/*
 * Binds a layout with one required child view. Its ConstraintLayout root is exposed both through
 * getRoot and the container field. Inflate builds the layout and calls bind, which checks the
 * single child and throws if it is missing.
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

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout container;

  private EmptyViewBinding(@NonNull ConstraintLayout root, @NonNull View view,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.view = view;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.emptyView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // With a single lookup, the failure is thrown directly instead of through a labeled block.
    int id = ResourceIds.view;
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Container is the root itself, so container and getRoot return the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new EmptyViewBinding((ConstraintLayout) rootView, view, container);
  }
}
