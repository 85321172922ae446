/*
 * Binds one AI chat message into a row by setting its question text, and for messages not sent by
 * the user it wires the speaker and copy icons. Both icons report through one three-argument
 * callback that receives the message, the row position and an action tag ("SpeakerAiClick" or
 * "CopyAiPrompt"), so the receiver tells the actions apart by the tag. Views are looked up by id
 * on each bind rather than held in fields.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import com.example.inovativetranslator.models.entities.AiConversationModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Called with the message, its position and a tag string naming the action.
     */
    private final Function3 clickListener;
    private final View conversationView;

    public ConversationViewHolder(@NotNull View conversationView, @NotNull Function3 clickListener) {
        super(conversationView);
        this.conversationView = conversationView;
        this.clickListener = clickListener;
    }

    /**
     * The position is the one given to bind, captured when the listener was set.
     */
    private static void onSpeakerClick(ConversationViewHolder conversationViewHolder, AiConversationModel aiConversationModel, int position, View view) {
        conversationViewHolder.clickListener.invoke(aiConversationModel, position, "SpeakerAiClick");
    }

    private static void onCopyClick(ConversationViewHolder conversationViewHolder, AiConversationModel aiConversationModel, int position, View view) {
        conversationViewHolder.clickListener.invoke(aiConversationModel, position, "CopyAiPrompt");
    }

    /**
     * With null data the text is cleared to null and no listeners are set.
     */
    public final void bind(@Nullable AiConversationModel data, boolean isLastItem, int position) {
        ((TextView) this.conversationView.findViewById(ResourceIds.questionText)).setText(data != null ? data.getMessage() : null);
        // Only messages whose isMe is false get the speaker and copy handlers.
        if (data != null && !data.isMe()) {
            ((ImageView) this.conversationView.findViewById(ResourceIds.speakerIv)).setOnClickListener(view -> onSpeakerClick(this, data, position, view));
            ((ImageView) this.conversationView.findViewById(ResourceIds.copyIv)).setOnClickListener(view -> onCopyClick(this, data, position, view));
        }
    }
}
