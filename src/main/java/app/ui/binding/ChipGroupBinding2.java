/*
 * Binds a layout whose ConstraintLayout root contains one required ChipGroup; inflate creates the
 * layout and hands it to bind, which resolves the group or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ChipGroupBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ChipGroup chipGroup;
    private ChipGroupBinding2(ConstraintLayout rootView, ChipGroup chipGroup) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipGroupBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build the root's layout params,
        // and attaching stays optional. With attachToParent true, a null parent fails on addView.
        View view = inflater.inflate(LayoutIds.chipGroup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChipGroupBinding2 bind(@NonNull View view) {
        int id = ResourceIds.chipGroup;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, id);
        if (chipGroup == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
        return new ChipGroupBinding2((ConstraintLayout) view, chipGroup);
    }
}
