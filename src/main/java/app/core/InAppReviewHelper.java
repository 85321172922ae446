/*
 * Wraps the Play in-app review API. The constructor starts fetching a ReviewInfo at once, and
 * launchReviewFlow can show the review only after that fetch has succeeded. A successful launch
 * records hasUserReviewed as true in TinyDB.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class InAppReviewHelper {
    private final ReviewManager reviewManager;
    /**
     * Stays null until the async request succeeds. It is not cleared after a launch, so later
     * launches reuse the same object.
     */
    private ReviewInfo reviewInfo;
    private TinyDB tinyDB;

    public InAppReviewHelper(Context context, TinyDB tinyDB) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tinyDB, "tinyDB");
        this.tinyDB = tinyDB;
        ReviewManager create = ReviewManagerFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.reviewManager = create;
        // Started here so the fetch runs in the background, and its result arrives later through
        // onReviewInfoRequested.
        requestReviewInfo();
    }

    private final void requestReviewInfo() {
        Task<ReviewInfo> requestReviewFlow = this.reviewManager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "requestReviewFlow(...)");
        requestReviewFlow.addOnCompleteListener(task -> onReviewInfoRequested(this, task));
    }

    private static final void onReviewInfoRequested(InAppReviewHelper helper, Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure, reviewInfo keeps its old value, which is null after a first request. No
        // retry is made.
        if (task.isSuccessful()) {
            helper.reviewInfo = (ReviewInfo) task.getResult();
        } else {
            Log.e("InAppReview___", "Error requesting review info.");
        }
    }

    private static final void onReviewFlowCompleted(InAppReviewHelper helper, Task launchTask) {
        Intrinsics.checkNotNullParameter(launchTask, "launchTask");
        if (launchTask.isSuccessful()) {
            helper.tinyDB.putBoolean2("hasUserReviewed", true);
            Log.d("InAppReview___", "Review flow completed successfully.");
            return;
        }
        Log.e("InAppReview___", "Review flow failed to launch.");
    }

    public final void launchReviewFlow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ReviewInfo reviewInfo = this.reviewInfo;
        // When reviewInfo is null, because the fetch is still pending or has failed, the launch is
        // skipped and an error is logged. The listener's return value is only checked for null.
        if (reviewInfo == null || this.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(task -> onReviewFlowCompleted(this, task)) == null) {
            Log.e("InAppReview___", "ReviewInfo is null, unable to launch review flow.");
        }
    }
}
