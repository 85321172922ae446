/*
 * Wraps an inflated summary row with a LinearLayout root: a label, a nested LinearLayout, a
 * divider and three text views. bind looks the six children up in order and builds the binding
 * only once all are present; otherwise it throws a NullPointerException that names the first
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.resources.ResourceIds;

public final class SummaryRowBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts the bound view to
     * it.
     */
    private final LinearLayout rootView;
    public final MaterialTextView exampleTitleDefinitionsLayout;
    /**
     * A second LinearLayout inside the root, found under ResourceIds.summaryValueLayout. Every
     * lookup starts from the root, so bind does not check whether the text views sit inside it.
     */
    public final LinearLayout valueLayout;
    public final MaterialDivider dividerDefinitionLayout;
    public final MaterialTextView exampleDefinitionLayout;
    public final MaterialTextView secondText;
    public final MaterialTextView thirdText;
    /**
     * Mapping is positional: labelText becomes exampleTitleDefinitionsLayout, divider becomes
     * dividerDefinitionLayout and firstText becomes exampleDefinitionLayout.
     */
    private SummaryRowBinding(LinearLayout rootView, MaterialTextView labelText, LinearLayout valueLayout, MaterialDivider divider, MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText) {
        this.rootView = rootView;
        this.exampleTitleDefinitionsLayout = labelText;
        this.valueLayout = valueLayout;
        this.dividerDefinitionLayout = divider;
        this.exampleDefinitionLayout = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Six nested null checks; id is reassigned before every lookup so that, on a miss, it still
     * names the view that was not found.
     */
    public static SummaryRowBinding bind(View view) {
        int id = ResourceIds.summaryLabelText;
        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            id = ResourceIds.summaryValueLayout;
            LinearLayout valueLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (valueLayout != null) {
                id = ResourceIds.summaryDivider;
                MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = ResourceIds.summaryFirstText;
                    MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (firstText != null) {
                        id = ResourceIds.summarySecondText;
                        MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (secondText != null) {
                            id = ResourceIds.summaryThirdText;
                            MaterialTextView thirdText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (thirdText != null) {
                                // Constructed only when every child is non-null; the root cast
                                // throws ClassCastException if view is not a LinearLayout.
                                return new SummaryRowBinding(
                                        (LinearLayout) view,
                                        labelText,
                                        valueLayout,
                                        divider,
                                        firstText,
                                        secondText,
                                        thirdText);
                            }
                        }
                    }
                }
            }
        }
        // For instance, if the label, value layout and divider resolve but
        // ResourceIds.summaryFirstText does not, the message names that ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
