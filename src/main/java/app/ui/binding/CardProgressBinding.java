/*
 * Gives typed access to the title text, card and progress bar of one inflated card layout. The
 * inflate overloads build the tree from LayoutIds.cardProgress and pass it to bind, which looks up
 * each required child and only then calls the private constructor. A tree inflated elsewhere can
 * also be passed to bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

//@formatter:off

public final class CardProgressBinding implements ViewBinding {
	
	@NonNull
	private final ConstraintLayout root;
	
	@NonNull
	public final MaterialTextView titleView;
	
	@NonNull
	public final MaterialCardView card;
	
	@NonNull
	public final ProgressBar progressBar;
	
	private CardProgressBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView titleView, @NonNull MaterialCardView card, @NonNull ProgressBar progressBar) {
		this.root = root;
		this.titleView = titleView;
		this.card = card;
		this.progressBar = progressBar;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
	
	@NonNull
	public static CardProgressBinding bind(@NonNull View rootView) {
		int id;
		// id holds the last ID tried, so a break out of the labelled block leaves it naming the
		// missing child; with the text and card found but no progress bar, the message names
		// ResourceIds.progress.
		missingId:
		{
			id = ResourceIds.cardText;
			MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;
			
			id = ResourceIds.card;
			MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
			if (card == null) break missingId;
			
			id = ResourceIds.progress;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) break missingId;
			
			// Throws ClassCastException if the layout root is not a ConstraintLayout.
			return new CardProgressBinding((ConstraintLayout) rootView, titleView, card, progressBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	
	@NonNull
	public static CardProgressBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating unattached and adding afterwards keeps bind working on the layout root rather
		// than the parent; attachToParent true needs a non-null parent.
		View root = inflater.inflate(LayoutIds.cardProgress, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	
}
