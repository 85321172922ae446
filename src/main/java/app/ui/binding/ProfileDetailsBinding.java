/*
 * Binds the profile details layout, a ConstraintLayout root holding LinearLayout rows,
 * ShapeableImageViews, MaterialTextViews and one plain divider view. Seventeen children are
 * exposed as typed final fields. inflate builds the tree from the profileDetails layout and passes
 * it to bind. bind looks the children up in a fixed order and stops at the first absent id with a
 * NullPointerException naming it. Otherwise it forwards all of them to the private constructor in
 * that same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/** View binding for the profile details layout. */
public final class ProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView heroImage;

  @NonNull
  public final MaterialTextView heroTitle;

  @NonNull
  public final LinearLayout firstRow;

  /**
   * Typed as plain View, so any view class that carries the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ShapeableImageView secondAvatar;

  @NonNull
  public final MaterialTextView secondName;

  @NonNull
  public final ShapeableImageView thirdAvatar;

  @NonNull
  public final MaterialTextView thirdName;

  @NonNull
  public final ShapeableImageView fourthAvatar;

  /**
   * Listed after fourthAvatar in both bind and the constructor, unlike the row-then-avatar order
   * used for the second row; the two orders must stay identical when either is edited.
   */
  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final MaterialTextView fourthName;

  @NonNull
  public final MaterialTextView fourthDetail;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final ShapeableImageView fifthAvatar;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final MaterialTextView sixthName;

  /**
   * Many adjacent parameters share a type, such as fourthName and fourthDetail, so a reordered
   * argument list still compiles but stores views in the wrong fields.
   */
  private ProfileDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView heroImage, @NonNull MaterialTextView heroTitle,
      @NonNull LinearLayout firstRow, @NonNull View divider, @NonNull LinearLayout secondRow,
      @NonNull ShapeableImageView secondAvatar, @NonNull MaterialTextView secondName,
      @NonNull ShapeableImageView thirdAvatar, @NonNull MaterialTextView thirdName,
      @NonNull ShapeableImageView fourthAvatar, @NonNull LinearLayout fourthRow,
      @NonNull MaterialTextView fourthName, @NonNull MaterialTextView fourthDetail,
      @NonNull LinearLayout fifthRow, @NonNull ShapeableImageView fifthAvatar,
      @NonNull LinearLayout sixthRow, @NonNull MaterialTextView sixthName) {
    this.root = root;
    this.heroImage = heroImage;
    this.heroTitle = heroTitle;
    this.firstRow = firstRow;
    this.divider = divider;
    this.secondRow = secondRow;
    this.secondAvatar = secondAvatar;
    this.secondName = secondName;
    this.thirdAvatar = thirdAvatar;
    this.thirdName = thirdName;
    this.fourthAvatar = fourthAvatar;
    this.fourthRow = fourthRow;
    this.fourthName = fourthName;
    this.fourthDetail = fourthDetail;
    this.fifthRow = fifthRow;
    this.fifthAvatar = fifthAvatar;
    this.sixthRow = sixthRow;
    this.sixthName = sixthName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller then has to add getRoot
   * to a container.
   */
  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new view, so
    // attachment is done separately and bind always receives the layout's own root.
    View root = inflater.inflate(LayoutIds.profileDetails, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    // Because attaching comes before bind, a failing lookup leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure path outside the labeled block can name it.
    int id;
    missingId: {
      id = ResourceIds.heroImage;
      ShapeableImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = ResourceIds.heroTitle;
      MaterialTextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = ResourceIds.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      // Lookups run in declaration order, and each must succeed before the next is tried.
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.secondAvatar;
      ShapeableImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = ResourceIds.secondName;
      MaterialTextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = ResourceIds.thirdAvatar;
      ShapeableImageView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      id = ResourceIds.thirdName;
      MaterialTextView thirdName = ViewBindings.findChildViewById(rootView, id);
      if (thirdName == null) {
        break missingId;
      }

      id = ResourceIds.fourthAvatar;
      ShapeableImageView fourthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fourthAvatar == null) {
        break missingId;
      }

      id = ResourceIds.fourthRow;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = ResourceIds.fourthName;
      MaterialTextView fourthName = ViewBindings.findChildViewById(rootView, id);
      if (fourthName == null) {
        break missingId;
      }

      id = ResourceIds.fourthDetail;
      MaterialTextView fourthDetail = ViewBindings.findChildViewById(rootView, id);
      if (fourthDetail == null) {
        break missingId;
      }

      id = ResourceIds.fifthRow;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = ResourceIds.fifthAvatar;
      ShapeableImageView fifthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fifthAvatar == null) {
        break missingId;
      }

      id = ResourceIds.sixthRow;
      LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = ResourceIds.sixthName;
      MaterialTextView sixthName = ViewBindings.findChildViewById(rootView, id);
      if (sixthName == null) {
        break missingId;
      }

      return new ProfileDetailsBinding((ConstraintLayout) rootView, heroImage, heroTitle, firstRow,
          divider, secondRow, secondAvatar, secondName, thirdAvatar, thirdName, fourthAvatar,
          fourthRow, fourthName, fourthDetail, fifthRow, fifthAvatar, sixthRow, sixthName);
    }
    // Example: if fifthRow is absent, the thirteen earlier lookups have succeeded and id equals
    // ResourceIds.fifthRow, so that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
