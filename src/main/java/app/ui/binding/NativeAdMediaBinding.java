package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for the layout resource `{@link LayoutIds#nativeAdMedia}`.
 *
 * @see LayoutIds#nativeAdMedia
 */
@SuppressWarnings("unused")
public final class NativeAdMediaBinding implements ViewBinding {

    /** The root view of the layout. */
    @NonNull
    private final NativeAdView root;

    /** The view for id `{@link ResourceIds#ad_icon}`. */
    @NonNull
    public final ImageView icon;

    /** The view for id `{@link ResourceIds#ad_title}`. */
    @NonNull
    public final TextView headline;

    /** The view for id `{@link ResourceIds#ad_media}`. */
    @NonNull
    public final MediaView media;

    /** The view for id `{@link ResourceIds#ad_text_parent}`. */
    @NonNull
    public final ConstraintLayout contentLayout;

    /** The view for id `{@link ResourceIds#call_to_action}`. */
    @NonNull
    public final MaterialButton callToAction;

    /** The root view, as a native ad view. */
    @NonNull
    public final NativeAdView adView;

    /** The view for id `{@link ResourceIds#text_ad_body_text}`. */
    @NonNull
    public final TextView body;

    /** The view for id `{@link ResourceIds#text_advertiser}`. */
    @NonNull
    public final TextView advertiser;

    /** Private constructor. */
    private NativeAdMediaBinding(@NonNull NativeAdView root,
                                 @NonNull ImageView icon,
                                 @NonNull TextView headline,
                                 @NonNull MediaView media,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull MaterialButton callToAction,
                                 @NonNull NativeAdView adView,
                                 @NonNull TextView body,
                                 @NonNull TextView advertiser) {
        // Only bind calls this, after all lookups succeed; root and adView receive the same
        // object.
        this.root = root;
        this.icon = icon;
        this.headline = headline;
        this.media = media;
        this.contentLayout = contentLayout;
        this.callToAction = callToAction;
        this.adView = adView;
        this.body = body;
        this.advertiser = advertiser;
    }

    /**
     * Binds the layout.
     *
     * @param view The view to bind.
     * @return The binding.
     */
    @NonNull
    @SuppressWarnings("NonConstantResourceId")
    public static NativeAdMediaBinding bind(@NonNull View view) {

        // Holds the id being looked up; the failure message names the first one in this order that
        // was not found, even if later ones are absent too.
        int id;

        id = ResourceIds.ad_icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {

            id = ResourceIds.ad_title;
            TextView headline = ViewBindings.findChildViewById(view, id);
            if (headline != null) {

                id = ResourceIds.ad_media;
                // The view with this id must be a MediaView, or this assignment throws
                // ClassCastException instead of reaching the missing-view path.
                MediaView media = ViewBindings.findChildViewById(view, id);
                if (media != null) {

                    id = ResourceIds.ad_text_parent;
                    // contentLayout is a nested ConstraintLayout. Lookups search the whole
                    // subtree, so views inside it are still found from the root.
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {

                        id = ResourceIds.call_to_action;
                        MaterialButton callToAction = ViewBindings.findChildViewById(view, id);
                        if (callToAction != null) {

                            // The root is not matched by id because only views below it are
                            // searched, so it is cast. The cast precedes the body and advertiser
                            // lookups, so a root that is not a NativeAdView throws
                            // ClassCastException even if those two are absent.
                            NativeAdView adView = (NativeAdView) view;

                            id = ResourceIds.text_ad_body_text;
                            TextView body = ViewBindings.findChildViewById(view, id);
                            if (body != null) {

                                id = ResourceIds.text_advertiser;
                                TextView advertiser = ViewBindings.findChildViewById(view, id);
                                if (advertiser != null) {

                                    // adView is passed as both root and adView, so getRoot() and
                                    // adView are one object. headline, body and advertiser are all
                                    // TextView, so swapping them still compiles but binds the
                                    // wrong ids.
                                    return new NativeAdMediaBinding(adView,
                                            icon,
                                            headline,
                                            media,
                                            contentLayout,
                                            callToAction,
                                            adView,
                                            body,
                                            advertiser);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Missing views.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates the layout.
     *
     * @param source The source.
     * @return The binding instance.
     */
    @NonNull
    public static NativeAdMediaBinding inflate(@NonNull LayoutInflater source) {
        // With no parent and no attaching, the inflater has no parent to build the root's layout
        // params from.
        return NativeAdMediaBinding.inflateWithParent(source, null, false);
    }

    /**
     * Inflates the layout.
     *
     * @param source           The source.
     * @param viewGroup        The parent view group.
     * @param attachToRoot     The flag to attach to the root.
     * @return The binding instance.
     */
    @NonNull
    public static NativeAdMediaBinding inflateWithParent(@NonNull LayoutInflater source,
                                                         ViewGroup viewGroup,
                                                         boolean attachToRoot) {

        // Inflate.
        View view = source.inflate(LayoutIds.nativeAdMedia, viewGroup, false);

        // Attach to root, if necessary.
        if (attachToRoot) {
            // viewGroup must be non-null here. The view is attached before bind, so a bind failure
            // leaves it in the parent.
            viewGroup.addView(view);
        }

        // Bind.
        return NativeAdMediaBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public NativeAdView getRoot() {
        return root;
    }
}
