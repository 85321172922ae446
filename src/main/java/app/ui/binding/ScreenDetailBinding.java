/*
 * Gives typed, final references to the thirty-eight required views of a detail screen layout
 * rooted in a ConstraintLayout: seven MaterialDividers, seven nested ConstraintLayouts, two
 * FrameLayouts, fourteen ShapeableImageViews, seven MaterialTextViews and a MaterialToolbar.
 * inflate builds the tree and delegates to bind. bind looks up each child by resource id in one
 * fixed sequence, then either constructs the binding from all of them or throws, naming the first
 * id that had no view. The holder stores only these references, so two bind calls on one root
 * yield bindings that point at the same view objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ScreenDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the View handed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider firstDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final MaterialDivider secondDivider;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final MaterialDivider thirdDivider;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final MaterialDivider fourthDivider;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final MaterialDivider frameDivider;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final ShapeableImageView imageFour;

  @NonNull
  public final MaterialDivider fifthDivider;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final MaterialDivider sixthDivider;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final ShapeableImageView imageFive;

  @NonNull
  public final ShapeableImageView imageSix;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final ShapeableImageView imageSeven;

  @NonNull
  public final ShapeableImageView imageEight;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final ShapeableImageView imageNine;

  @NonNull
  public final ShapeableImageView imageTen;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final ShapeableImageView imageEleven;

  @NonNull
  public final ShapeableImageView imageTwelve;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ShapeableImageView imageThirteen;

  @NonNull
  public final ShapeableImageView imageFourteen;

  /**
   * Parameters arrive in the same order as the lookups in bind. Many share a type, so swapping two
   * arguments of the same class compiles without error and binds the wrong view to a field.
   */
  private ScreenDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialDivider firstDivider,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull MaterialDivider secondDivider, @NonNull ConstraintLayout thirdLayout,
      @NonNull MaterialDivider thirdDivider, @NonNull ConstraintLayout fourthLayout,
      @NonNull MaterialDivider fourthDivider, @NonNull ConstraintLayout fifthLayout,
      @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame,
      @NonNull MaterialDivider frameDivider, @NonNull ShapeableImageView imageOne,
      @NonNull ShapeableImageView imageTwo, @NonNull MaterialTextView titleText,
      @NonNull ShapeableImageView imageThree, @NonNull ShapeableImageView imageFour,
      @NonNull MaterialDivider fifthDivider, @NonNull ConstraintLayout sixthLayout,
      @NonNull MaterialTextView subtitleText, @NonNull ConstraintLayout seventhLayout,
      @NonNull MaterialDivider sixthDivider, @NonNull MaterialTextView captionText,
      @NonNull ShapeableImageView imageFive, @NonNull ShapeableImageView imageSix,
      @NonNull MaterialTextView textOne, @NonNull ShapeableImageView imageSeven,
      @NonNull ShapeableImageView imageEight, @NonNull MaterialTextView textTwo,
      @NonNull ShapeableImageView imageNine, @NonNull ShapeableImageView imageTen,
      @NonNull MaterialTextView textThree, @NonNull ShapeableImageView imageEleven,
      @NonNull ShapeableImageView imageTwelve, @NonNull MaterialTextView textFour,
      @NonNull MaterialToolbar toolbar, @NonNull ShapeableImageView imageThirteen,
      @NonNull ShapeableImageView imageFourteen) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.secondDivider = secondDivider;
    this.thirdLayout = thirdLayout;
    this.thirdDivider = thirdDivider;
    this.fourthLayout = fourthLayout;
    this.fourthDivider = fourthDivider;
    this.fifthLayout = fifthLayout;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.frameDivider = frameDivider;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.titleText = titleText;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.fifthDivider = fifthDivider;
    this.sixthLayout = sixthLayout;
    this.subtitleText = subtitleText;
    this.seventhLayout = seventhLayout;
    this.sixthDivider = sixthDivider;
    this.captionText = captionText;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.textOne = textOne;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.textTwo = textTwo;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.textThree = textThree;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.textFour = textFour;
    this.toolbar = toolbar;
    this.imageThirteen = imageThirteen;
    this.imageFourteen = imageFourteen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as it was passed to bind. When inflate ran with attachToParent
    // false, this view is not yet in any hierarchy and the caller has to add it.
    return rootView;
  }

  @NonNull
  public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout params for the new root,
    // which is added by hand when attachToParent is true. In that case parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds.screenDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout's own root, not parent, so the lookups run inside the new
    // tree even after it has been added.
    return bind(root);
  }

  /**
   * Can be called on any view tree inflated from this layout, not only from inflate. It only reads
   * views by id and changes none of them.
   */
  @NonNull
  public static ScreenDetailBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // Thirty-eight required children are checked in this sequence. findChildViewById skips the
      // root itself, so only descendants can satisfy these ids.
      id = ResourceIds.firstDivider;
      // The result type is inferred from the variable, so a view found under this id but of
      // another class throws ClassCastException on assignment instead of reaching the null check.
      MaterialDivider firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // Dividers and nested ConstraintLayouts alternate through the first nine checks. Reordering
      // them changes only which absent view is reported first, not the result when all are
      // present.
      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.secondDivider;
      MaterialDivider secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.thirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ResourceIds.thirdDivider;
      MaterialDivider thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = ResourceIds.fourthLayout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ResourceIds.fourthDivider;
      MaterialDivider fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = ResourceIds.fifthLayout;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ResourceIds.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      // rightFrame is read from the frameContainer id, not from an id named after the field.
      // ToolbarFrameBinding reads the same constant into its leftFrame, which does not conflict
      // because each bind searches only its own root.
      id = ResourceIds.frameContainer;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = ResourceIds.frameDivider;
      MaterialDivider frameDivider = ViewBindings.findChildViewById(rootView, id);
      if (frameDivider == null) {
        break missingId;
      }

      // From here on, text views sit between pairs of ShapeableImageViews in the check order, for
      // example imageOne and imageTwo before titleText. The constructor expects its arguments in
      // this same order.
      id = ResourceIds.imageOne;
      ShapeableImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.imageTwo;
      ShapeableImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.imageThree;
      ShapeableImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.imageFour;
      ShapeableImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // A second divider and layout run, from fifthDivider to sixthDivider, interrupts the image
      // and text checks, with subtitleText between sixthLayout and seventhLayout.
      id = ResourceIds.fifthDivider;
      MaterialDivider fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = ResourceIds.sixthLayout;
      ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.seventhLayout;
      ConstraintLayout seventhLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = ResourceIds.sixthDivider;
      MaterialDivider sixthDivider = ViewBindings.findChildViewById(rootView, id);
      if (sixthDivider == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.imageFive;
      ShapeableImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ResourceIds.imageSix;
      ShapeableImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ResourceIds.textOne;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.imageSeven;
      ShapeableImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = ResourceIds.imageEight;
      ShapeableImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = ResourceIds.textTwo;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageNine;
      ShapeableImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = ResourceIds.imageTen;
      ShapeableImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = ResourceIds.textThree;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.imageEleven;
      ShapeableImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = ResourceIds.imageTwelve;
      ShapeableImageView imageTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelve == null) {
        break missingId;
      }

      id = ResourceIds.textFour;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The toolbar is checked late, so if it and any earlier view are both missing, only the
      // earlier one appears in the exception message.
      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // imageThirteen and imageFourteen are the only views checked after the toolbar.
      id = ResourceIds.imageThirteen;
      ShapeableImageView imageThirteen = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteen == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all thirty-eight lookups returned
      // non-null views.
      id = ResourceIds.imageFourteen;
      ShapeableImageView imageFourteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFourteen == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found. The argument list must stay in
      // the constructor's parameter order.
      return new ScreenDetailBinding((ConstraintLayout) rootView, firstDivider, contentLayout,
          headerLayout, secondDivider, thirdLayout, thirdDivider, fourthLayout, fourthDivider,
          fifthLayout, leftFrame, rightFrame, frameDivider, imageOne, imageTwo, titleText,
          imageThree, imageFour, fifthDivider, sixthLayout, subtitleText, seventhLayout,
          sixthDivider, captionText, imageFive, imageSix, textOne, imageSeven, imageEight,
          textTwo, imageNine, imageTen, textThree, imageEleven, imageTwelve, textFour, toolbar,
          imageThirteen, imageFourteen);
    }
    // For example, if headerLayout is absent, id still holds ResourceIds.headerLayout here because
    // the break skipped every later assignment, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind either returns a fully populated binding or throws here, code that reads the
    // @NonNull fields never meets a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
