/*
 * Holds typed references to the five required children of an action panel whose root is a
 * ConstraintLayout. There is no inflate here, so callers must pass a view that was already
 * inflated elsewhere. The static bind looks each child up by id in a fixed order and builds the
 * immutable holder only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources.ResourceIds;

public final class ActionPanelBinding implements ViewBinding {
@NonNull private final ConstraintLayout root;
@NonNull public final MaterialButton primaryButton;
@NonNull public final MaterialButton secondaryButton;
@NonNull public final MaterialTextView titleText;
@NonNull public final MaterialTextView subtitleText;
@NonNull public final ImageView iconImage;
private ActionPanelBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton primaryButton,
@NonNull MaterialButton secondaryButton, @NonNull MaterialTextView titleText,
@NonNull MaterialTextView subtitleText, @NonNull ImageView iconImage) {
this.root = root;
this.primaryButton = primaryButton;
this.secondaryButton = secondaryButton;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.iconImage = iconImage;
}
@Override
@NonNull public ConstraintLayout getRoot() {
return root;
}
/**
 * Precondition: view must be a ConstraintLayout, or the cast at the end throws ClassCastException.
 * A missing child instead ends in a NullPointerException.
 */
public static ActionPanelBinding bind(View view) {
int id;
// id is reassigned before every lookup, so after a break it still holds the id of the first
// missing child. The lookups after that one are skipped.
missingId: {
id = ResourceIds.resId2131296486; MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
if (primaryButton == null) break missingId;
id = ResourceIds.resId2131297084; MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id);
if (secondaryButton == null) break missingId;
id = ResourceIds.resId2131297368; MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
if (titleText == null) break missingId;
id = ResourceIds.resId2131297474; MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
if (subtitleText == null) break missingId;
id = ResourceIds.resId2131297495; ImageView iconImage = ViewBindings.findChildViewById(view, id);
if (iconImage == null) break missingId;
return new ActionPanelBinding((ConstraintLayout) view, primaryButton, secondaryButton, titleText,
    subtitleText, iconImage);
}
// The numeric id is turned into its resource name for the message, so the failure names the layout
// entry rather than a bare integer.
String resourceName = view.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
