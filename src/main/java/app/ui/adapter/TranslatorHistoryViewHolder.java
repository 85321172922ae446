/*
 * Shows one saved translation with its language pair, input and output texts and a favourite star;
 * the second icon is hidden on every bind. Tapping the star switches between the filled and
 * outline images at once and sends onUpdate a new model with the same id and strings but the
 * opposite favourite flag; tapping the row passes the bound model to onItemClick. The bound model
 * itself is never changed.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.ViewUtilsKt;
import resources.DrawableIds;
import app.ui.binding.ImageTextBinding;

import com.example.inovativetranslator.models.entities.TranslatorHistoryModel;

import org.jetbrains.annotations.NotNull;

public final class TranslatorHistoryViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final ImageTextBinding binding;
    private final Function1 onUpdate;
    /**
     * Receives the bound model when the row is tapped.
     */
    private final Function1 onItemClick;

    public TranslatorHistoryViewHolder(@NotNull ImageTextBinding binding, @NotNull Function1 onUpdate, @NotNull Function1 onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onUpdate = onUpdate;
        this.onItemClick = onItemClick;
        this.context = binding.getRoot().getContext();
    }

    /**
     * The flag is flipped from the model captured at bind: a favourite gets the outline image and
     * is sent with false, and any other entry gets the filled image and is sent with true.
     */
    private static void onFavoriteClick(TranslatorHistoryModel translatorHistoryModel, TranslatorHistoryViewHolder translatorHistoryViewHolder, View view) {
        boolean isFav;
        if (translatorHistoryModel.isFav()) {
            translatorHistoryViewHolder.binding.icon1.setImageResource(DrawableIds.favoriteOutline);
            isFav = false;
        } else {
            translatorHistoryViewHolder.binding.icon1.setImageResource(DrawableIds.favoriteFilled);
            isFav = true;
        }
        // The copy keeps the history id, so the receiver can match it to the stored entry.
        translatorHistoryViewHolder.onUpdate.invoke(new TranslatorHistoryModel(translatorHistoryModel.getHistoryId(), translatorHistoryModel.getInputString(), translatorHistoryModel.getOutputString(), translatorHistoryModel.getInputLanguageCode(), translatorHistoryModel.getOutputLanguageCode(), isFav));
    }

    private static void onRowClick(TranslatorHistoryViewHolder translatorHistoryViewHolder, TranslatorHistoryModel translatorHistoryModel, View view) {
        translatorHistoryViewHolder.onItemClick.invoke(translatorHistoryModel);
    }

    public final void bind(@NotNull TranslatorHistoryModel model, int pos, boolean isAlt) {
        // For example, the codes "en" and "de" give the label "en - de".
        this.binding.text3.setText(model.getInputLanguageCode() + " - " + model.getOutputLanguageCode());
        this.binding.text2.setText(model.getOutputString());
        this.binding.text1.setText(model.getInputString());
        // Both branches set the image so a recycled holder never keeps the previous item's star.
        if (model.isFav()) {
            this.binding.icon1.setImageResource(DrawableIds.favoriteFilled);
        } else {
            this.binding.icon1.setImageResource(DrawableIds.favoriteOutline);
        }
        this.binding.icon1.setOnClickListener(v -> onFavoriteClick(model, this, v));
        this.binding.getRoot().setOnClickListener(v -> onRowClick(this, model, v));
        ImageView imageView = this.binding.icon2;
        // The delete icon is made gone on every bind, so this row offers no delete action.
        ViewUtilsKt.makeGone(imageView);
    }

}
