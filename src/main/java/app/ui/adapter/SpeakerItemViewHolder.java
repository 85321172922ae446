/*
 * Binds one translated conversation entry: the input and output strings, plus an indicator image
 * that is shown only in selection mode. Every interaction goes through one three-argument callback
 * that receives the entry, its position and a tag: the clear icon sends "SpeakerClick", taps on
 * the indicator or the row send "SingleClick", and a long press sends "LongClick". The receiver
 * tells actions apart by these tags, so indicator and row taps are treated the same.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function3;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.ViewUtilsKt;
import resources.DrawableIds;
import app.resources.ResourceIds;

import com.bumptech.glide.Glide;

import com.example.inovativetranslator.models.entities.ConversationModel;

import org.jetbrains.annotations.NotNull;

public final class SpeakerItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Called with the entry, its position and the action tag.
     */
    @NotNull
    private Function3 clickListener;

    @NotNull
    private View itemView;

    /**
     * The view is also kept in a field, so lookups by id in bind run against this row.
     */
    public SpeakerItemViewHolder(@NotNull View view, @NotNull Function3 clickListener) {
        super(view);
        this.itemView = view;
        this.clickListener = clickListener;
    }

    private static void onSpeakerClick(SpeakerItemViewHolder speakerItemViewHolder, ConversationModel conversationModel, int position, View view) {
        speakerItemViewHolder.clickListener.invoke(conversationModel, position, "SpeakerClick");
    }

    private static void onImageClick(SpeakerItemViewHolder speakerItemViewHolder, ConversationModel conversationModel, int position, View view) {
        speakerItemViewHolder.clickListener.invoke(conversationModel, position, "SingleClick");
    }

    private static void onRowClick(SpeakerItemViewHolder speakerItemViewHolder, ConversationModel conversationModel, int position, View view) {
        speakerItemViewHolder.clickListener.invoke(conversationModel, position, "SingleClick");
    }

    /**
     * Returning true consumes the long press, so the row's click listener does not also fire when
     * the finger lifts.
     */
    private static boolean onRowLongClick(SpeakerItemViewHolder speakerItemViewHolder, ConversationModel conversationModel, int position, View view) {
        speakerItemViewHolder.clickListener.invoke(conversationModel, position, "LongClick");
        return true;
    }

    /**
     * selectionMode shows the indicator image. selected picks the active speaker icon over the
     * unchecked one and matters only when selectionMode is true.
     */
    public final void bind(@NotNull ConversationModel data, int position, boolean selectionMode, boolean selected) {
        ((TextView) this.itemView.findViewById(ResourceIds.spckToLan1)).setText(data.getInputString());
        ((TextView) this.itemView.findViewById(ResourceIds.forteruTVItem)).setText(data.getOutputString());
        ImageView imageView = (ImageView) this.itemView.findViewById(ResourceIds.indicatorIv);
        // Logs the selected flag on every bind.
        Log.d("item_tag", "check: " + selected);
        if (selectionMode) {
            ViewUtilsKt.show(imageView);
            // Glide loads the drawable resource into the indicator; the choice is selected ?
            // active speaker : unchecked.
            Glide.with(this.itemView.getRootView().getContext()).load(selected ? DrawableIds.speakerActive : DrawableIds.iconUnchecked).into(imageView);
        } else {
            // Outside selection mode the indicator is gone, so it gets no taps even though its
            // listener is still set below.
            ViewUtilsKt.makeGone(imageView);
        }
        ((ImageView) this.itemView.findViewById(ResourceIds.clearIv)).setOnClickListener(view -> onSpeakerClick(this, data, position, view));
        imageView.setOnClickListener(view -> onImageClick(this, data, position, view));
        // Row taps and indicator taps send the same "SingleClick" tag.
        this.itemView.setOnClickListener(view -> onRowClick(this, data, position, view));
        this.itemView.setOnLongClickListener(view -> onRowLongClick(this, data, position, view));
    }

}
