/*
 * Holds typed references to the four child views of a row whose root is a ConstraintLayout, so
 * callers reach them through fields instead of repeated lookups. The constructor is private, so
 * the static bind method is the only way to build one. bind looks up each child under the given
 * root and either returns a fully populated binding or throws, naming the first child it could not
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources.ResourceIds;

public final class ButtonRowBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which the ViewBinding interface requires.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final ImageView iconImage;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    private ButtonRowBinding(ConstraintLayout rootView, MaterialButton actionButton,
        ImageView iconImage, MaterialTextView titleText,
        MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout; otherwise the final cast throws ClassCastException, and
     * only after all four children were found.
     */
    public static ButtonRowBinding bind(View rootView) {
        // id of the first required child view that could not be found
        int id;
        // Each failed lookup stores its id and breaks out of this labeled block, skipping the
        // return and landing on the throw below. The block can only end by return or break, which
        // is what lets the compiler treat id as assigned there.
        missingId: {
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(
                    rootView, ResourceIds.buttonRowAction);
            if (actionButton == null) {
                id = ResourceIds.buttonRowAction;
                break missingId;
            }
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(
                    rootView, ResourceIds.buttonRowIcon);
            if (iconImage == null) {
                id = ResourceIds.buttonRowIcon;
                break missingId;
            }
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(
                    rootView, ResourceIds.buttonRowTitle);
            if (titleText == null) {
                id = ResourceIds.buttonRowTitle;
                break missingId;
            }
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(
                    rootView, ResourceIds.buttonRowSubtitle);
            if (subtitleText == null) {
                id = ResourceIds.buttonRowSubtitle;
                break missingId;
            }
            return new ButtonRowBinding((ConstraintLayout) rootView, actionButton, iconImage,
                titleText, subtitleText);
        }
        // Example: if the button is found but the icon is not, id holds buttonRowIcon and the
        // message ends with that id's full resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
