/*
 * Shows one recent word as a row; tapping the row passes the word to onClick, and tapping its icon
 * passes the word and its position to removeClick. With dismissible set, bind applies a grouped
 * style: the remove icon is shown, padding and text size come from dimension resources, and the
 * background and divider are chosen by the row's place in the list. Without it, bind only hides
 * the divider on the first row and leaves the rest of the styling as it was.
 */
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


import org.jetbrains.annotations.NotNull;

public final class RecentWordViewHolder extends RecyclerView.ViewHolder {

    private final DividerTextItemBinding binding;
    private final Context context;
    /**
     * Receives the word of the tapped row.
     */
    private final Function1<? super String, Unit> onClick;
    /**
     * Receives the word and the position captured at bind.
     */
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

    private static void onRemoveClick(RecentWordViewHolder recentWordViewHolder, String recentWord, int position, View view) {
        recentWordViewHolder.removeClick.invoke(recentWord, position);
    }

    /**
     * dismissible turns on the grouped style. Within it, position == 0 picks the first-row
     * background and isLast the last-row one. Both together pick the single-row background.
     */
    public final void bind(@NotNull String recentWord, int position, boolean isLast, boolean dismissible) {
        this.binding.text.setText(recentWord);
        if (dismissible) {
            // getDimension returns pixels as a float, and the int cast drops the fraction, so
            // 12.75 becomes 12.
            int dividerEndMargin = (int) this.context.getResources().getDimension(Dimens.recentWordDividerEndMargin);
            int padding = (int) this.context.getResources().getDimension(Dimens.recentWordPadding);
            float textSize = this.context.getResources().getDimension(Dimens.recentWordTextSize);
            this.binding.icon.setVisibility(View.VISIBLE);
            ViewUtilsKt.clearCompoundDrawable(this.binding.text, 0);
            // COMPLEX_UNIT_PX is used because getDimension has already converted to pixels; the
            // default sp unit would scale the size a second time.
            this.binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            this.binding.text.setPadding(padding, padding, padding, padding);
            // The divider is inset from the start by the text padding and from the end by
            // dividerEndMargin.
            ViewUtilsKt.setMargins(this.binding.divider, padding, 0, dividerEndMargin, 0, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position == 0 && isLast) {
                this.binding.getRoot().setBackgroundResource(DrawableIds.bgRecentSingle);
                // A single row and the last row have no row below them, so their divider is
                // hidden.
                this.binding.divider.setVisibility(View.GONE);
            } else if (position == 0) {
                this.binding.getRoot().setBackgroundResource(DrawableIds.bgRecentFirst);
                this.binding.divider.setVisibility(View.VISIBLE);
            } else if (isLast) {
                this.binding.getRoot().setBackgroundResource(DrawableIds.bgRecentLast);
                this.binding.divider.setVisibility(View.GONE);
            } else {
                this.binding.getRoot().setBackgroundResource(DrawableIds.bgRecentMiddle);
                this.binding.divider.setVisibility(View.VISIBLE);
            }
        } else if (position == 0) {
            this.binding.divider.setVisibility(View.GONE);
        } else {
            this.binding.divider.setVisibility(View.VISIBLE);
        }
        this.binding.getRoot().setOnClickListener(view -> onItemClick(this, recentWord, view));
        // The position is fixed when the listener is set and is what removeClick receives.
        this.binding.icon.setOnClickListener(view -> onRemoveClick(this, recentWord, position, view));
    }

}
