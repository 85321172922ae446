/*
 * Inflates the go-to-page dialog layout and hands out its three required child views as typed
 * fields. inflate only builds the view tree and then defers to bind, which either finds every view
 * or throws, so a binding it returns never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binds the go-to-page dialog of the PDF viewer: the page number input and its OK and cancel buttons.
 */
public final class GoToPageDialogBinding implements ViewBinding {
@NonNull private final ConstraintLayout root;
@NonNull public final EditText pageInput;
@NonNull public final MaterialButton okButton;
@NonNull public final MaterialButton cancelButton;
private GoToPageDialogBinding(@NonNull ConstraintLayout root, @NonNull EditText pageInput,
@NonNull MaterialButton okButton, @NonNull MaterialButton cancelButton) {
this.root = root;
this.pageInput = pageInput;
this.okButton = okButton;
this.cancelButton = cancelButton;
}
@Override
@NonNull public ConstraintLayout getRoot() {
return root;
}
/**
 * The one-argument form inflates with no parent and leaves the view detached.
 */
public static GoToPageDialogBinding inflate(LayoutInflater inflater) {return inflate(inflater, null, false);}
public static GoToPageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
// The view is inflated unattached and added afterwards, so it joins parent only when
// attachToParent asks for it. A null parent with attachToParent true fails at addView.
View root = inflater.inflate(LayoutIds.goToPageDialog, parent, false);
if (attachToParent) parent.addView(root);
return bind(root);
}
public static GoToPageDialogBinding bind(View rootView) {
int id;
// The labeled block lets each failed lookup break out while id still holds the id that was not
// found.
missingId: {
id = ResourceIds.goToPageInput; EditText pageInput = ViewBindings.findChildViewById(rootView, id);
if (pageInput == null) break missingId;
id = ResourceIds.goToPageOk; MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
if (okButton == null) break missingId;
id = ResourceIds.goToPageCancel; MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
if (cancelButton == null) break missingId;
// The cast assumes the layout's root view is a ConstraintLayout.
return new GoToPageDialogBinding((ConstraintLayout) rootView, pageInput, okButton, cancelButton);
}
// id names the first view not found: if goToPageOk is missing, for example, the message carries
// that resource's name.
String resourceName = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
