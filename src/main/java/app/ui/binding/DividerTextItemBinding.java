/*
 * Binds a small row layout made of a divider, a text view and an icon under a ConstraintLayout
 * root. Inflate builds the layout and calls bind. Bind resolves the three children in order and
 * throws on the first one missing, so a returned binding always has every field set.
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

public final class DividerTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final ImageView icon;

  private DividerTextItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialDivider divider,
      @NonNull MaterialTextView text, @NonNull ImageView icon) {
    this.root = root;
    this.divider = divider;
    this.text = text;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, because attach is false here. The parent only supplies
    // layout parameters until addView attaches it explicitly.
    View root = inflater.inflate(LayoutIds.dividerTextItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerTextItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the exception after the block names whichever of the three
    // IDs was not found.
    int id;
    missingId: {
      id = ResourceIds.textItemDivider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.textItemText;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.textItemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below it.
      return new DividerTextItemBinding((ConstraintLayout) rootView, divider, text, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
