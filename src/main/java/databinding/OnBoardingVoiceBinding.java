/*
 * Binds the voice tour page's two buttons from onboarding_voice, and both are required. inflate
 * creates the root without attaching it and defers to bind. bind finds nextButton before
 * textTranslationButton and throws when either lookup fails, naming the first id it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.inovativetranslator.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the layout onboarding_voice: the voice translation page of the feature tour (nextButton = Next, textTranslationButton = "Try it").
 */
public final class OnBoardingVoiceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton nextButton;
    /**
     * Unlike the dictionary and file translation pages, this page finds its try-it control by its
     * own id, textTranslationButton, and both fields are MaterialButtons.
     */
    public final MaterialButton textTranslationButton;

    private OnBoardingVoiceBinding(ConstraintLayout rootView, MaterialButton nextButton, MaterialButton textTranslationButton) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.textTranslationButton = textTranslationButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnBoardingVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_voice, parent, false);
        // Runs only when attachToParent is true, and a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnBoardingVoiceBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the error path after the if blocks reports exactly
        // the view that was missing. If nextButton is absent, textTranslationButton is never
        // searched.
        int id = R.id.nextButton;
        MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            id = R.id.textTranslationButton;
            MaterialButton textTranslationButton = ViewBindings.findChildViewById(rootView, id);
            if (textTranslationButton != null) {
                return new OnBoardingVoiceBinding((ConstraintLayout) rootView, nextButton, textTranslationButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
