/*
 * Shows a dialog that runs speech recognition in a given language and hands the recognized phrases
 * to a callback. The constructor picks one of two layouts, rotates the root and shows the title up
 * to its first "(". It also widens the window and attaches a listener to a single
 * SpeechRecognizer. show starts listening at once. An error reveals the mic button, whose click
 * starts listening again and hides it. The first non-empty result list goes to the callback, and
 * then dismiss stops, cancels and destroys the recognizer.
 */
package ui.speech;

import app.core.LanguageNames;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceIds;

import app.resources.LayoutIds;

import app.media.ViewUtilsKt;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class SpeechDialog extends Dialog {

    private final Context context;
    private final String language;
    private final String title;
    private final Function1 resultCallback;

    private ConstraintLayout rootLayout;
    private SpeechRecognizer speechRecognizer;
    private TextView statusView;
    private TextView titleView;
    private TextView micButton;

    /**
     * isSmall selects the compact layout, and rotation is in degrees for the whole root view. Both
     * layouts must contain speechStatus, speechTitle and speechMic, because those views are looked
     * up the same way in either case.
     */
    public SpeechDialog(Context context, String language, String title, boolean isSmall,
                        float rotation, Function1 resultCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(title, "name");
        Intrinsics.checkNotNullParameter(resultCallback, "onResult");
        this.context = context;
        this.language = language;
        this.title = title;
        this.resultCallback = resultCallback;

        if (isSmall) {
            setContentView(LayoutIds.dialogSpeechSmall);
            rootLayout = (ConstraintLayout) this.findViewById(ResourceIds.speechRootSmall);
        } else {
            setContentView(LayoutIds.dialogSpeech);
            rootLayout = (ConstraintLayout) this.findViewById(ResourceIds.speechRoot);
        }
        statusView = (TextView) this.findViewById(ResourceIds.speechStatus);
        titleView = (TextView) this.findViewById(ResourceIds.speechTitle);
        micButton = (TextView) this.findViewById(ResourceIds.speechMic);

        // Apply rotation
        rootLayout.setRotation(rotation);

        // Set title text: take part before "("
        {
            // A limit of 0 means no limit. For example, "Deutsch (Schweiz)" shows "Deutsch " with
            // its trailing space. A title without "(" splits into one element and is shown whole.
            CharSequence namePart = (CharSequence) StringsKt.split(
                    title, new String[]{"("}, false, 0).get(0);
            titleView.setText(namePart);
        }

        // Layout params
        Window win = this.getWindow();
        if (win != null) {
            // Full width, with the height fitted to the content.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Init recognizer
        this.initRecognizer();

        // Mic button click
        this.micButton.setOnClickListener(v -> {
            // Listening starts before the button hides, and the button only reappears through
            // onError, so a second press cannot start an overlapping session.
            this.startListening();
            ViewUtilsKt.makeInvisible(this.micButton);
        });
    }

    private void initRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.getContext());

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        );

        if (speechRecognizer != null) {
            speechRecognizer.setRecognitionListener(new RecognitionListener() {
                @Override public void onReadyForSpeech(Bundle params) {
                    statusView.setText("Try speaking something");
                }

                @Override public void onBeginningOfSpeech() { /* no-op */ }
                @Override public void onRmsChanged(float rmsdB) { /* no-op */ }
                @Override public void onBufferReceived(byte[] buffer) { /* no-op */ }

                @Override public void onEndOfSpeech() {
                    statusView.setText("Speech recognition ended");
                }

                // Every error code is handled the same way. Listening is not restarted
                // automatically; the user must press the mic again.
                @Override public void onError(int error) {
                    ViewUtilsKt.show2(micButton);
                    statusView.setText("Didn't catch that. try speaking again");
                }

                @Override
                public void onResults(Bundle results) {
                    // A null bundle and a missing key both end up as null here.
                    ArrayList<String> results2 =
                            results != null
                                    ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                                    : null;

                    // A null or empty list does nothing, so the dialog stays open and keeps the
                    // status text from onEndOfSpeech.
                    if (results2 != null && !results2.isEmpty()) {
                        String top = results2.get(0);
                        statusView.setText(top);
                        Function1 cb = SpeechDialog.this.getResultCallback();
                        // The callback gets the whole candidate list, not only the first entry
                        // shown in the status.
                        cb.invoke(results2);
                        // Dismissing here also tears down the recognizer, so each dialog delivers
                        // at most one result.
                        SpeechDialog.this.dismiss();
                    }
                }

                @Override public void onPartialResults(Bundle partial) { /* no-op */ }
                @Override public void onEvent(int eventType, Bundle params) { /* no-op */ }
            });
        }
    }

    /**
     * A new intent is built on each call, so a retry after an error uses the same model and
     * language as the first attempt.
     */
    private void startListening() {
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        );
        // The language extra is the raw language value.
        speechIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                this.language
        );


        SpeechRecognizer recognizer = this.speechRecognizer;
        // With no recognizer, the call is skipped and the dialog simply shows no progress.
        if (recognizer != null) {
            recognizer.startListening(speechIntent);
        }
    }

    @Override
    public void dismiss() {
        // The dialog closes first, and the recognizer is then stopped, cancelled and destroyed in
        // that order, with a separate null check before each step.
        super.dismiss();

        // Order: stop -> cancel -> destroy
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    /**
     * The recognition listener reads the callback through this getter when results arrive.
     */
    public final Function1 getResultCallback() {
        return resultCallback;
    }

    @Override
    public void show() {
        // Listening begins as soon as the dialog is visible, so the first attempt needs no mic
        // press.
        super.show();
        this.startListening();
    }
}
