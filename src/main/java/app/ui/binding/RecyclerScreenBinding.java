/*
 * Binds a recycler screen layout by resolving a RecyclerView and a text view under a
 * ConstraintLayout root. Only bind is offered, so the caller must already have an inflated root
 * view to pass in. Bind throws on the first missing child, naming its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.resources.ResourceIds;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView text;

  private RecyclerScreenBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView text) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup. If the recycler is found but the text view is not, the exception
    // names the recyclerText ID.
    int id;
    missingId: {
      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.recyclerText;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both children have been found.
      return new RecyclerScreenBinding((ConstraintLayout) rootView, recyclerView, text);
    }
    // Translates the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
