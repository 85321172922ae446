/*
 * Binds a layout with a frame, a RecyclerView and a Material toolbar, inflated from
 * LayoutIds.phraseLanguageList. Only the three-argument inflate is offered, so callers always
 * choose the parent and whether to attach. bind resolves the container, the list and the toolbar
 * in that order and constructs the binding once all three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;

//@formatter:off

public final class RecyclerToolbarBinding implements ViewBinding {
	
	@NonNull
	private final ConstraintLayout root;
	
	@NonNull
	public final FrameLayout container;
	
	@NonNull
	public final RecyclerView recyclerView;
	
	@NonNull
	public final MaterialToolbar toolbar;
	
	private RecyclerToolbarBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
		this.root = root;
		this.container = container;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
	
	@NonNull
	public static RecyclerToolbarBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks out with id still set to that lookup's ID; a layout lacking
		// only the toolbar yields a message naming ResourceIds.toolbar.
		missingId:
		{
			id = ResourceIds.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) break missingId;
			
			id = ResourceIds.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) break missingId;
			
			id = ResourceIds.toolbar;
			MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) break missingId;
			
			// The root passed to bind must itself be a ConstraintLayout or this cast throws.
			return new RecyclerToolbarBinding((ConstraintLayout) rootView, container, recyclerView, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so the returned root is the layout's own view; when attachToParent
		// is true it is then added to parent, which must be non-null.
		View root = inflater.inflate(LayoutIds.phraseLanguageList, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	
}
