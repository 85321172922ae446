/*
 * Binds a scrolling detail layout whose root is a NestedScrollView containing several text views,
 * a divider view, an image, and a progress container with its bar. The one-argument inflate
 * delegates to the three-argument form with no parent, which inflates the layout and passes it to
 * bind. bind requires nine children and otherwise throws a NullPointerException naming the first
 * missing ID. Field names differ from the lookup names, so the constructor's positional mapping
 * connects each field to its ResourceIds constant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ScrollDetailBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, and getRoot returns that type rather than a generic View.
     */
    private final NestedScrollView rootView;
    public final MaterialTextView btnMoreDetails;
    public final MaterialTextView subtitleText;
    public final MaterialTextView definitionLabelDictionaryLayout;
    /**
     * Plain View: bind does no cast for it, so any view type under ResourceIds.detailDivider is
     * accepted.
     */
    public final View dividerView;
    public final ImageView noDataDictionaryImage;
    public final MaterialTextView definition;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final MaterialTextView noDataDictionaryTV;
    /**
     * Assignments map by position: titleText becomes btnMoreDetails, headerText becomes
     * definitionLabelDictionaryLayout, iconImage becomes noDataDictionaryImage, bodyText becomes
     * definition and emptyText becomes noDataDictionaryTV.
     */
    private ScrollDetailBinding(NestedScrollView rootView, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView headerText, View dividerView, ImageView iconImage, MaterialTextView bodyText, LinearLayout progressContainer, ProgressBar progressBar, MaterialTextView emptyText) {
        this.rootView = rootView;
        this.btnMoreDetails = titleText;
        this.subtitleText = subtitleText;
        this.definitionLabelDictionaryLayout = headerText;
        this.dividerView = dividerView;
        this.noDataDictionaryImage = iconImage;
        this.definition = bodyText;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.noDataDictionaryTV = emptyText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout attributes are not applied. Passing false keeps addView from being called on
        // null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only shapes layout params; attaching is done by addView below if
        // requested.
        View view = inflater.inflate(LayoutIds.scrollDetail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Nine nested lookups in constructor order; id is overwritten before each one, so the
     * exception below names the ID whose lookup failed.
     */
    public static ScrollDetailBinding bind(@NonNull View view) {
        int id = ResourceIds.detailTitleText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.detailSubtitleText;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ResourceIds.detailHeaderText;
                MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (headerText != null) {
                    id = ResourceIds.detailDivider;
                    // No cast here, so this check fails only when the ID is absent.
                    View dividerView = ViewBindings.findChildViewById(view, id);
                    if (dividerView != null) {
                        id = ResourceIds.detailIconImage;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconImage != null) {
                            id = ResourceIds.detailBodyText;
                            MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (bodyText != null) {
                                id = ResourceIds.detailProgressContainer;
                                LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (progressContainer != null) {
                                    id = ResourceIds.detailProgressBar;
                                    // The progress bar is looked up from the root like the other
                                    // children, not from progressContainer, so it may sit anywhere
                                    // below the root.
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        id = ResourceIds.detailEmptyText;
                                        MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (emptyText != null) {
                                            // Casting the root to NestedScrollView fails with
                                            // ClassCastException if the layout's top element has
                                            // another type.
                                            return new ScrollDetailBinding(
                                                    (NestedScrollView) view,
                                                    titleText,
                                                    subtitleText,
                                                    headerText,
                                                    dividerView,
                                                    iconImage,
                                                    bodyText,
                                                    progressContainer,
                                                    progressBar,
                                                    emptyText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the progress container exists but the bar does not, id is
        // ResourceIds.detailProgressBar and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
