/*
 * Binds the content screen layout: a ConstraintLayout holding a toolbar, a list, a text input,
 * buttons, images, a Flow helper, a Lottie animation and text views. inflate builds the view tree
 * and passes it to bind, which checks thirteen required children one after another and constructs
 * the binding only when all are present. Field names do not follow the lookup names. The
 * constructor assigns each parameter to a field by position, so trace a field through that mapping
 * to find its ResourceIds constant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ContentScreenBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
     * type.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton coinButtonAiChat;
    /**
     * Typed as TextView and filled from ResourceIds.contentIconImage; the lookup casts to
     * TextView, so the layout element must be a TextView or a subclass.
     */
    public final TextView iconImage;
    public final MaterialDivider divider;
    /**
     * Holds the Flow helper found under ResourceIds.contentFlow; Flow is a view, so it is found by
     * the same child lookup as ordinary widgets.
     */
    public final Flow emptyFlowLayoutAiChat;
    public final LottieAnimationView animationView;
    public final MaterialTextView emptyTVAiChat;
    public final TextInputEditText inputEditTextAiChat;
    public final MaterialButton deleteButtonAiChat;
    public final ImageView micButtonAiChat;
    public final RecyclerView recyclerAiChat;
    public final MaterialTextView captionText;
    public final ImageView cornerImage;
    public final Toolbar toolbarAiChat;
    /**
     * Parameters are named after the lookups in bind and fields after something else; for instance
     * footerButton becomes deleteButtonAiChat and badgeImage becomes micButtonAiChat. Reordering
     * one list without the other swaps views of the same type without any error.
     */
    private ContentScreenBinding(ConstraintLayout rootView, MaterialButton actionButton, TextView iconImage, MaterialDivider divider, Flow flowLayout, LottieAnimationView animationView, MaterialTextView messageText, TextInputEditText inputText, MaterialButton footerButton, ImageView badgeImage, RecyclerView itemList, MaterialTextView captionText, ImageView cornerImage, Toolbar toolbar) {
        this.rootView = rootView;
        this.coinButtonAiChat = actionButton;
        this.iconImage = iconImage;
        this.divider = divider;
        this.emptyFlowLayoutAiChat = flowLayout;
        this.animationView = animationView;
        this.emptyTVAiChat = messageText;
        this.inputEditTextAiChat = inputText;
        this.deleteButtonAiChat = footerButton;
        this.micButtonAiChat = badgeImage;
        // The RecyclerView from ResourceIds.contentItemList; this class sets no adapter or layout
        // manager on it.
        this.recyclerAiChat = itemList;
        this.captionText = captionText;
        this.cornerImage = cornerImage;
        this.toolbarAiChat = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply the root's layout params without
        // adding the root. addView below attaches it only on request and needs a non-null parent
        // when attachToParent is true.
        View view = inflater.inflate(LayoutIds.contentScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Thirteen nested null checks, each preceded by reassigning id. The innermost construction
     * runs only when every lookup succeeded, and any null falls through to the throw with id
     * naming the missing view.
     */
    public static ContentScreenBinding bind(@NonNull View view) {
        int id = ResourceIds.contentActionButton;
        // Lookups search the children of view rather than view itself, returning null when no
        // descendant has the ID.
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.contentIconImage;
            TextView iconImage = (TextView) ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = ResourceIds.contentDivider;
                MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = ResourceIds.contentFlow;
                    Flow flowLayout = (Flow) ViewBindings.findChildViewById(view, id);
                    if (flowLayout != null) {
                        id = ResourceIds.contentAnimation;
                        // A missing animation stops the chain here even if every later view
                        // exists, because later IDs are never looked up.
                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                        if (animationView != null) {
                            id = ResourceIds.contentMessageText;
                            MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (messageText != null) {
                                id = ResourceIds.contentInputText;
                                TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                if (inputText != null) {
                                    id = ResourceIds.contentFooterButton;
                                    MaterialButton footerButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                    if (footerButton != null) {
                                        id = ResourceIds.contentBadgeImage;
                                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (badgeImage != null) {
                                            id = ResourceIds.contentItemList;
                                            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (itemList != null) {
                                                id = ResourceIds.contentCaptionText;
                                                MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (captionText != null) {
                                                    id = ResourceIds.contentCornerImage;
                                                    ImageView cornerImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (cornerImage != null) {
                                                        id = ResourceIds.contentToolbar;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                        if (toolbar != null) {
                                                            // Argument order must match the constructor's
                                                            // parameter order; the cast root becomes rootView.
                                                            return new ContentScreenBinding(
                                                                    (ConstraintLayout) view,
                                                                    actionButton,
                                                                    iconImage,
                                                                    divider,
                                                                    flowLayout,
                                                                    animationView,
                                                                    messageText,
                                                                    inputText,
                                                                    footerButton,
                                                                    badgeImage,
                                                                    itemList,
                                                                    captionText,
                                                                    cornerImage,
                                                                    toolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything up to the input field resolves but contentFooterButton does not,
        // id was last set to that constant and the exception names its resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
