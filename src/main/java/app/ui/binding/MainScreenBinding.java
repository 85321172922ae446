/*
 * Gives typed fields for twenty-two child views of a screen whose root is a ConstraintLayout.
 * inflate loads the screen's layout, optionally attaches it to a parent and hands the root to
 * bind; bind can also be called on a root inflated elsewhere. bind looks up each child by id in a
 * fixed order and passes them all positionally to the private constructor, which assigns them to
 * the public fields. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class MainScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The public field names differ from the local and parameter names used in bind and the
     * constructor. The constructor's assignments are the only record of which lookup fills which
     * field.
     */
    public final MaterialTextView wordTV;
    public final FrameLayout adsView;
    public final FrameLayout adsViewBanner;
    public final ScrollView scrollView;
    public final AutoCompleteTextView searchInput;
    public final ConstraintLayout wordLayout;
    public final LottieAnimationView animationView;
    public final ImageView micClearIV;
    public final MaterialTextView phoneticTV;
    public final FrameLayout frameLayoutDictionary;
    public final MaterialTextView noDataFoundTVDictionary;
    public final ImageView speakIV;
    public final MaterialTextView counterText;
    public final LinearLayout empty;
    public final ProgressBar progressBar1;
    public final RecyclerView recentWordsRecyclerDictionary;
    public final MaterialTextView emptyTVRecentWordsDictionary;
    public final TabLayout tabLayoutDictionary;
    public final Toolbar toolbar;
    public final MaterialTextView backToHomeBtn;
    public final ConstraintLayout partsOfSpeechLayoutDictionary;
    public final ImageView emptyIVRecentWordsDictionary;

    /**
     * Parameters are positional: headerText fills wordTV, leftFrame fills adsView and rightFrame
     * fills adsViewBanner, and so on down to closeImage, which fills emptyIVRecentWordsDictionary.
     */
    private MainScreenBinding(ConstraintLayout rootView, MaterialTextView headerText,
        FrameLayout leftFrame, FrameLayout rightFrame, ScrollView scrollView,
        AutoCompleteTextView searchInput, ConstraintLayout contentLayout,
        LottieAnimationView animationView, ImageView iconImage,
        MaterialTextView subtitleText, FrameLayout middleFrame,
        MaterialTextView captionText, ImageView badgeImage,
        MaterialTextView counterText, LinearLayout footerLayout,
        ProgressBar progressBar, RecyclerView listView,
        MaterialTextView emptyText, TabLayout tabLayout, Toolbar toolbar,
        MaterialTextView summaryText, ConstraintLayout bottomLayout,
        ImageView closeImage) {
        this.rootView = rootView;
        this.wordTV = headerText;
        this.adsView = leftFrame;
        this.adsViewBanner = rightFrame;
        this.scrollView = scrollView;
        this.searchInput = searchInput;
        this.wordLayout = contentLayout;
        this.animationView = animationView;
        this.micClearIV = iconImage;
        this.phoneticTV = subtitleText;
        this.frameLayoutDictionary = middleFrame;
        this.noDataFoundTVDictionary = captionText;
        this.speakIV = badgeImage;
        this.counterText = counterText;
        // The LinearLayout passed as footerLayout becomes the field named empty.
        this.empty = footerLayout;
        this.progressBar1 = progressBar;
        this.recentWordsRecyclerDictionary = listView;
        this.emptyTVRecentWordsDictionary = emptyText;
        this.tabLayoutDictionary = tabLayout;
        this.toolbar = toolbar;
        // The view passed as summaryText is stored as backToHomeBtn; its type is MaterialTextView,
        // not a button widget.
        this.backToHomeBtn = summaryText;
        this.partsOfSpeechLayoutDictionary = bottomLayout;
        this.emptyIVRecentWordsDictionary = closeImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout params without the inflater adding the
        // root. The branch below adds it once when asked, and needs a non-null parent in that
        // case.
        View root = inflater.inflate(LayoutIds.mainScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty-two lookups run in a fixed sequence. The first one that returns null decides the
     * reported id, and no later child is checked.
     */
    public static MainScreenBinding bind(View rootView) {
        // id of the first required child view that could not be found
        int id;
        missingId: {
            MaterialTextView headerText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.headerText);
            if (headerText == null) {
                id = ResourceIds.headerText;
                break missingId;
            }
            // leftFrame is found under ResourceIds.frameLayout, the same id the card and detail
            // bindings use for their frame. Each binding searches only under its own root, so
            // sharing the id does not mix them up.
            FrameLayout leftFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, ResourceIds.frameLayout);
            if (leftFrame == null) {
                id = ResourceIds.frameLayout;
                break missingId;
            }
            FrameLayout rightFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, ResourceIds.rightFrame);
            if (rightFrame == null) {
                id = ResourceIds.rightFrame;
                break missingId;
            }
            ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(rootView, ResourceIds.scrollView);
            if (scrollView == null) {
                id = ResourceIds.scrollView;
                break missingId;
            }
            // The cast needs an AutoCompleteTextView, so a plain EditText placed under this id
            // throws ClassCastException.
            AutoCompleteTextView searchInput = (AutoCompleteTextView)ViewBindings.findChildViewById(rootView, ResourceIds.searchInput);
            if (searchInput == null) {
                id = ResourceIds.searchInput;
                break missingId;
            }
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, ResourceIds.contentLayout);
            if (contentLayout == null) {
                id = ResourceIds.contentLayout;
                break missingId;
            }
            // The view with this id must be a Lottie LottieAnimationView; any other type throws
            // ClassCastException instead of reaching the null check.
            LottieAnimationView animationView = (LottieAnimationView)ViewBindings.findChildViewById(rootView, ResourceIds.animationView);
            if (animationView == null) {
                id = ResourceIds.animationView;
                break missingId;
            }
            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, ResourceIds.iconImage);
            if (iconImage == null) {
                id = ResourceIds.iconImage;
                break missingId;
            }
            MaterialTextView subtitleText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.subtitleText);
            if (subtitleText == null) {
                id = ResourceIds.subtitleText;
                break missingId;
            }
            FrameLayout middleFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, ResourceIds.middleFrame);
            if (middleFrame == null) {
                id = ResourceIds.middleFrame;
                break missingId;
            }
            MaterialTextView captionText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.captionText);
            if (captionText == null) {
                id = ResourceIds.captionText;
                break missingId;
            }
            ImageView badgeImage = (ImageView)ViewBindings.findChildViewById(rootView, ResourceIds.badgeImage);
            if (badgeImage == null) {
                id = ResourceIds.badgeImage;
                break missingId;
            }
            MaterialTextView counterText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.counterText);
            if (counterText == null) {
                id = ResourceIds.counterText;
                break missingId;
            }
            LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, ResourceIds.footerLayout);
            if (footerLayout == null) {
                id = ResourceIds.footerLayout;
                break missingId;
            }
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, ResourceIds.progressBar);
            if (progressBar == null) {
                id = ResourceIds.progressBar;
                break missingId;
            }
            // This binding only finds the RecyclerView; nothing here sets an adapter or a layout
            // manager on it.
            RecyclerView listView = (RecyclerView)ViewBindings.findChildViewById(rootView, ResourceIds.listView);
            if (listView == null) {
                id = ResourceIds.listView;
                break missingId;
            }
            MaterialTextView emptyText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.emptyText);
            if (emptyText == null) {
                id = ResourceIds.emptyText;
                break missingId;
            }
            // tabLayout must be a Material TabLayout, and like the other casts this one is checked
            // only at run time.
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, ResourceIds.tabLayout);
            if (tabLayout == null) {
                id = ResourceIds.tabLayout;
                break missingId;
            }
            // This toolbar is looked up under ResourceIds.toolbar, unlike the detail screen's
            // detailToolbar; the id, not the type, decides which view is bound.
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, ResourceIds.toolbar);
            if (toolbar == null) {
                id = ResourceIds.toolbar;
                break missingId;
            }
            MaterialTextView summaryText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.summaryText);
            if (summaryText == null) {
                id = ResourceIds.summaryText;
                break missingId;
            }
            // bottomLayout is a nested ConstraintLayout distinct from the root and is stored as
            // partsOfSpeechLayoutDictionary.
            ConstraintLayout bottomLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, ResourceIds.bottomLayout);
            if (bottomLayout == null) {
                id = ResourceIds.bottomLayout;
                break missingId;
            }
            ImageView closeImage = (ImageView)ViewBindings.findChildViewById(rootView, ResourceIds.closeImage);
            if (closeImage == null) {
                id = ResourceIds.closeImage;
                break missingId;
            }
            // All twenty-two children were found to get here. The root cast to ConstraintLayout
            // comes last and throws ClassCastException if the layout's root is of another type.
            return new MainScreenBinding((ConstraintLayout) rootView, headerText, leftFrame, rightFrame, scrollView, searchInput, contentLayout, animationView, iconImage, subtitleText, middleFrame, captionText, badgeImage, counterText, footerLayout, progressBar, listView, emptyText, tabLayout, toolbar, summaryText, bottomLayout, closeImage);
        }
        // Example: if every view through counterText is found but footerLayout is not, id is
        // ResourceIds.footerLayout, and the message carries that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
