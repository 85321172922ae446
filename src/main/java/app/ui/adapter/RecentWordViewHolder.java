package app.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DividerTextItemBinding;
import app.media.ViewUtilsKt;
import app.resources.Dimens;
import resources.DrawableIds;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one recent-word row. Both callbacks get the word, and the remove callback also gets the
 * position passed to bind.
 */
public final class RecentWordViewHolder extends RecyclerView.ViewHolder {

    private final DividerTextItemBinding binding;
    private final Context context;
    private final Function1<? super String, Unit> onClick;
    private final Function2<? super String, ? super Integer, Unit> removeClick;

    public RecentWordViewHolder(@NotNull DividerTextItemBinding binding, @NotNull Function1<? super String, Unit> onClick, @NotNull Function2<? super String, ? super Integer, Unit> removeClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = onClick;
        this.removeClick = removeClick;
        this.context = binding.getRoot().getContext();
    }

    private static void onItemClick(RecentWordViewHolder recentWordViewHolder, String recentWord, View view) {
        recentWordViewHolder.onClick.invoke(recentWord);
    }

    private static void onRemoveClick(RecentWordViewHolder recentWordViewHolder, String recentWord, int i3, View view) {
        recentWordViewHolder.removeClick.invoke(recentWord, i3);
    }

    /**
     * z3 turns on the grouped style. Within it, i3 == 0 picks the first-row background and z2 the
     * last-row one. Both together pick the single-row background.
     */
    public final void bind(@NotNull String recentWord, int i3, boolean z2, boolean z3) {
        this.binding.text.setText(recentWord);
        if (z3) {
            // Pixel dimensions are truncated to whole pixels, while the text size stays a float.
            int dimension = (int) this.context.getResources().getDimension(Dimens.recentWordDividerEndMargin);
            int dimension2 = (int) this.context.getResources().getDimension(Dimens.recentWordPadding);
            float dimension3 = this.context.getResources().getDimension(Dimens.recentWordTextSize);
            View view = this.binding.icon;
            view.setVisibility(0);
            MaterialTextView materialTextView = this.binding.text;
            ViewUtilsKt.clearCompoundDrawable(materialTextView, 0);
            this.binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension3);
            this.binding.text.setPadding(dimension2, dimension2, dimension2, dimension2);
            MaterialDivider view2 = this.binding.divider;
            ViewUtilsKt.setMargins(view2, dimension2, 0, dimension, 0, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A row that is both first and last gets the single background and hides its divider.
            if (i3 == 0 && z2) {
                this.binding.getRoot().setBackgroundResource(DrawableIds.bgRecentSingle);
                View view3 = this.binding.divider;
                view3.setVisibility(8);
            } else if (i3 == 0) {
                this.binding.getRoot().setBackgroundResource(DrawableIds.bgRecentFirst);
                this.binding.divider.setVisibility(0);
            } else if (z2) {
                this.binding.getRoot().setBackgroundResource(DrawableIds.bgRecentLast);
                View view4 = this.binding.divider;
                view4.setVisibility(8);
            } else {
                this.binding.getRoot().setBackgroundResource(DrawableIds.bgRecentMiddle);
                View view5 = this.binding.divider;
                // Middle rows show the divider again, since a recycled holder may have hidden it
                // at an end position.
                view5.setVisibility(0);
            }
        } else if (i3 == 0) {
            View view6 = this.binding.divider;
            view6.setVisibility(8);
        } else {
            this.binding.divider.setVisibility(0);
        }
        // Listeners are set on every bind so they capture the current word and position.
        this.binding.getRoot().setOnClickListener(view7 -> onItemClick(this, recentWord, view7));
        this.binding.icon.setOnClickListener(view7 -> onRemoveClick(this, recentWord, i3, view7));
    }

}
