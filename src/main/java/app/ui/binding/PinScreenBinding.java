/*
 * Binds the seventeen required children of a screen that holds a PinView, a card, a toolbar, a
 * button and several text and image views, all under a ConstraintLayout root. Inflate builds the
 * layout and calls bind. Bind resolves each child in a fixed order inside a labeled block and
 * leaves at the first absent one, reporting its resource name in a NullPointerException. Several
 * constructor parameters are stored under differently named public fields, so the lookup name and
 * the field name do not always match. The binding holds the references unchanged after
 * construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class PinScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the view bind finds under the frame ID; the constructor receives it as frame.
   */
  @NonNull
  public final FrameLayout adsView;

  /**
   * Holds the view found under the linear ID.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final AdvancedCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Holds the view found under the infoLayout ID, received as infoLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView label;

  /**
   * The PinView found under the pinView ID.
   */
  @NonNull
  public final PinView pinview;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the button found under the actionButton ID.
   */
  @NonNull
  public final MaterialButton tryAgainButtonWordGame;

  /**
   * Holds the text view found under the footer ID.
   */
  @NonNull
  public final MaterialTextView wrongTVWordGame;

  /**
   * Parameter order matches bind's lookup order. Parameters are stored by position, so reordering
   * here without changing the call in bind would put views into the wrong fields.
   */
  private PinScreenBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
      @NonNull LinearLayout linear, @NonNull AdvancedCardView card, @NonNull ImageView image,
      @NonNull MaterialDivider divider, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView icon, @NonNull MaterialTextView label, @NonNull PinView pinView,
      @NonNull ImageView badge, @NonNull MaterialTextView caption, @NonNull ImageView closeIcon,
      @NonNull Toolbar toolbar, @NonNull MaterialButton actionButton,
      @NonNull MaterialTextView footer) {
    this.root = root;
    this.adsView = frame;
    this.buttonContainer = linear;
    this.card = card;
    this.image = image;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.linearLayout5 = infoLayout;
    this.icon = icon;
    this.label = label;
    this.pinview = pinView;
    this.badge = badge;
    this.caption = caption;
    this.closeIcon = closeIcon;
    this.toolbar = toolbar;
    this.tryAgainButtonWordGame = actionButton;
    this.wrongTVWordGame = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added by the explicit addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.pinScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved across all seventeen lookups. For example, if everything
    // through caption is found but closeIcon is not, this holds the closeIcon ID when the block is
    // left.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters, which keeps the later
      // call readable against the signature.
      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = ResourceIds.card;
      AdvancedCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.pinDivider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.pinIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.pinLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Looked up by its own ID like the other children; PinView comes from an external library,
      // but the lookup is the same generic call.
      id = ResourceIds.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = ResourceIds.pinBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      MaterialTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new PinScreenBinding((ConstraintLayout) rootView, frame, linear, card, image, divider,
          titleText, subtitleText, infoLayout, icon, label, pinView, badge, caption, closeIcon,
          toolbar, actionButton, footer);
    }
    // Names the first missing child, so the message points at one ID even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
