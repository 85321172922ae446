/*
 * Binds the search form layout: a ConstraintLayout root with a panel, two icons, header and footer
 * layouts, label and value texts, a RecyclerView of suggestions and an autocomplete input. inflate
 * creates the tree from the searchForm layout and hands it to bind. bind resolves the nine
 * children by id, in order. It either builds the binding through the private constructor or throws
 * a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/** View binding for the search form layout. */
public final class SearchFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the FrameLayout whose id is ResourceIds.container.
   */
  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final MaterialAutoCompleteTextView searchInput;

  /**
   * Parameters come in the order bind resolves them. header and footer are both ConstraintLayouts,
   * and labelText and valueText are both MaterialTextViews, so swapping either pair still
   * compiles.
   */
  private SearchFormBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout panel,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull ConstraintLayout header, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView valueText, @NonNull ConstraintLayout footer,
      @NonNull RecyclerView suggestions, @NonNull MaterialAutoCompleteTextView searchInput) {
    this.root = root;
    this.panel = panel;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.header = header;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footer = footer;
    this.suggestions = suggestions;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates detached with no parent; the caller must add the root to a container.
   */
  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the new view, so
    // attachment is done with addView and bind always gets the layout's own root.
    View root = inflater.inflate(LayoutIds.searchForm, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException;
    // the view is attached before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.container;
      FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ResourceIds.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ResourceIds.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      MaterialAutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new SearchFormBinding((ConstraintLayout) rootView, panel, leadingIcon, trailingIcon,
          header, labelText, valueText, footer, suggestions, searchInput);
    }
    // Example: if searchInput is the only missing view, all eight earlier lookups pass and id
    // holds ResourceIds.searchInput, so the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
