/*
 * Renders a language choice as a card with a flag, a name and a badge, and colours the card's
 * stroke and background by the model's selected flag. A tap reports the position to onItemSelected
 * and then the model and position to onClick. Every style property is set in both branches, so a
 * recycled card never keeps the look of its previous item.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function2;

import org.koin.core.component.KoinComponent;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import resources.ColorIds;
import resources.DrawableIds;
import app.ui.binding.CardItemBinding;

import com.example.inovativetranslator.models.LanguageModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class LanguageViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

    private final CardItemBinding binding;
    private final Context context;
    /**
     * Receives the tapped language and its position.
     */
    private final Function2<LanguageModel, Integer, Unit> onClick;
    /**
     * Receives only the position of the tapped card.
     */
    private final Function1<Integer, Unit> onItemSelected;

    public LanguageViewHolder(@NotNull CardItemBinding binding, @NotNull Function2<LanguageModel, Integer, Unit> onClick, @NotNull Function1<Integer, Unit> onItemSelected) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = onClick;
        this.onItemSelected = onItemSelected;
        this.context = binding.getRoot().getContext();
    }

    /**
     * onItemSelected runs before onClick, so any selection state the first callback changes is
     * already in place when the second one runs.
     */
    private static void onItemClick(LanguageViewHolder languageViewHolder, int position, LanguageModel languageModel, View view) {
        languageViewHolder.onItemSelected.invoke(Integer.valueOf(position));
        languageViewHolder.onClick.invoke(languageModel, Integer.valueOf(position));
    }

    public final void bind(@NotNull LanguageModel model, int pos, boolean isAlt) {
        // Loads the flag with no fallback, unlike CountryViewHolder, so a flag id with no drawable
        // throws here.
        this.binding.icon.setImageDrawable(ContextCompat.getDrawable(this.context, model.getCountryFlag()));
        this.binding.label.setText(model.getCountryName());
        if (model.isSelected()) {
            this.binding.badge.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableIds.iconChecked));
            this.binding.cardView.setStrokeColor(ContextCompat.getColor(this.context, ColorIds.strokeSelected));
            this.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, ColorIds.backgroundSelected));
        } else {
            this.binding.badge.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableIds.iconUnchecked));
            // The unselected state uses one colour for both the stroke and the background, so the
            // border shows no contrast with the fill.
            this.binding.cardView.setStrokeColor(ContextCompat.getColor(this.context, ColorIds.colorUnselected));
            this.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, ColorIds.colorUnselected));
        }
        // pos is captured when the listener is set and is the value reported on tap.
        this.binding.getRoot().setOnClickListener(c -> onItemClick(this, pos, model, c));
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

}
