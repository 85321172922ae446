/*
 * Binds the camera capture screen by inflating its layout on request and looking up sixteen
 * required child views by id. The views are kept in typed final fields next to the root
 * ConstraintLayout. inflate passes the new view straight to bind, which walks the ids in a fixed
 * order and hands the found views to the private constructor. The first missing id ends the walk
 * with a NullPointerException naming it. The constructor's parameters are named after the ids that
 * were searched, while the public fields have other names, so the constructor body is where each
 * field is tied to its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.otaliastudios.cameraview.CameraView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/** View binding for the camera capture layout. */
public final class CameraCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the FrameLayout found under ResourceIds.container.
   */
  @NonNull
  public final FrameLayout adsViewBanner;

  /**
   * Holds the FrameLayout found under ResourceIds.cropContainer.
   */
  @NonNull
  public final FrameLayout adsView;

  /**
   * Holds the ImageView found under ResourceIds.previewImage.
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * Holds the ImageView found under ResourceIds.gettPicture.
   */
  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Holds the ProgressBar found under ResourceIds.progress.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Holds the ConstraintLayout found under ResourceIds.resultLayout.
   */
  @NonNull
  public final ConstraintLayout cropViewParent;

  @NonNull
  public final MaterialButton retakeButton;

  /**
   * Holds the MaterialButton found under ResourceIds.saveButton.
   */
  @NonNull
  public final MaterialButton translateImageBtn;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * The argument order must match the order in which bind passes its lookups. The two
   * FrameLayouts, several ImageViews and three MaterialButtons share types, so swapping same-typed
   * arguments still compiles but stores views in the wrong fields.
   */
  private CameraCaptureBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout cameraContainer, @NonNull FrameLayout cropContainer,
      @NonNull ImageView previewImage, @NonNull ImageView overlayImage,
      @NonNull CameraView cameraView, @NonNull CropImageView cropView,
      @NonNull ConstraintLayout controlsLayout, @NonNull ImageView flashIcon,
      @NonNull ImageView switchIcon, @NonNull LinearLayout bottomBar,
      @NonNull ProgressBar progress, @NonNull ImageView thumbnail,
      @NonNull ConstraintLayout resultLayout, @NonNull MaterialButton retakeButton,
      @NonNull MaterialButton saveButton, @NonNull MaterialButton doneButton) {
    this.root = root;
    this.adsViewBanner = cameraContainer;
    this.adsView = cropContainer;
    this.backBtn = previewImage;
    this.overlayImage = overlayImage;
    this.cameraView = cameraView;
    this.cropView = cropView;
    this.controlsLayout = controlsLayout;
    this.flashIcon = flashIcon;
    this.switchIcon = switchIcon;
    this.bottomBar = bottomBar;
    this.progressBar1 = progress;
    this.thumbnail = thumbnail;
    this.cropViewParent = resultLayout;
    this.retakeButton = retakeButton;
    this.translateImageBtn = saveButton;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attachToRoot false, so it can still supply layout
    // parameters for the new root while attaching stays under this method's control below.
    View root = inflater.inflate(LayoutIds.cameraCapture, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView. With a
    // parent, the view is attached before bind runs, so a missing child id fails after the root
    // has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, so a break out of the labeled block leaves id pointing at the
   * first view that was not found.
   */
  @NonNull
  public static CameraCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = ResourceIds.cropContainer;
      FrameLayout cropContainer = ViewBindings.findChildViewById(rootView, id);
      if (cropContainer == null) {
        break missingId;
      }

      id = ResourceIds.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ResourceIds.gettPicture;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = ResourceIds.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = ResourceIds.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = ResourceIds.controlsLayout;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ResourceIds.flashIcon;
      ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = ResourceIds.switchIcon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = ResourceIds.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.resultLayout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = ResourceIds.retakeButton;
      MaterialButton retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = ResourceIds.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new CameraCaptureBinding((ConstraintLayout) rootView, cameraContainer, cropContainer,
          previewImage, overlayImage, cameraView, cropView, controlsLayout, flashIcon, switchIcon,
          bottomBar, progress, thumbnail, resultLayout, retakeButton, saveButton, doneButton);
    }
    // Example: if the thumbnail lookup returns null, the eleven lookups before it have succeeded
    // and id equals ResourceIds.thumbnail, so the exception message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
