/*
 * Shows a country name and its flag in a card, and passes the country model to a callback when the
 * card is tapped. The flag is loaded through loadFlag, which logs a missing drawable and shows a
 * placeholder flag instead.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardItemAltBinding;
import resources.DrawableIds;

import com.example.inovativetranslator.models.CountryNamesModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Supplied by the caller rather than taken from the root view, and used only to load
     * drawables.
     */
    private final Context context;
    private final CardItemAltBinding binding;
    private final Function1 onClick;

    public CountryViewHolder(@NotNull Context mContext, @NotNull CardItemAltBinding binding, @NotNull Function1 onClick) {
        super(binding.getRoot());
        this.context = mContext;
        this.binding = binding;
        this.onClick = onClick;
    }

    private static void onItemClick(CountryViewHolder countryViewHolder, CountryNamesModel countryNamesModel, View view) {
        countryViewHolder.onClick.invoke(countryNamesModel);
    }

    /**
     * A flag id with no drawable makes ContextCompat.getDrawable throw
     * Resources.NotFoundException, which is caught here; the placeholder load sits outside the
     * try, so a failure there still propagates.
     */
    private Drawable loadFlag(int flagResId) {
        Drawable drawable;
        try {
            // Try to load the flag from resources
            drawable = ContextCompat.getDrawable(context, flagResId);
        } catch (Exception e) {
            Log.e("FlagImage", "Resource not found: " + flagResId, e);
            // Fall back to the placeholder flag
            drawable = ContextCompat.getDrawable(context, DrawableIds.flagPlaceholder);
        }
        return drawable;
    }

    public final void bind(@NotNull CountryNamesModel country) {
        binding.label.setText(country.getCountryName());
        binding.icon.setImageDrawable(loadFlag(country.getCountryFlag()));
        // The click listener is set on cardView, not on the root view, and captures this bind's
        // country.
        binding.cardView.setOnClickListener(view -> onItemClick(this, country, view));
    }

}
