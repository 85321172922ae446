/*
 * Binds a list screen layout: a ConstraintLayout root holding a container frame, a content
 * LinearLayout, header, footer and empty-state images, a RecyclerView and a MaterialToolbar.
 * inflate builds the tree from the phraseBook layout and passes it to bind. bind resolves the
 * seven children by id in order and stops at the first missing one with a NullPointerException
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/** View binding for the toolbar list layout. */
public final class ToolbarListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only by bind once every child is found. headerImage and footerImage share a type and
   * sit side by side, so their order has to match bind's call.
   */
  private ToolbarListBinding2(@NonNull ConstraintLayout root, @NonNull FrameLayout container,
      @NonNull LinearLayout contentLayout, @NonNull ImageView headerImage,
      @NonNull ImageView footerImage, @NonNull RecyclerView list, @NonNull ImageView emptyIcon,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.container = container;
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.footerImage = footerImage;
    this.list = list;
    this.emptyIcon = emptyIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, with layout parameters taken
    // from the parent when one is given.
    View root = inflater.inflate(LayoutIds.phraseBook, parent, false);
    // With attachToParent true a non-null parent is required, and the view is added before bind
    // runs, so a lookup failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding2 bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report which id was not found.
    int id;
    missingId: {
      id = ResourceIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIds.footerImage;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarListBinding2((ConstraintLayout) rootView, container, contentLayout,
          headerImage, footerImage, list, emptyIcon, toolbar);
    }
    // Example: if only the toolbar is missing, six lookups succeed and id equals
    // ResourceIds.toolbar, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
