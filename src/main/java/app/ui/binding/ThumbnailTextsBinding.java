/*
 * Binds a layout with a frame, one image, one button and four text views, all required. The single
 * inflate builds it from LayoutIds.thumbnailTexts under the caller's parent and passes the root to
 * bind. bind resolves the seven children in order and builds the binding only if every lookup
 * succeeds; otherwise it throws with the first missing ID.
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

public final class ThumbnailTextsBinding implements ViewBinding {
	
	@NonNull
	private final ConstraintLayout root;
	
	@NonNull
	public final FrameLayout container;
	
	@NonNull
	public final ImageView image;
	
	@NonNull
	public final MaterialButton button;
	
	/**
	 * firstText through fourthText are bound to labelText, primaryText, secondaryText and
	 * tertiaryText respectively.
	 */
	@NonNull
	public final MaterialTextView firstText;
	
	@NonNull
	public final MaterialTextView secondText;
	
	@NonNull
	public final MaterialTextView thirdText;
	
	@NonNull
	public final MaterialTextView fourthText;
	
	private ThumbnailTextsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull ImageView image, @NonNull MaterialButton button, @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText, @NonNull MaterialTextView fourthText) {
		this.root = root;
		this.container = container;
		this.image = image;
		this.button = button;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
	
	@NonNull
	public static ThumbnailTextsBinding bind(@NonNull View rootView) {
		int id;
		// id is updated before each lookup so that, after a break, it names the child that was not
		// found; for a layout lacking both secondaryText and tertiaryText, the message names
		// ResourceIds.secondaryText.
		missingId:
		{
			id = ResourceIds.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) break missingId;
			
			id = ResourceIds.image;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) break missingId;
			
			id = ResourceIds.button;
			MaterialButton button = ViewBindings.findChildViewById(rootView, id);
			if (button == null) break missingId;
			
			id = ResourceIds.labelText;
			MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
			if (firstText == null) break missingId;
			
			id = ResourceIds.primaryText;
			MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
			if (secondText == null) break missingId;
			
			id = ResourceIds.secondaryText;
			MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
			if (thirdText == null) break missingId;
			
			id = ResourceIds.tertiaryText;
			MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
			if (fourthText == null) break missingId;
			
			// Reached only when all seven lookups returned non-null; the cast requires the root to
			// be a ConstraintLayout.
			return new ThumbnailTextsBinding((ConstraintLayout) rootView, container, image, button, firstText, secondText, thirdText, fourthText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static ThumbnailTextsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach false applies its layout params without attaching, so the
		// returned root is still the layout's own view; adding it afterwards, when asked, needs
		// parent to be non-null.
		View root = inflater.inflate(LayoutIds.thumbnailTexts, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	
}
