package app.ui.adapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

/**
 * Expandable phrase row. The input and output texts are read by reflection from the phrase entity,
 * using the saved language codes as field names.
 */
public final class PhraseViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

    private final Context context;
    private final SettingsRowBinding binding;
    private final Function1 speakClick;
    private final Lazy viewModel$delegate;

    public PhraseViewHolder(@NotNull SettingsRowBinding binding, @NotNull Function1 speakClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.speakClick = speakClick;
        // Lazily resolves the preferences store from the Koin root scope
        this.viewModel$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TinyDB.class), null, null));
        this.context = binding.getRoot().getContext();
    }

    /**
     * Reads the text currently shown in descriptionText at tap time, not a value captured in bind.
     */
    private static void onSpeakClick(PhraseViewHolder phraseViewHolder, View view) {
        phraseViewHolder.speakClick.invoke(phraseViewHolder.binding.descriptionText.getText().toString());
    }

    /**
     * Passes null when the phrase has no value for the output language. The copied toast is shown
     * either way.
     */
    private static void onCopyClick(PhraseViewHolder phraseViewHolder, Object obj, View view) {
        Context context = phraseViewHolder.context;
        ViewUtilsKt.copyLabeledText(context, "phrase", obj != null ? obj.toString() : null);
        Context context2 = phraseViewHolder.context;
        String string = phraseViewHolder.context.getString(StringResources.copiedMessage);
        ViewUtilsKt.showToastWithDefaults(context2, string, 0, 2, null);
    }

    /**
     * A null value, or a null toString, is shared as an empty string.
     */
    private static void onShareClick(PhraseViewHolder phraseViewHolder, Object obj, View view) {
        Context context = phraseViewHolder.context;
        String text;
        if (obj == null || (text = obj.toString()) == null) {
            text = "";
        }
        ViewUtilsKt.shareTextWithDefaults(context, text);
    }

    /**
     * Tapping the action layout goes through leadImage, so both taps share one toggle path.
     */
    private static void onToggleClick(PhraseViewHolder phraseViewHolder, View view) {
        phraseViewHolder.binding.leadImage.performClick();
    }

    /**
     * The footer's visibility is the expanded state. When it is VISIBLE (0), it collapses; any
     * other state expands it. The lead icon is swapped to match.
     */
    private static void onToggleTranslation(PhraseViewHolder phraseViewHolder, View view) {
        View view2 = phraseViewHolder.binding.footerLayout;
        if (view2.getVisibility() == 0) {
            ConstraintLayout constraintLayout = phraseViewHolder.binding.footerLayout;
            ViewAnimationsKt.collapse(constraintLayout);
            phraseViewHolder.binding.leadImage.setImageResource(DrawableIds.collapseIcon);
            return;
        }
        ConstraintLayout constraintLayout2 = phraseViewHolder.binding.footerLayout;
        ViewAnimationsKt.expand(constraintLayout2);
        phraseViewHolder.binding.leadImage.setImageResource(DrawableIds.expandIcon);
    }

    private TinyDB getPrefs() {
        return (TinyDB) this.viewModel$delegate.getValue();
    }

    public final void bind(boolean showSpeakerIcon, @NotNull phrases obj) {
        try {
            if (showSpeakerIcon) {
                ImageView imageView = this.binding.thirdIcon;
                ViewUtilsKt.show(imageView);
            } else {
                ImageView imageView2 = this.binding.thirdIcon;
                ViewUtilsKt.makeGone(imageView2);
            }
            // "en_US" and "es_ES" apply when nothing is saved. Every saved code must match a field
            // name of phrases.
            String string = getPrefs().getString("inputText", "en_US");
            String string2 = getPrefs().getString("outputText", "es_ES");
            // The saved language codes are field names of the phrase entity
            Field declaredField = obj.getClass().getDeclaredField(string != null ? string : "");
            // setAccessible lets the private entity field be read.
            declaredField.setAccessible(true);
            Object obj2 = declaredField.get(obj);
            // This field comes from phrases.class, while the input field comes from obj's runtime
            // class. Both are read from obj.
            Field declaredField2 = phrases.class.getDeclaredField(string2 != null ? string2 : "");
            declaredField2.setAccessible(true);
            Object obj3 = declaredField2.get(obj);
            // The input text fills both valueText and titleText, and the output text goes to
            // descriptionText.
            this.binding.valueText.setText(obj2 != null ? obj2.toString() : null);
            this.binding.titleText.setText(obj2 != null ? obj2.toString() : null);
            this.binding.descriptionText.setText(obj3 != null ? obj3.toString() : null);
            this.binding.thirdIcon.setOnClickListener(v -> onSpeakClick(this, v));
            this.binding.firstIcon.setOnClickListener(v -> onCopyClick(this, obj3, v));
            this.binding.secondIcon.setOnClickListener(v -> onShareClick(this, obj3, v));
            this.binding.actionLayout.setOnClickListener(v -> onToggleClick(this, v));
            this.binding.leadImage.setOnClickListener(v -> onToggleTranslation(this, v));
        } catch (ReflectiveOperationException e) {
            // A saved code with no matching field raises NoSuchFieldException, which sneakyThrow
            // passes out of bind as-is.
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
