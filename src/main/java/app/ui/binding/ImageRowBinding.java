/*
 * Binds the seven required children of the image row layout: a frame, three images, a button and
 * two texts. inflate builds the tree from LayoutIds.imageRow, with no parent in the one-argument
 * form, and passes it to bind. bind resolves the children in field order and constructs the
 * binding only when all seven exist, so every public field is non-null once an instance is
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

//@formatter:off

public final class ImageRowBinding implements ViewBinding {
	
	@NonNull
	private final ConstraintLayout root;
	
	@NonNull
	public final FrameLayout container;
	
	@NonNull
	public final ImageView imageOne;
	
	@NonNull
	public final ImageView imageTwo;
	
	@NonNull
	public final MaterialButton buttonOne;
	
	@NonNull
	public final ImageView imageThree;
	
	@NonNull
	public final MaterialTextView textOne;
	
	@NonNull
	public final MaterialTextView textTwo;
	
	private ImageRowBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull MaterialButton buttonOne, @NonNull ImageView imageThree, @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo) {
		this.root = root;
		this.container = container;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.buttonOne = buttonOne;
		this.imageThree = imageThree;
		this.textOne = textOne;
		this.textTwo = textTwo;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
	
	@NonNull
	public static ImageRowBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in a fixed order and stop at the first miss, so only one missing ID is
		// reported even when several are absent; id then holds that ID for the message.
		missingId:
		{
			id = ResourceIds.frameContainer;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) break missingId;
			
			id = ResourceIds.imageRowImage;
			ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
			if (imageOne == null) break missingId;
			
			// This lookup returns the first view under rootView carrying ResourceIds.image, so the
			// ID must occur only once in this layout for the intended view to be bound.
			id = ResourceIds.image;
			ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
			if (imageTwo == null) break missingId;
			
			id = ResourceIds.actionButton;
			MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
			if (buttonOne == null) break missingId;
			
			id = ResourceIds.imageRowExtraImage;
			ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
			if (imageThree == null) break missingId;
			
			id = ResourceIds.primaryText;
			MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
			if (textOne == null) break missingId;
			
			id = ResourceIds.secondaryText;
			MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
			if (textTwo == null) break missingId;
			
			return new ImageRowBinding((ConstraintLayout) rootView, container, imageOne, imageTwo, buttonOne, imageThree, textOne, textTwo);
		}
		// getResourceName gives the full package:type/entry name, which is appended to the message
		// of the NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflated root gets no layout params from a container and is not
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent is passed only so that its layout params apply; adding is done separately so bind
		// still receives the layout root rather than the parent.
		View root = inflater.inflate(LayoutIds.imageRow, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	
}
