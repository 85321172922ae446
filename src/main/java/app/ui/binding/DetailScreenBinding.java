/*
 * Gives typed access to the fifteen named child views of a detail screen whose root is a
 * ConstraintLayout. Callers either inflate the screen's layout through inflate, which may attach
 * it to a parent before binding, or hand an existing root to bind. Both paths end in bind, which
 * looks every child up in a fixed order. It either returns a binding with all fields set or throws
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class DetailScreenBinding implements ViewBinding {
    /**
     * The root is private; getRoot returns it as a ConstraintLayout, narrowing the View type that
     * the ViewBinding interface declares.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    public final ConstraintLayout innerLayout;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final ImageView firstImage;
    public final MaterialButton firstButton;
    public final ProgressBar firstProgress;
    public final MaterialButton secondButton;
    public final ImageView secondImage;
    public final Toolbar toolbar;
    public final MaterialButton thirdButton;
    public final MaterialTextView thirdText;
    public final ProgressBar secondProgress;
    public final MaterialTextView fourthText;
    public final ConstraintLayout bottomLayout;

    private DetailScreenBinding(ConstraintLayout rootView, FrameLayout frameLayout,
        ConstraintLayout innerLayout, MaterialTextView firstText,
        MaterialTextView secondText, ImageView firstImage,
        MaterialButton firstButton, ProgressBar firstProgress,
        MaterialButton secondButton, ImageView secondImage,
        Toolbar toolbar, MaterialButton thirdButton,
        MaterialTextView thirdText, ProgressBar secondProgress,
        MaterialTextView fourthText, ConstraintLayout bottomLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.innerLayout = innerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstImage = firstImage;
        this.firstButton = firstButton;
        this.firstProgress = firstProgress;
        this.secondButton = secondButton;
        this.secondImage = secondImage;
        this.toolbar = toolbar;
        this.thirdButton = thirdButton;
        this.thirdText = thirdText;
        this.secondProgress = secondProgress;
        this.fourthText = fourthText;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the inflater use parent to build layout params
        // for the root without adding it. The root is then added at most once, by the branch
        // below.
        View root = inflater.inflate(LayoutIds.documentScreen, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a child is missing, the root stays added to
            // parent even though the exception propagates to the caller.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailScreenBinding bind(View rootView) {
        // id of the first required child view that could not be found
        int id;
        // A break from this labeled block always follows an assignment to id, so the throw after
        // the block has the id of the first child that failed.
        missingId: {
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, ResourceIds.frameLayout);
            if (frameLayout == null) {
                id = ResourceIds.frameLayout;
                break missingId;
            }
            // innerLayout is a nested ConstraintLayout found by id and is separate from the root,
            // which is cast only at the return below.
            ConstraintLayout innerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, ResourceIds.innerLayout);
            if (innerLayout == null) {
                id = ResourceIds.innerLayout;
                break missingId;
            }
            MaterialTextView firstText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.detailFirstText);
            if (firstText == null) {
                id = ResourceIds.detailFirstText;
                break missingId;
            }
            MaterialTextView secondText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.detailSecondText);
            if (secondText == null) {
                id = ResourceIds.detailSecondText;
                break missingId;
            }
            ImageView firstImage = (ImageView)ViewBindings.findChildViewById(rootView, ResourceIds.firstImage);
            if (firstImage == null) {
                id = ResourceIds.firstImage;
                break missingId;
            }
            MaterialButton firstButton = (MaterialButton)ViewBindings.findChildViewById(rootView, ResourceIds.firstButton);
            if (firstButton == null) {
                id = ResourceIds.firstButton;
                break missingId;
            }
            // A view found under this id but of a type other than ProgressBar fails the cast with
            // ClassCastException, which is not caught here.
            ProgressBar firstProgress = (ProgressBar)ViewBindings.findChildViewById(rootView, ResourceIds.firstProgress);
            if (firstProgress == null) {
                id = ResourceIds.firstProgress;
                break missingId;
            }
            MaterialButton secondButton = (MaterialButton)ViewBindings.findChildViewById(rootView, ResourceIds.secondButton);
            if (secondButton == null) {
                id = ResourceIds.secondButton;
                break missingId;
            }
            ImageView secondImage = (ImageView)ViewBindings.findChildViewById(rootView, ResourceIds.secondImage);
            if (secondImage == null) {
                id = ResourceIds.secondImage;
                break missingId;
            }
            // The cast is to the androidx appcompat Toolbar, so a framework android.widget.Toolbar
            // under this id would throw ClassCastException.
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, ResourceIds.detailToolbar);
            if (toolbar == null) {
                id = ResourceIds.detailToolbar;
                break missingId;
            }
            MaterialButton thirdButton = (MaterialButton)ViewBindings.findChildViewById(rootView, ResourceIds.thirdButton);
            if (thirdButton == null) {
                id = ResourceIds.thirdButton;
                break missingId;
            }
            MaterialTextView thirdText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.thirdText);
            if (thirdText == null) {
                id = ResourceIds.thirdText;
                break missingId;
            }
            ProgressBar secondProgress = (ProgressBar)ViewBindings.findChildViewById(rootView, ResourceIds.secondProgress);
            if (secondProgress == null) {
                id = ResourceIds.secondProgress;
                break missingId;
            }
            MaterialTextView fourthText = (MaterialTextView)ViewBindings.findChildViewById(rootView, ResourceIds.fourthText);
            if (fourthText == null) {
                id = ResourceIds.fourthText;
                break missingId;
            }
            // bottomLayout is the last check, so if it alone is missing, fourteen lookups have
            // already run before the failure is reported.
            ConstraintLayout bottomLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, ResourceIds.detailBottomLayout);
            if (bottomLayout == null) {
                id = ResourceIds.detailBottomLayout;
                break missingId;
            }
            // Arguments follow the constructor's parameter order exactly. The types alone would
            // not catch a swap between same-typed views such as firstText and secondText.
            return new DetailScreenBinding((ConstraintLayout) rootView, frameLayout, innerLayout, firstText, secondText, firstImage, firstButton, firstProgress, secondButton, secondImage, toolbar, thirdButton, thirdText, secondProgress, fourthText, bottomLayout);
        }
        // Example: with frameLayout and innerLayout present but detailFirstText absent, the block
        // breaks at the third check. id then holds ResourceIds.detailFirstText, and its resource
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
