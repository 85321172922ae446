/*
 * Gives typed access to the six required child views of one compact item layout: a nested
 * ConstraintLayout, a button, an image and three text views. inflate creates the layout and
 * delegates to bind, and bind can also take a root inflated elsewhere. Every lookup must succeed
 * before the binding is built, so no exposed field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.button.MaterialButton;

public final class CompactItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ResourceIds.content.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the view with ResourceIds.actionButton.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CompactItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull MaterialButton button, @NonNull TextView caption, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
    this.caption = caption;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params. Attaching happens in
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.compactItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order icon, title, content, actionButton, subtitle, caption. A break
        // exits with id holding the first one not found, and that is the id the exception reports.
        missingId: {
            id = ResourceIds.icon;
            ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

            id = ResourceIds.title;
            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

            id = ResourceIds.content;
            ConstraintLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

            id = ResourceIds.actionButton;
            MaterialButton button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

            id = ResourceIds.subtitle;
            TextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

            id = ResourceIds.caption;
            TextView caption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // All six views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new CompactItemBinding((ConstraintLayout) rootView, container, button, caption, icon,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
