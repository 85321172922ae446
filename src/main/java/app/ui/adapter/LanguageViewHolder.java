package app.ui.adapter;

import C.b_2;

import G6.p_2;

import Q8.a_2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import resources.ColorIds;
import resources.DrawableIds;
import app.ui.binding.CardItemBinding;

import com.example.inovativetranslator.models.LanguageModel;

import G6.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Card for one language. The selected look comes from the model's isSelected flag, not from the
 * holder.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder implements a_2 {

    private final CardItemBinding binding;
    private final Context context;
    private final p_2 onClick;
    private final l_2 onItemSelected;

    public LanguageViewHolder(@NotNull CardItemBinding binding, @NotNull p_2 onClick, @NotNull l_2 onItemSelected) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = onClick;
        this.onItemSelected = onItemSelected;
        this.context = binding.getRoot().getContext();
    }

    /**
     * onItemSelected runs before onClick. Both get the position captured at bind time.
     */
    private static void onItemClick(LanguageViewHolder languageViewHolder, int i3, LanguageModel languageModel, View view) {
        languageViewHolder.onItemSelected.invoke(Integer.valueOf(i3));
        languageViewHolder.onClick.m(languageModel, Integer.valueOf(i3));
    }

    public final void bind(@NotNull LanguageModel model, int pos, boolean isAlt) {
        this.binding.icon.setImageDrawable(b_2.e(this.context, model.getCountryFlag()));
        this.binding.label.setText(model.getCountryName());
        // Both branches set badge, stroke and background, so a recycled card never keeps the other
        // state. Unselected cards use one colour for stroke and background.
        if (model.isSelected()) {
            this.binding.badge.setImageDrawable(b_2.e(this.context, DrawableIds.iconChecked));
            this.binding.cardView.setStrokeColor(b_2.c(this.context, ColorIds.strokeSelected));
            this.binding.cardView.setCardBackgroundColor(b_2.c(this.context, ColorIds.backgroundSelected));
        } else {
            this.binding.badge.setImageDrawable(b_2.e(this.context, DrawableIds.iconUnchecked));
            this.binding.cardView.setStrokeColor(b_2.c(this.context, ColorIds.colorUnselected));
            this.binding.cardView.setCardBackgroundColor(b_2.c(this.context, ColorIds.colorUnselected));
        }
        this.binding.getRoot().setOnClickListener(c -> onItemClick(this, pos, model, c));
    }

    @Override
    public P8.a_2 x() {
        return a_2.a_3.a(this);
    }

}
