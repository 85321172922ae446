/*
 * Wraps a third card layout of the same shape in a binding with one field per required view.
 * Inflate builds the layout from its own layout ID and delegates to bind. Bind resolves container,
 * label, icon and badge by ID under a labeled block and leaves it at the first missing view. Only
 * when all are present does it build the immutable binding, whose root card doubles as cardView.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class CardItemSecondBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ImageView icon;

  /**
   * Not a separate child: this is the root view cast to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView badge;

  private CardItemSecondBinding(@NonNull MaterialCardView root,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView label,
      @NonNull ImageView icon, @NonNull MaterialCardView cardView, @NonNull ImageView badge) {
    this.root = root;
    this.container = container;
    this.label = label;
    this.icon = icon;
    this.cardView = cardView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CardItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Adding to it is a separate step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.cardItemSecond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemSecondBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved. Any break leaves it pointing at the missing view for the
    // error message after the block.
    int id;
    missingId: {
      id = ResourceIds.cardItemSecondContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.cardItemSecondLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.cardItemSecondIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ResourceIds.cardItemSecondBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new CardItemSecondBinding((MaterialCardView) rootView, container, label, icon,
          cardView, badge);
    }
    // Turns the last attempted ID into its resource name so the exception identifies the layout
    // child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
