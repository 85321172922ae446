/*
 * Shows one saved translation: the language pair, the input and output texts, a favourite star and
 * a delete icon. Tapping the star changes its image at once and sends onUpdate a new
 * TranslatorHistoryModel with the same id and strings but the opposite favourite flag; the bound
 * model itself is left unchanged. Tapping the delete icon passes the bound model to onDelete.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import resources.DrawableIds;
import app.ui.binding.ImageTextBinding;

import com.example.inovativetranslator.models.entities.TranslatorHistoryModel;

import org.jetbrains.annotations.NotNull;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    private final ImageTextBinding binding;
    private final Function1 onUpdate;
    private final Function1 onDelete;

    public HistoryViewHolder(@NotNull ImageTextBinding binding, @NotNull Function1 onUpdate, @NotNull Function1 onDelete) {
        super(binding.getRoot());
        this.binding = binding;
        this.onUpdate = onUpdate;
        this.onDelete = onDelete;
    }

    /**
     * The flag is flipped from the model captured at bind: a favourite (isFav true) gets the off
     * icon and is sent with false, and a non-favourite gets the on icon and is sent with true.
     */
    private static void onFavoriteClick(TranslatorHistoryModel translatorHistoryModel, HistoryViewHolder historyViewHolder, View view) {
        boolean isFav;
        if (translatorHistoryModel.isFav()) {
            historyViewHolder.binding.icon1.setImageResource(DrawableIds.favoriteIconOff);
            isFav = false;
        } else {
            historyViewHolder.binding.icon1.setImageResource(DrawableIds.favoriteIconOn);
            isFav = true;
        }
        // The copy keeps the history id so the receiver can match it to the stored entry.
        historyViewHolder.onUpdate.invoke(new TranslatorHistoryModel(translatorHistoryModel.getHistoryId(), translatorHistoryModel.getInputString(), translatorHistoryModel.getOutputString(), translatorHistoryModel.getInputLanguageCode(), translatorHistoryModel.getOutputLanguageCode(), isFav));
    }

    private static void onDeleteClick(HistoryViewHolder historyViewHolder, TranslatorHistoryModel translatorHistoryModel, View view) {
        historyViewHolder.onDelete.invoke(translatorHistoryModel);
    }

    public final void bind(@NotNull TranslatorHistoryModel historyItem) {
        // For example, the codes "en" and "fr" give the label "en - fr".
        this.binding.text3.setText(historyItem.getInputLanguageCode() + " - " + historyItem.getOutputLanguageCode());
        this.binding.text2.setText(historyItem.getOutputString());
        this.binding.text1.setText(historyItem.getInputString());
        // Both branches set the image because a recycled holder may still show the previous item's
        // star.
        if (historyItem.isFav()) {
            this.binding.icon1.setImageResource(DrawableIds.favoriteIconOn);
        } else {
            this.binding.icon1.setImageResource(DrawableIds.favoriteIconOff);
        }
        // Both listeners capture historyItem as it was at this bind.
        this.binding.icon1.setOnClickListener(v -> onFavoriteClick(historyItem, this, v));
        this.binding.icon2.setOnClickListener(v -> onDeleteClick(this, historyItem, v));
    }

}
