/*
 * Shows a phrase in the user's saved input and output languages, next to copy, share and optional
 * speak icons and an expandable footer. The two language codes, read from the TinyDB store under
 * "inputText" and "outputText", are used as the names of fields that are read by reflection from
 * the phrase entity. The input text fills the title and value views, and the output text fills the
 * description and is what copy and share use. Tapping the action area forwards a click to the lead
 * image, whose listener expands or collapses the footer. TinyDB is resolved lazily through Koin,
 * so Koin must be running before the first bind.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TinyDB;
import app.media.ViewAnimationsKt;
import app.media.ViewUtilsKt;
import resources.DrawableIds;
import app.resources.StringResources;
import app.ui.binding.SettingsRowBinding;

import com.example.inovativetranslator.models.entities.phraseModels.phrases;

import org.koin.mp.KoinPlatformTools;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PhraseViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

    private final Context context;
    private final SettingsRowBinding binding;
    /**
     * Receives the text currently shown in descriptionText.
     */
    private final Function1 speakClick;
    private final Lazy prefsLazy;

    public PhraseViewHolder(@NotNull SettingsRowBinding binding, @NotNull Function1 speakClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.speakClick = speakClick;
        // Lazily resolves the preferences store from the Koin root scope
        this.prefsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null));
        this.context = binding.getRoot().getContext();
    }

    /**
     * Reads the description view at click time rather than using a value captured at bind.
     */
    private static void onSpeakClick(PhraseViewHolder phraseViewHolder, View view) {
        phraseViewHolder.speakClick.invoke(phraseViewHolder.binding.descriptionText.getText().toString());
    }

    /**
     * outputText is the value captured at bind; when it is null, null is passed to the copy
     * helper, and a copied message is then shown as a toast.
     */
    private static void onCopyClick(PhraseViewHolder phraseViewHolder, Object outputText, View view) {
        ViewUtilsKt.copyLabeledText(phraseViewHolder.context, "phrase", outputText != null ? outputText.toString() : null);
        String copiedMessage = phraseViewHolder.context.getString(StringResources.copiedMessage);
        ViewUtilsKt.showToastWithDefaults(phraseViewHolder.context, copiedMessage, 0, 2, null);
    }

    /**
     * A null output is shared as an empty string instead of being skipped.
     */
    private static void onShareClick(PhraseViewHolder phraseViewHolder, Object outputText, View view) {
        String text;
        if (outputText == null || (text = outputText.toString()) == null) {
            text = "";
        }
        ViewUtilsKt.shareTextWithDefaults(phraseViewHolder.context, text);
    }

    /**
     * Sends the row tap through leadImage's listener so both share one toggle path; it relies on
     * bind having set that listener.
     */
    private static void onToggleClick(PhraseViewHolder phraseViewHolder, View view) {
        phraseViewHolder.binding.leadImage.performClick();
    }

    /**
     * The footer's visibility is the expanded state. When it is VISIBLE, it collapses; any
     * other state expands it. The lead icon is swapped to match.
     */
    private static void onToggleTranslation(PhraseViewHolder phraseViewHolder, View view) {
        if (phraseViewHolder.binding.footerLayout.getVisibility() == View.VISIBLE) {
            ViewAnimationsKt.collapse(phraseViewHolder.binding.footerLayout);
            phraseViewHolder.binding.leadImage.setImageResource(DrawableIds.collapseIcon);
            return;
        }
        ViewAnimationsKt.expand(phraseViewHolder.binding.footerLayout);
        phraseViewHolder.binding.leadImage.setImageResource(DrawableIds.expandIcon);
    }

    /**
     * The first call runs the Koin lookup, and later calls return the same instance.
     */
    private TinyDB getPrefs() {
        return (TinyDB) this.prefsLazy.getValue();
    }

    public final void bind(boolean showSpeakerIcon, @NotNull phrases phrase) {
        try {
            // thirdIcon is the speak button; the flag decides whether it is shown or made gone on
            // each bind.
            if (showSpeakerIcon) {
                ViewUtilsKt.show(this.binding.thirdIcon);
            } else {
                ViewUtilsKt.makeGone(this.binding.thirdIcon);
            }
            // The defaults apply only when no code has been saved under the key.
            String inputCode = getPrefs().getString("inputText", "en_US");
            String outputCode = getPrefs().getString("outputText", "es_ES");
            // The saved language codes are field names of the phrase entity
            Field inputField = phrase.getClass().getDeclaredField(inputCode != null ? inputCode : "");
            // Needed because the entity's fields may not be public; without it, get would throw
            // IllegalAccessException.
            inputField.setAccessible(true);
            Object inputText = inputField.get(phrase);
            // This field comes from phrases.class, while the input field comes from the phrase's
            // runtime class. Both are read from the phrase.
            Field outputField = phrases.class.getDeclaredField(outputCode != null ? outputCode : "");
            outputField.setAccessible(true);
            Object outputText = outputField.get(phrase);
            // The same input text fills both valueText and titleText.
            this.binding.valueText.setText(inputText != null ? inputText.toString() : null);
            this.binding.titleText.setText(inputText != null ? inputText.toString() : null);
            this.binding.descriptionText.setText(outputText != null ? outputText.toString() : null);
            // The listeners are rebound on every bind, so the copy and share actions use this
            // phrase's output.
            this.binding.thirdIcon.setOnClickListener(v -> onSpeakClick(this, v));
            this.binding.firstIcon.setOnClickListener(v -> onCopyClick(this, outputText, v));
            this.binding.secondIcon.setOnClickListener(v -> onShareClick(this, outputText, v));
            this.binding.actionLayout.setOnClickListener(v -> onToggleClick(this, v));
            this.binding.leadImage.setOnClickListener(v -> onToggleTranslation(this, v));
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
