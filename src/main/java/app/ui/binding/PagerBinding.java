/*
 * Binds a layout holding a ViewPager2 and a frame, both required. inflate builds it from
 * LayoutIds.pager and hands the root to bind, which returns a binding only once both children are
 * found and otherwise throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

//@formatter:off

public final class PagerBinding implements ViewBinding {
	
	@NonNull
	private final ConstraintLayout root;
	
	@NonNull
	public final ViewPager2 pager;
	
	@NonNull
	public final FrameLayout container;
	
	private PagerBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 pager, @NonNull FrameLayout container) {
		this.root = root;
		this.pager = pager;
		this.container = container;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
	
	@NonNull
	public static PagerBinding bind(@NonNull View rootView) {
		int id;
		// A missing pager is reported before the container is searched, because the checks run in
		// field order and break at the first null.
		missingId:
		{
			id = ResourceIds.pager2;
			ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) break missingId;
			
			id = ResourceIds.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) break missingId;
			
			return new PagerBinding((ConstraintLayout) rootView, pager, container);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
		// Shorthand for inflating without a parent; the root is left unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.pager, parent, false);
		// attachToParent true with a null parent fails at addView.
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	
}
