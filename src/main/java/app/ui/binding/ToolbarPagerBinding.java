/*
 * Binds a layout combining a frame, title and subtitle texts, a classic androidx ViewPager, a
 * progress bar, an appcompat Toolbar and two buttons, all required. The single inflate builds it
 * from LayoutIds.toolbarPager and passes the root to bind, which resolves the eight children in
 * field order and only then calls the private constructor. Any missing child makes bind throw
 * instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

//@formatter:off

public final class ToolbarPagerBinding implements ViewBinding {
	
	@NonNull
	private final ConstraintLayout root;
	
	@NonNull
	public final FrameLayout container;
	
	@NonNull
	public final MaterialTextView titleView;
	
	@NonNull
	public final MaterialTextView subtitleView;
	
	/**
	 * pager is the older ViewPager class, not ViewPager2, so it works with a PagerAdapter rather
	 * than a RecyclerView adapter.
	 */
	@NonNull
	public final ViewPager pager;
	
	@NonNull
	public final ProgressBar progressBar;
	
	@NonNull
	public final MaterialButton button;
	
	/**
	 * toolbar is typed as the appcompat Toolbar; a MaterialToolbar in the layout also matches this
	 * type, since it extends it.
	 */
	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final MaterialButton secondButton;
	
	private ToolbarPagerBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView, @NonNull ViewPager pager, @NonNull ProgressBar progressBar, @NonNull MaterialButton button, @NonNull Toolbar toolbar, @NonNull MaterialButton secondButton) {
		this.root = root;
		this.container = container;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.pager = pager;
		this.progressBar = progressBar;
		this.button = button;
		this.toolbar = toolbar;
		this.secondButton = secondButton;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
	
	@NonNull
	public static ToolbarPagerBinding bind(@NonNull View rootView) {
		int id;
		// Eight sequential checks share one failure path: the first null breaks out with id naming
		// that child, so a layout missing both buttons reports ResourceIds.pagerButton, the
		// earlier of the two.
		missingId:
		{
			id = ResourceIds.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) break missingId;
			
			id = ResourceIds.pagerTitle;
			MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;
			
			id = ResourceIds.pagerSubtitle;
			MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
			if (subtitleView == null) break missingId;
			
			id = ResourceIds.viewPager;
			ViewPager pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) break missingId;
			
			id = ResourceIds.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) break missingId;
			
			id = ResourceIds.pagerButton;
			MaterialButton button = ViewBindings.findChildViewById(rootView, id);
			if (button == null) break missingId;
			
			id = ResourceIds.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) break missingId;
			
			id = ResourceIds.toolbarButton;
			MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
			if (secondButton == null) break missingId;
			
			return new ToolbarPagerBinding((ConstraintLayout) rootView, container, titleView, subtitleView, pager, progressBar, button, toolbar, secondButton);
		}
		// getResourceName turns the int ID into its full package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so that bind gets the layout root; attaching afterwards requires a
		// non-null parent.
		View root = inflater.inflate(LayoutIds.toolbarPager, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	
}
