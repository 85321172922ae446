/*
 * Binds a layout whose root is itself the list, so no child lookup is needed. bind checks for null
 * and then uses the same RecyclerView object as both the root and the recyclerView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class RecyclerListBinding implements ViewBinding {
@NonNull private final RecyclerView root;
/**
 * This is the same object as root. getRoot and this field are two ways to reach one view.
 */
@NonNull public final RecyclerView recyclerView;
private RecyclerListBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
this.root = root;
this.recyclerView = recyclerView;
}
@Override
@NonNull public RecyclerView getRoot() {
return root;
}
public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
if (attachToParent) parent.addView(root);
return bind(root);
}
public static RecyclerListBinding bind(View rootView) {
// With no children to look up, the only failure cases are a null view, reported with the message
// rootView, and a non-RecyclerView root.
if (rootView == null) throw new NullPointerException("rootView");
// This cast throws ClassCastException if the inflated layout's root is not a RecyclerView.
RecyclerView recyclerView = (RecyclerView) rootView;
return new RecyclerListBinding(recyclerView, recyclerView);
}
}
