package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for the layout resource `{@link LayoutIds#nativeAd}`.
 *
 * @see LayoutIds#nativeAd
 */
@SuppressWarnings("unused")
public final class NativeAdBinding implements ViewBinding {

    /** The root view of the layout. */
    @NonNull
    private final NativeAdView root;

    /** The view for id `{@link ResourceIds#ad_headline}`. */
    @NonNull
    public final TextView headline;

    /** The view for id `{@link ResourceIds#ad_icon}`. */
    @NonNull
    public final ImageView icon;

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
    private NativeAdBinding(@NonNull NativeAdView root,
                            @NonNull TextView headline,
                            @NonNull ImageView icon,
                            @NonNull MaterialButton callToAction,
                            @NonNull NativeAdView adView,
                            @NonNull TextView body,
                            @NonNull TextView advertiser) {
        this.root = root;
        this.headline = headline;
        this.icon = icon;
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
    public static NativeAdBinding bind(@NonNull View view) {

        // Set before each lookup so the failure message names the first id in this order that was
        // not found.
        int id;

        id = ResourceIds.ad_headline;
        // A child with this id but not a TextView throws ClassCastException at this assignment
        // rather than reaching the missing-view path.
        TextView headline = ViewBindings.findChildViewById(view, id);
        if (headline != null) {

            id = ResourceIds.ad_icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {

                id = ResourceIds.call_to_action;
                MaterialButton callToAction = ViewBindings.findChildViewById(view, id);
                if (callToAction != null) {

                    // The root is never matched by id because only views below it are searched, so
                    // it is cast instead. The cast runs before body and advertiser are looked up,
                    // so a wrong root type throws ClassCastException even if those two are absent.
                    NativeAdView adView = (NativeAdView) view;

                    id = ResourceIds.text_ad_body_text;
                    TextView body = ViewBindings.findChildViewById(view, id);
                    if (body != null) {

                        id = ResourceIds.text_advertiser;
                        TextView advertiser = ViewBindings.findChildViewById(view, id);
                        if (advertiser != null) {

                            // The same NativeAdView goes in as both root and adView, so getRoot()
                            // and adView are one object. headline, body and advertiser share a
                            // type, so swapped arguments still compile.
                            return new NativeAdBinding(adView,
                                    headline,
                                    icon,
                                    callToAction,
                                    adView,
                                    body,
                                    advertiser);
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
    public static NativeAdBinding inflate(@NonNull LayoutInflater source) {
        // With no parent, nothing is attached and the inflater has no parent to build the root's
        // layout params from.
        return NativeAdBinding.inflateWithParent(source, null, false);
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
    public static NativeAdBinding inflateWithParent(@NonNull LayoutInflater source,
                                                    ViewGroup viewGroup,
                                                    boolean attachToRoot) {

        // Inflate.
        View view = source.inflate(LayoutIds.nativeAd, viewGroup, false);

        // Attach to root, if necessary.
        if (attachToRoot) {
            // viewGroup must be non-null here. The view is attached before bind, so a bind failure
            // leaves it in the parent.
            viewGroup.addView(view);
        }

        // Bind.
        return NativeAdBinding.bind(view);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public NativeAdView getRoot() {
        return root;
    }
}
