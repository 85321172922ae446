/*
 * Binds one AI model entry into a row: its name, description and thumbnail, a divider that is
 * hidden on the last row, and a radio image that shows whether this model is the one stored as
 * selected. The selection is read from the TinyDB preferences store, which is resolved through
 * Koin the first time bind needs it, so the Koin container must be started before any row is
 * bound. A tap on the row hands the bound model to the callback given by the adapter.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TinyDB;
import app.resources.DrawableIds;
import app.ui.binding.DividerBinding;

import com.example.inovativetranslator.models.AiDetailModel;

import org.koin.mp.KoinPlatformTools;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AiModelViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

    private final Lazy prefsLazy;
    private final DividerBinding binding;
    private final Context context;
    /**
     * Receives the AiDetailModel bound most recently, passed as the single argument.
     */
    private final Function1 onClick;

    public AiModelViewHolder(@NotNull DividerBinding binding, @NotNull Function1 onClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = onClick;
        this.context = binding.getRoot().getContext();
        // Lazily resolves the preferences store from the Koin root scope
        this.prefsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null));
    }

    private static void onItemClick(AiModelViewHolder aiModelViewHolder, AiDetailModel aiDetailModel, View view) {
        aiModelViewHolder.onClick.invoke(aiDetailModel);
    }

    /**
     * The first call runs the Koin lookup set up in the constructor, and later calls return that
     * same resolved instance.
     */
    private TinyDB getPrefs() {
        return (TinyDB) this.prefsLazy.getValue();
    }

    public final void bind(@NotNull AiDetailModel model, int position, boolean isLastItem) {
        this.binding.text2.setText(model.getModelName());
        this.binding.text1.setText(model.getModelDescription());
        this.binding.image1.setImageResource(model.getThumbnailResId());
        // Both branches set the visibility because holders are recycled, so a row reused from the
        // last position would otherwise keep its divider hidden.
        if (isLastItem) {
            this.binding.divider.setVisibility(View.GONE);
        } else {
            this.binding.divider.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind and captures this bind's model, so a recycled row
        // never reports the item it showed before.
        this.binding.getRoot().setOnClickListener(view -> onItemClick(this, model, view));

        // Retrieve the selected model index
        int selectedIndex = getPrefs().getInt("PREF_AI_MODEL_SELECTED_INDEX", 0);

        // The stored value is compared with the model id, not the row position; with nothing
        // stored the default 0 marks the model whose id is 0 as checked.
        if (selectedIndex == model.getId()) {
            this.binding.image2.setImageResource(DrawableIds.radioChecked);
        } else {
            this.binding.image2.setImageResource(DrawableIds.radioUnchecked);
        }
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // Uses KoinComponent's default implementation to find the Koin instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

}
