/*
 * Holds typed references to the two required views of the file translation tour page. inflate
 * loads onboarding_file_translation without attaching it and passes the root to bind. bind
 * searches the root's descendants for labelOne and then for the cardButton id, stopping at the
 * first one it cannot find.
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

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the layout onboarding_file_translation: the file translation page of the feature tour (labelOne = Next, actionButton = "Try it").
 */
public final class FileTranslationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView labelOne;
    /**
     * Bound from the id cardButton, the same id the dictionary page uses for its action button.
     */
    public final MaterialButton actionButton;

    private FileTranslationBinding(ConstraintLayout rootView, MaterialTextView labelOne, MaterialButton actionButton) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards still lets the inflater build the
        // root's layout params from the parent. With attachToParent true, the parent must not be
        // null.
        View root = inflater.inflate(R.layout.onboarding_file_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileTranslationBinding bind(@NonNull View rootView) {
        int id = R.id.labelOne;
        MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
        if (labelOne != null) {
            id = R.id.cardButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                // The cast assumes the layout root is a ConstraintLayout. Any other root type
                // fails here with a ClassCastException instead of the missing-view message.
                return new FileTranslationBinding((ConstraintLayout) rootView, labelOne, actionButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
