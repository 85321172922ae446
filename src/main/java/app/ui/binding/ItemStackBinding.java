/*
 * Binds a LinearLayout root that holds eight rows, each bound in turn through SummaryRowBinding,
 * so callers reach each row through a nested binding. inflate loads the stack's layout, optionally
 * attaches it and delegates to bind. bind works from rowOne to rowEight, alternating between
 * finding a row view by id and handing that view to SummaryRowBinding.bind. It throws with the
 * resource name of the first row it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ItemStackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SummaryRowBinding nounLayout;
    public final SummaryRowBinding pronounLayout;
    public final SummaryRowBinding verbLayout;
    public final SummaryRowBinding adjectiveLayout;
    public final SummaryRowBinding adverbLayout;
    public final SummaryRowBinding prepositionLayout;
    public final SummaryRowBinding conjunctionLayout;
    public final SummaryRowBinding interjectionLayout;

    /**
     * Parameters rowOne through rowEight map, in order, onto nounLayout through
     * interjectionLayout. That positional mapping is the only link between the row ids and the
     * field names.
     */
    private ItemStackBinding(LinearLayout rootView, SummaryRowBinding rowOne,
        SummaryRowBinding rowTwo, SummaryRowBinding rowThree,
        SummaryRowBinding rowFour, SummaryRowBinding rowFive,
        SummaryRowBinding rowSix, SummaryRowBinding rowSeven,
        SummaryRowBinding rowEight) {
        this.rootView = rootView;
        this.nounLayout = rowOne;
        this.pronounLayout = rowTwo;
        this.verbLayout = rowThree;
        this.adjectiveLayout = rowFour;
        this.adverbLayout = rowFive;
        this.prepositionLayout = rowSix;
        this.conjunctionLayout = rowSeven;
        this.interjectionLayout = rowEight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true, which
     * needs a non-null parent.
     */
    public static ItemStackBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemStack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStackBinding bind(View rootView) {
        // id of the first required child view that could not be found
        int id;
        missingId: {
            // Only the row's own presence is checked here; SummaryRowBinding.bind runs on the row
            // on the next line, before rowTwo is looked up.
            View rowOne = ViewBindings.findChildViewById(rootView, ResourceIds.rowOne);
            if (rowOne == null) {
                id = ResourceIds.rowOne;
                break missingId;
            }
            // If this nested bind throws, the exception leaves this method unchanged, because the
            // labeled block catches nothing.
            SummaryRowBinding rowOnebinding = SummaryRowBinding.bind(rowOne);
            View rowTwo = ViewBindings.findChildViewById(rootView, ResourceIds.rowTwo);
            if (rowTwo == null) {
                id = ResourceIds.rowTwo;
                break missingId;
            }
            SummaryRowBinding rowTwobinding = SummaryRowBinding.bind(rowTwo);
            View rowThree = ViewBindings.findChildViewById(rootView, ResourceIds.rowThree);
            if (rowThree == null) {
                id = ResourceIds.rowThree;
                break missingId;
            }
            SummaryRowBinding rowThreebinding = SummaryRowBinding.bind(rowThree);
            View rowFour = ViewBindings.findChildViewById(rootView, ResourceIds.rowFour);
            if (rowFour == null) {
                id = ResourceIds.rowFour;
                break missingId;
            }
            SummaryRowBinding rowFourbinding = SummaryRowBinding.bind(rowFour);
            // The stack's checks interleave with the nested binds, so a missing rowFive is
            // reported only after rows one through four have each been bound.
            View rowFive = ViewBindings.findChildViewById(rootView, ResourceIds.rowFive);
            if (rowFive == null) {
                id = ResourceIds.rowFive;
                break missingId;
            }
            SummaryRowBinding rowFivebinding = SummaryRowBinding.bind(rowFive);
            View rowSix = ViewBindings.findChildViewById(rootView, ResourceIds.rowSix);
            if (rowSix == null) {
                id = ResourceIds.rowSix;
                break missingId;
            }
            SummaryRowBinding rowSixbinding = SummaryRowBinding.bind(rowSix);
            View rowSeven = ViewBindings.findChildViewById(rootView, ResourceIds.rowSeven);
            if (rowSeven == null) {
                id = ResourceIds.rowSeven;
                break missingId;
            }
            SummaryRowBinding rowSevenbinding = SummaryRowBinding.bind(rowSeven);
            View rowEight = ViewBindings.findChildViewById(rootView, ResourceIds.rowEight);
            if (rowEight == null) {
                id = ResourceIds.rowEight;
                break missingId;
            }
            SummaryRowBinding rowEightbinding = SummaryRowBinding.bind(rowEight);
            // The root cast to LinearLayout comes after all eight rows were bound, so a root of
            // another type throws ClassCastException at this point.
            return new ItemStackBinding((LinearLayout) rootView, rowOnebinding, rowTwobinding, rowThreebinding, rowFourbinding, rowFivebinding, rowSixbinding, rowSevenbinding, rowEightbinding);
        }
        // Example: if rowSix is missing, the block breaks with id set to ResourceIds.rowSix, and
        // the message ends in that id's resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
