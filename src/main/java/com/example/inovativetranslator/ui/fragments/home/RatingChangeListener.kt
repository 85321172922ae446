/*
 * Reacts to rating changes by swapping the rating image, title and subtitle, then publishing the
 * whole-number rating through ratingState.
 */
package com.example.inovativetranslator.ui.fragments.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import databinding.RatingBinding
import com.bumptech.glide.Glide
import com.example.inovativetranslator.ui.customViews.MyRatingView
import resources.RatingIcons
import app.resources.StringResources

// This listener's names for the views of the rating binding.
private val RatingBinding.thumbnailImage get() = ratingImage
private val RatingBinding.titleText get() = ratingTitle
private val RatingBinding.footerText get() = ratingSubtitle

/**
 * Updates the rating dialog UI and stores the selected rating.
 */
class RatingChangeListener(
    private val activity: FragmentActivity,
    private val binding: RatingBinding,
    private val fragment: MyTranslatorHomeFragment,
    private val ratingState: MutableLiveData<Int>
) : MyRatingView.RatingChangeCallback {
    override fun onRatingChange(oldRating: Float, newRating: Float) {
        // toInt truncates toward zero, so 3.5 stars becomes level 3 and 0.9 becomes level 0.
        val ratingLevel = newRating.toInt()
        // Levels outside 0 to 5 match no branch, so the dialog views stay as they were, but the
        // level is still stored below.
        when (ratingLevel) {
            0 -> {
                Glide.with(activity).load(RatingIcons.ratingIcon0).into(binding.thumbnailImage)
                binding.titleText.setText(fragment.getString(StringResources.rating_title_low))
                binding.footerText.setText(fragment.getString(StringResources.rating_subtitle_none))
            }
            // Levels 1, 2 and 3 share the mid title and low subtitle and differ only in their
            // icon.
            1 -> {
                Glide.with(activity).load(RatingIcons.ratingIcon1).into(binding.thumbnailImage)
                binding.titleText.setText(fragment.getString(StringResources.rating_title_mid))
                binding.footerText.setText(fragment.getString(StringResources.rating_subtitle_low))
            }
            2 -> {
                Glide.with(activity).load(RatingIcons.ratingIcon2).into(binding.thumbnailImage)
                binding.titleText.setText(fragment.getString(StringResources.rating_title_mid))
                binding.footerText.setText(fragment.getString(StringResources.rating_subtitle_low))
            }
            3 -> {
                Glide.with(activity).load(RatingIcons.ratingIcon3).into(binding.thumbnailImage)
                binding.titleText.setText(fragment.getString(StringResources.rating_title_mid))
                binding.footerText.setText(fragment.getString(StringResources.rating_subtitle_low))
            }
            // Levels 4 and 5 both use the high title and high subtitle.
            4 -> {
                Glide.with(activity).load(RatingIcons.ratingIcon4).into(binding.thumbnailImage)
                binding.titleText.setText(fragment.getString(StringResources.rating_title_high))
                binding.footerText.setText(fragment.getString(StringResources.rating_subtitle_high))
            }
            5 -> {
                Glide.with(activity).load(RatingIcons.ratingIcon0).into(binding.thumbnailImage)
                binding.titleText.setText(fragment.getString(StringResources.rating_title_high))
                binding.footerText.setText(fragment.getString(StringResources.rating_subtitle_high))
            }
        }

        // The LiveData is set after the views so observers see the new level once the dialog
        // already shows it; setting value this way must happen on the main thread.
        ratingState.value = ratingLevel
    }
}
