/*
 * Gives typed access to the views of one card layout so callers avoid repeated ID lookups. Inflate
 * builds the layout and hands its root to bind, which finds four required children by resource ID
 * and passes them to the private constructor. Bind can also be called alone on a view that is
 * already inflated. Every reference is set once, and the root card is exposed through both getRoot
 * and cardView.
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

public final class CardItemAltBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as root, because bind casts the root view instead of searching for it.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView badge;

  private CardItemAltBinding(@NonNull MaterialCardView root, @NonNull ConstraintLayout container,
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
  public static CardItemAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while
    // inflate still returns the layout's own root. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.cardItemAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemAltBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break names exactly the missing view. For
    // example, if container is found but label is not, the message names the label ID.
    int id;
    missingId: {
      id = ResourceIds.cardItemAltContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.cardItemAltLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.cardItemAltIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only below the root. A root
      // that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ResourceIds.cardItemAltBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new CardItemAltBinding((MaterialCardView) rootView, container, label, icon, cardView,
          badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
