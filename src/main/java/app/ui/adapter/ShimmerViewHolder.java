/*
 * A placeholder row that finds its shimmer layout by id once at construction; showShimmer makes
 * that layout visible and starts its animation.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.jetbrains.annotations.NotNull;

public final class ShimmerViewHolder extends RecyclerView.ViewHolder {

    private final ShimmerFrameLayout shimmerLayout;

    public ShimmerViewHolder(@NotNull View itemView) {
        super(itemView);
        // The cast requires the view with this id to be a ShimmerFrameLayout; any other view type
        // throws ClassCastException here.
        View findViewById = itemView.findViewById(ResourceIds.shimmerLayout);
        this.shimmerLayout = (ShimmerFrameLayout) findViewById;
    }

    public final void showShimmer() {
        this.shimmerLayout.setVisibility(View.VISIBLE);
        this.shimmerLayout.startShimmer();
    }
}
