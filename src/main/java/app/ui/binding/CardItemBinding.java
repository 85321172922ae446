/*
 * Binds the card layout's views into fixed, typed fields. Inflate creates the layout and calls
 * bind, which looks up container, label, icon and badge in that order and throws on the first one
 * absent. The root itself is cast, not looked up, and serves as both getRoot and cardView.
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

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same view as root, which is the inflated layout's top-level card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView badge;

  private CardItemBinding(@NonNull MaterialCardView root, @NonNull ConstraintLayout container,
      @NonNull MaterialTextView label, @NonNull ImageView icon, @NonNull MaterialCardView cardView,
      @NonNull ImageView badge) {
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
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that inflate returns the layout root
    // rather than the parent. With attachToParent true and a null parent, that addView call throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception after the block reports the ID that failed. The
    // message is the full resource name returned by getResourceName.
    int id;
    missingId: {
      id = ResourceIds.cardItemContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.cardItemLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.cardItemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ResourceIds.cardItemBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so the binding is never partly filled.
      return new CardItemBinding((MaterialCardView) rootView, container, label, icon, cardView,
          badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
