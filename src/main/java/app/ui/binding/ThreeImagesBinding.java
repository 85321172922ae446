/*
 * Binds the eight required children of the three-images layout: a frame, three images, two buttons
 * and two texts. inflate builds the tree from LayoutIds.threeImages and passes it to bind. bind
 * checks every child in order and constructs the binding only when none is missing, so all public
 * fields stay non-null for the binding's life.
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

public final class ThreeImagesBinding implements ViewBinding {
	
	/**
	 * Kept private and exposed through getRoot with the ConstraintLayout type.
	 */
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
	public final MaterialButton buttonTwo;
	
	@NonNull
	public final MaterialTextView textOne;
	
	@NonNull
	public final MaterialTextView textTwo;
	
	private ThreeImagesBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull MaterialButton buttonOne, @NonNull ImageView imageThree, @NonNull MaterialButton buttonTwo, @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo) {
		this.root = root;
		this.container = container;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.buttonOne = buttonOne;
		this.imageThree = imageThree;
		this.buttonTwo = buttonTwo;
		this.textOne = textOne;
		this.textTwo = textTwo;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
	
	@NonNull
	public static ThreeImagesBinding bind(@NonNull View rootView) {
		int id;
		// The labelled block lets one throw path serve all eight lookups: each null check breaks
		// out with id naming that child, and reaching the return means all were found.
		missingId:
		{
			id = ResourceIds.frameContainer;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) break missingId;
			
			id = ResourceIds.threeImagesImage;
			ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
			if (imageOne == null) break missingId;
			
			// imageTwo uses the shared ResourceIds.image while imageOne and imageThree use IDs
			// specific to this layout; the first view found under rootView with each ID is the one
			// bound.
			id = ResourceIds.image;
			ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
			if (imageTwo == null) break missingId;
			
			id = ResourceIds.actionButton;
			MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
			if (buttonOne == null) break missingId;
			
			id = ResourceIds.threeImagesExtraImage;
			ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
			if (imageThree == null) break missingId;
			
			// buttonTwo is checked after imageThree, so if both are absent the message names
			// ResourceIds.threeImagesExtraImage.
			id = ResourceIds.secondaryButton;
			MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
			if (buttonTwo == null) break missingId;
			
			id = ResourceIds.primaryText;
			MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
			if (textOne == null) break missingId;
			
			id = ResourceIds.secondaryText;
			MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
			if (textTwo == null) break missingId;
			
			return new ThreeImagesBinding((ConstraintLayout) rootView, container, imageOne, imageTwo, buttonOne, imageThree, buttonTwo, textOne, textTwo);
		}
		// Builds the message from the full resource name of id and reports the missing view as a
		// NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static ThreeImagesBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ThreeImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching by hand after an unattached inflate keeps bind receiving the layout root; a
		// true flag with a null parent fails at addView.
		View root = inflater.inflate(LayoutIds.threeImages, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	
}
