/*
 * Wraps an already inflated action panel view tree and exposes its six required child views as
 * typed final fields, next to the root ConstraintLayout. An instance can only be built through the
 * static bind method. bind looks up each child by resource id in a fixed order and passes the
 * results to the private constructor. The first lookup that comes back empty ends bind with a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.resources.ResourceIds;

/** View binding for the action panel layout. */
public final class ActionPanelBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on.
   */
  private ActionPanelBinding2(@NonNull ConstraintLayout root, @NonNull MaterialButton confirmButton,
      @NonNull MaterialButton cancelButton, @NonNull ShapeableImageView avatar,
      @NonNull FrameLayout frame, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView messageText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.avatar = avatar;
    this.frame = frame;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the ConstraintLayout at the top of the panel, because the success path casts
   * it and any other root type throws ClassCastException.
   */
  @NonNull
  public static ActionPanelBinding2 bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break out of the labeled block still knows which
    // view was not found.
    int id;
    missingId: {
      // The button stored as confirmButton is the one with the primaryButton id, and cancelButton
      // below comes from the secondaryButton id.
      id = ResourceIds.primaryButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.panelTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.panelMessage;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ActionPanelBinding2((ConstraintLayout) rootView, confirmButton, cancelButton,
          avatar, frame, titleText, messageText);
    }
    // Example: if the avatar lookup returns null, id still equals ResourceIds.avatar, so
    // getResourceName yields that resource's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
