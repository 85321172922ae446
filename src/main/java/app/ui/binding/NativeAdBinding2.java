/*
 * Binds the native ad item layout, whose root doubles as the NativeAdView. Six required children
 * supply the call-to-action button, three text views, an image and a media container. inflate
 * creates the layout and calls bind, which finds each child by resource id and throws naming the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

/**
 * Typed references to the views of the LayoutIds.nativeAd2 layout, whose root must be a
 * NativeAdView. rootView and nativeAdView hold the same object.
 */
public final class NativeAdBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Found under ResourceIds.actionButton.
   */
  @NonNull
  public final MaterialButton callToAction;

  /**
   * Found under ResourceIds.caption.
   */
  @NonNull
  public final TextView advertiser;

  /**
   * Found under ResourceIds.subtitle.
   */
  @NonNull
  public final TextView body;

  /**
   * Found under ResourceIds.icon.
   */
  @NonNull
  public final ImageFilterView image;

  /**
   * Found under ResourceIds.title.
   */
  @NonNull
  public final TextView headline;

  /**
   * Found under ResourceIds.content.
   */
  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final NativeAdView nativeAdView;

  private NativeAdBinding2(@NonNull NativeAdView rootView, @NonNull MaterialButton callToAction,
      @NonNull TextView advertiser, @NonNull TextView body, @NonNull ImageFilterView image,
      @NonNull TextView headline, @NonNull ConstraintLayout mediaContainer,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.advertiser = advertiser;
    this.body = body;
    this.image = image;
    this.headline = headline;
    this.mediaContainer = mediaContainer;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.nativeAd2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each break leaves the block with id set to the first child not found, and the
            // message below names that id.
            id = ResourceIds.icon;
            ImageFilterView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

            id = ResourceIds.title;
            TextView headline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

            id = ResourceIds.content;
            ConstraintLayout mediaContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

            id = ResourceIds.actionButton;
            MaterialButton callToAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      // The root cast comes after the first four lookups. A root that is not a NativeAdView still
      // reports a missing icon, title, content or actionButton id first. Only with all four
      // present does this cast throw ClassCastException.
      NativeAdView nativeAdView = (NativeAdView) rootView;

            id = ResourceIds.subtitle;
            TextView body = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

            id = ResourceIds.caption;
            TextView advertiser = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      return new NativeAdBinding2(nativeAdView, callToAction, advertiser, body, image,
          headline, mediaContainer, nativeAdView);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
