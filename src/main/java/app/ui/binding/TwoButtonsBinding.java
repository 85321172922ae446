/*
 * Binds the seven required children of the two-buttons layout: a frame, two images, two buttons
 * and two texts. The inflate overloads build the tree from LayoutIds.twoButtons and pass it to
 * bind, which looks up each child in field order and returns a binding only when all are present.
 * bind can also be called on its own for a tree inflated elsewhere.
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

public final class TwoButtonsBinding implements ViewBinding {
	
	@NonNull
	private final ConstraintLayout root;
	
	/**
	 * container is looked up by ResourceIds.frameContainer, not ResourceIds.container.
	 */
	@NonNull
	public final FrameLayout container;
	
	@NonNull
	public final ImageView imageOne;
	
	@NonNull
	public final ImageView imageTwo;
	
	@NonNull
	public final MaterialButton buttonOne;
	
	@NonNull
	public final MaterialButton buttonTwo;
	
	@NonNull
	public final MaterialTextView textOne;
	
	@NonNull
	public final MaterialTextView textTwo;
	
	private TwoButtonsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull MaterialButton buttonOne, @NonNull MaterialButton buttonTwo, @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo) {
		this.root = root;
		this.container = container;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.buttonOne = buttonOne;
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
	public static TwoButtonsBinding bind(@NonNull View rootView) {
		int id;
		// On failure, id is left on the child that was not found; with both images found but
		// ResourceIds.button absent, the thrown message carries that ID's full resource name and
		// the remaining lookups are skipped.
		missingId:
		{
			id = ResourceIds.frameContainer;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) break missingId;
			
			id = ResourceIds.twoButtonsImage;
			ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
			if (imageOne == null) break missingId;
			
			id = ResourceIds.image;
			ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
			if (imageTwo == null) break missingId;
			
			id = ResourceIds.button;
			MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
			if (buttonOne == null) break missingId;
			
			id = ResourceIds.secondaryButton;
			MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
			if (buttonTwo == null) break missingId;
			
			id = ResourceIds.primaryText;
			MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
			if (textOne == null) break missingId;
			
			id = ResourceIds.secondaryText;
			MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
			if (textTwo == null) break missingId;
			
			// Only reached after all seven lookups succeed; a root that is not a ConstraintLayout
			// throws ClassCastException here.
			return new TwoButtonsBinding((ConstraintLayout) rootView, container, imageOne, imageTwo, buttonOne, buttonTwo, textOne, textTwo);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
		// Convenience form with no parent: the root is neither attached nor given layout params
		// from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent serves only to create layout params here; addView then attaches when requested,
		// which fails if parent is null.
		View root = inflater.inflate(LayoutIds.twoButtons, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	
}
