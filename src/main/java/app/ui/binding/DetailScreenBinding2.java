/*
 * Binds the detail screen layout to 34 public fields. Thirty-three of them are views found by
 * resource id, and one is a ShimmerPlaceholderBinding built over a further found view. inflate
 * creates the layout and calls bind, which looks up every child in one fixed sequence and stops at
 * the first that is absent. The constructor then stores each found view into a field whose name
 * differs from the id it came from, so the field comments give each field's source id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DetailScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view with ResourceIds.actionOne.
   */
  @NonNull
  public final MaterialButton aiExpertButtonTranslation;

  /**
   * Set from the view with ResourceIds.actionTwo.
   */
  @NonNull
  public final MaterialButton aiExpertButton2Translation;

  /**
   * Set from the view with ResourceIds.avatar.
   */
  @NonNull
  public final ShapeableImageView CameraBtn;

  /**
   * Set from the view with ResourceIds.banner.
   */
  @NonNull
  public final ShapeableImageView HistoryBtn;

  /**
   * Set from the view with ResourceIds.badge.
   */
  @NonNull
  public final ImageView pastButton;

  /**
   * Set from the view with ResourceIds.confirmButton.
   */
  @NonNull
  public final MaterialButton coinButtonNewTranslation;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Set from the view with ResourceIds.checkIcon.
   */
  @NonNull
  public final ImageView speakOutPutButtonTranslator;

  /**
   * Set from the view with ResourceIds.closeIcon.
   */
  @NonNull
  public final ImageView copyOutPutButtonTranslator;

  /**
   * Set from the view with ResourceIds.groupOne.
   */
  @NonNull
  public final Group afterTranslationGroup;

  @NonNull
  public final Group groupTwo;

  /**
   * Set from the view with ResourceIds.headerImage.
   */
  @NonNull
  public final ShapeableImageView favouriteBtn;

  /**
   * Set from the view with ResourceIds.inputField.
   */
  @NonNull
  public final TextInputEditText translatorInputView;

  /**
   * Set from the view with ResourceIds.label1.
   */
  @NonNull
  public final MaterialTextView translationOutputTV;

  /**
   * Set from the view with ResourceIds.label2.
   */
  @NonNull
  public final MaterialTextView resultFromTV;

  /**
   * Set from the view with ResourceIds.label3.
   */
  @NonNull
  public final MaterialTextView resultToTV;

  /**
   * Set from the view with ResourceIds.label4.
   */
  @NonNull
  public final MaterialTextView btnClear;

  /**
   * Set from the view with ResourceIds.leftIcon.
   */
  @NonNull
  public final ImageView favouriteButtonTranslator;

  /**
   * Set from the view with ResourceIds.logoImage.
   */
  @NonNull
  public final ImageView zoomIconButtonTranslator;

  /**
   * Set from the view with ResourceIds.rightIcon.
   */
  @NonNull
  public final ImageView shareOutputButtonTranslator;

  /**
   * Set from the view with ResourceIds.frame.
   */
  @NonNull
  public final FrameLayout adsView;

  /**
   * Built by ShimmerPlaceholderBinding.bind over the view with ResourceIds.footer; it is a
   * binding, not a view.
   */
  @NonNull
  public final ShimmerPlaceholderBinding loadingShimmer;

  /**
   * Set from the view with ResourceIds.thumbnailOne.
   */
  @NonNull
  public final ShapeableImageView MicBtn;

  /**
   * Set from the view with ResourceIds.photoOne.
   */
  @NonNull
  public final ShapeableImageView swapBtnNewTranslation;

  /**
   * Set from the view with ResourceIds.photoTwo.
   */
  @NonNull
  public final ShapeableImageView speakIconInputButtonTranslator;

  /**
   * Set from the view with ResourceIds.previewImage.
   */
  @NonNull
  public final ShapeableImageView copyInputButtonTranslator;

  /**
   * Set from the view with ResourceIds.iconImage.
   */
  @NonNull
  public final ImageView dictionaryButtonTranslator;

  /**
   * Set from the view with ResourceIds.primaryButton.
   */
  @NonNull
  public final MaterialButton translationButtonMain;

  /**
   * Set from the view with ResourceIds.secondaryButton.
   */
  @NonNull
  public final MaterialButton btnNewTranslation;

  /**
   * Set from the view with ResourceIds.titleOne.
   */
  @NonNull
  public final MaterialTextView translateFromTV;

  /**
   * Set from the view with ResourceIds.titleTwo.
   */
  @NonNull
  public final MaterialTextView translateToTV;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialDivider bottomDivider;

  /**
   * Set from the view with ResourceIds.topDivider.
   */
  @NonNull
  public final MaterialDivider outputDivider;

  /**
   * Parameters are named after their lookup ids, and the body maps each one to its differently
   * named field. Callers must pass views in this exact positional order, since many parameters
   * share a type and a swapped pair would still compile.
   */
  private DetailScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionOne,
      @NonNull MaterialButton actionTwo, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView banner, @NonNull ImageView badge,
      @NonNull MaterialButton confirmButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView checkIcon, @NonNull ImageView closeIcon, @NonNull Group groupOne,
      @NonNull Group groupTwo, @NonNull ShapeableImageView headerImage,
      @NonNull TextInputEditText inputField, @NonNull MaterialTextView label1,
      @NonNull MaterialTextView label2, @NonNull MaterialTextView label3,
      @NonNull MaterialTextView label4, @NonNull ImageView leftIcon, @NonNull ImageView logoImage,
      @NonNull ImageView rightIcon, @NonNull FrameLayout frame,
      @NonNull ShimmerPlaceholderBinding footer, @NonNull ShapeableImageView thumbnailOne,
      @NonNull ShapeableImageView photoOne, @NonNull ShapeableImageView photoTwo,
      @NonNull ShapeableImageView previewImage, @NonNull ImageView iconImage,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialTextView titleOne, @NonNull MaterialTextView titleTwo,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialDivider bottomDivider,
      @NonNull MaterialDivider topDivider) {
    this.rootView = rootView;
    this.aiExpertButtonTranslation = actionOne;
    this.aiExpertButton2Translation = actionTwo;
    this.CameraBtn = avatar;
    this.HistoryBtn = banner;
    this.pastButton = badge;
    this.coinButtonNewTranslation = confirmButton;
    this.contentLayout = contentLayout;
    this.speakOutPutButtonTranslator = checkIcon;
    this.copyOutPutButtonTranslator = closeIcon;
    this.afterTranslationGroup = groupOne;
    this.groupTwo = groupTwo;
    this.favouriteBtn = headerImage;
    this.translatorInputView = inputField;
    this.translationOutputTV = label1;
    this.resultFromTV = label2;
    this.resultToTV = label3;
    this.btnClear = label4;
    this.favouriteButtonTranslator = leftIcon;
    this.zoomIconButtonTranslator = logoImage;
    this.shareOutputButtonTranslator = rightIcon;
    this.adsView = frame;
    this.loadingShimmer = footer;
    this.MicBtn = thumbnailOne;
    this.swapBtnNewTranslation = photoOne;
    this.speakIconInputButtonTranslator = photoTwo;
    this.copyInputButtonTranslator = previewImage;
    this.dictionaryButtonTranslator = iconImage;
    this.translationButtonMain = primaryButton;
    this.btnNewTranslation = secondaryButton;
    this.translateFromTV = titleOne;
    this.translateToTV = titleTwo;
    this.toolbar = toolbar;
    this.bottomDivider = bottomDivider;
    this.outputDivider = topDivider;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without attaching. addView attaches
    // when asked and throws NullPointerException for a null parent.
    View root = inflater.inflate(LayoutIds.detailScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written here, not in field or constructor order. A break leaves
        // id at the first absent view, so when several are missing only the earliest is reported;
        // for example, missing both banner and checkIcon reports banner.
        missingId: {
            id = ResourceIds.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

            id = ResourceIds.banner;
            ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

            id = ResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

            id = ResourceIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

            id = ResourceIds.actionOne;
            MaterialButton actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

            id = ResourceIds.actionTwo;
            MaterialButton actionTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

            id = ResourceIds.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

            id = ResourceIds.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

            id = ResourceIds.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

            id = ResourceIds.previewImage;
            ShapeableImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

            id = ResourceIds.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

            id = ResourceIds.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

            id = ResourceIds.topDivider;
            MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

            id = ResourceIds.bottomDivider;
            MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

            id = ResourceIds.photoOne;
            ShapeableImageView photoOne = ViewBindings.findChildViewById(rootView, id);
      if (photoOne == null) {
        break missingId;
      }

            id = ResourceIds.photoTwo;
            ShapeableImageView photoTwo = ViewBindings.findChildViewById(rootView, id);
      if (photoTwo == null) {
        break missingId;
      }

            id = ResourceIds.groupOne;
            Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

            id = ResourceIds.titleOne;
            MaterialTextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

            id = ResourceIds.groupTwo;
            Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

            id = ResourceIds.titleTwo;
            MaterialTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

            id = ResourceIds.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

            id = ResourceIds.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

            id = ResourceIds.footer;
            // Taken as a plain View, so any view type is accepted under this id; the found view is
            // then passed to ShimmerPlaceholderBinding.bind.
            View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining eleven lookups. Any exception it throws
      // propagates directly, surfacing ahead of any later missing id and bypassing the missingId
      // exit.
      ShimmerPlaceholderBinding footer = ShimmerPlaceholderBinding.bind(footerView);

            id = ResourceIds.thumbnailOne;
            ShapeableImageView thumbnailOne = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailOne == null) {
        break missingId;
      }

            id = ResourceIds.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

            id = ResourceIds.headerImage;
            ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

            id = ResourceIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

            id = ResourceIds.label1;
            MaterialTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

            id = ResourceIds.label2;
            MaterialTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

            id = ResourceIds.label3;
            MaterialTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

            id = ResourceIds.label4;
            MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

            id = ResourceIds.inputField;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

            id = ResourceIds.checkIcon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeed; the root cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new DetailScreenBinding2((ConstraintLayout) rootView, actionOne, actionTwo, avatar,
          banner, badge, confirmButton, contentLayout, checkIcon, closeIcon, groupOne, groupTwo,
          headerImage, inputField, label1, label2, label3, label4, leftIcon, logoImage, rightIcon,
          frame, footer, thumbnailOne, photoOne, photoTwo, previewImage, iconImage, primaryButton,
          secondaryButton, titleOne, titleTwo, toolbar, bottomDivider, topDivider);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
