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

/**
 * Row for one conversation entry. Every action goes to clickListener with the entry, its position
 * and a tag.
 */
public final class SpeakerItemViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    private Function3 clickListener;

    @NotNull
    private View itemView;

    public SpeakerItemViewHolder(@NotNull View view, @NotNull Function3 clickListener) {
        super(view);
        this.itemView = view;
        this.clickListener = clickListener;
    }

    private static void onSpeakerClick(SpeakerItemViewHolder speakerItemViewHolder, ConversationModel conversationModel, int i3, View view) {
        speakerItemViewHolder.clickListener.invoke(conversationModel, i3, "SpeakerClick");
    }

    /**
     * The indicator image and the row both send "SingleClick", so the listener cannot tell them
     * apart.
     */
    private static void onImageClick(SpeakerItemViewHolder speakerItemViewHolder, ConversationModel conversationModel, int i3, View view) {
        speakerItemViewHolder.clickListener.invoke(conversationModel, i3, "SingleClick");
    }

    private static void onRowClick(SpeakerItemViewHolder speakerItemViewHolder, ConversationModel conversationModel, int i3, View view) {
        speakerItemViewHolder.clickListener.invoke(conversationModel, i3, "SingleClick");
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    private static boolean onRowLongClick(SpeakerItemViewHolder speakerItemViewHolder, ConversationModel conversationModel, int i3, View view) {
        speakerItemViewHolder.clickListener.invoke(conversationModel, i3, "LongClick");
        return true;
    }

    /**
     * z2 shows the indicator image. z3 picks the active speaker icon over the unchecked one and
     * matters only when z2 is true.
     */
    public final void bind(@NotNull ConversationModel data, int i3, boolean z2, boolean z3) {
        ((TextView) this.itemView.findViewById(ResourceIds.spckToLan1)).setText(data.getInputString());
        ((TextView) this.itemView.findViewById(ResourceIds.forteruTVItem)).setText(data.getOutputString());
        ImageView imageView = (ImageView) this.itemView.findViewById(ResourceIds.indicatorIv);
        Log.d("item_tag", "check: " + z3);
        if (z2) {
            ViewUtilsKt.show(imageView);
            Glide.with(this.itemView.getRootView().getContext()).load(z3 ? DrawableIds.speakerActive : DrawableIds.iconUnchecked).into(imageView);
        } else {
            ViewUtilsKt.makeGone(imageView);
        }
        ((ImageView) this.itemView.findViewById(ResourceIds.clearIv)).setOnClickListener(view -> onSpeakerClick(this, data, i3, view));
        imageView.setOnClickListener(view2 -> onImageClick(this, data, i3, view2));
        this.itemView.setOnClickListener(view3 -> onRowClick(this, data, i3, view3));
        this.itemView.setOnLongClickListener(view4 -> onRowLongClick(this, data, i3, view4));
    }

}
