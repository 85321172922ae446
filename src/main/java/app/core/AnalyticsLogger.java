/*
 * Sends two kinds of Firebase Analytics events through one FirebaseAnalytics handle held by a
 * singleton. init must run first, because both log methods quietly drop the event while the handle
 * is still null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();
    /**
     * Stays null until init runs, and init never clears it.
     */
    private static FirebaseAnalytics analytics;

    private AnalyticsLogger() {
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the first call takes effect. The application context is used so the handle is tied
        // to the app and not to the caller's context.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        }
    }

    public final void logItemSelected(String id, String name, String type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", id);
            bundle.putString("item_name", name);
            bundle.putString("content_type", type);
            // The id argument is also the event name, so each distinct id shows up as its own
            // event.
            firebaseAnalytics.logEvent(id, bundle);
        }
    }

    public final void logSearch(String id, String name, String type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", id);
            // Search events carry the name as the term parameter instead of item_name.
            bundle.putString("term", name);
            bundle.putString("content_type", type);
            firebaseAnalytics.logEvent(id, bundle);
        }
    }
}
