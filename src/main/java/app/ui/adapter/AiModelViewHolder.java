package app.ui.adapter;

import H6.K_2;

import Q8.a_2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TinyDB;
import resources.DrawableIds;
import app.ui.binding.DividerBinding;

import com.example.inovativetranslator.models.AiDetailModel;

import e9.b_2;

import G6.l_2;

import org.jetbrains.annotations.NotNull;

import t6.i_2;
import t6.j_2;

/**
 * Row for one AI model, with a radio image that marks the saved selection.
 */
public final class AiModelViewHolder extends RecyclerView.ViewHolder implements a_2 {

    private final i_2 viewModel$delegate;
    private final DividerBinding binding;
    private final Context context;
    private final l_2 onClick;

    public AiModelViewHolder(@NotNull DividerBinding binding, @NotNull l_2 onClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = onClick;
        this.context = binding.getRoot().getContext();
        // Lazily resolves the preferences store from the Koin root scope
        this.viewModel$delegate = j_2.b(b_2.a.b(), () -> x().d().b().b(K_2.b(TinyDB.class), null, null));
    }

    private static void onItemClick(AiModelViewHolder aiModelViewHolder, AiDetailModel aiDetailModel, View view) {
        aiModelViewHolder.onClick.invoke(aiDetailModel);
    }

    /**
     * The cast expects the delegate set in the constructor to yield a TinyDB.
     */
    private TinyDB getPrefs() {
        return (TinyDB) this.viewModel$delegate.getValue();
    }

    public final void bind(@NotNull AiDetailModel model, int position, boolean isLastItem) {
        this.binding.text2.setText(model.getModelName());
        this.binding.text1.setText(model.getModelDescription());
        this.binding.image1.setImageResource(model.getThumbnailResId());
        if (isLastItem) {
            View view = this.binding.divider;
            view.setVisibility(8);
        }
        this.binding.getRoot().setOnClickListener(view2 -> onItemClick(this, model, view2));

        // Retrieve the selected model index
        int selectedIndex = getPrefs().getInt("PREF_AI_MODEL_SELECTED_INDEX", 0);

        // Compared with getId() rather than the list position, so the stored value and the ids
        // must use the same numbering.
        if (selectedIndex == model.getId()) {
            this.binding.image2.setImageResource(DrawableIds.radioChecked);
        } else {
            this.binding.image2.setImageResource(DrawableIds.radioUnchecked);
        }
    }

    @Override
    public P8.a_2 x() {
        return a_2.a_3.a(this);
    }

}
