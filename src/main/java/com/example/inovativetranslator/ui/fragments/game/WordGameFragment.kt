/*
 * Runs a word-unscramble game screen. Each level takes a word from WordData and shows its letters,
 * shuffled, as buttons. The letters the player taps build up in a per-level StringBuilder that is
 * mirrored in uppercase into the pin view. A TextWatcher, made anew by showLevel, then shows the
 * success dialog, shows the wrong-guess state or resets the input. The highest unlocked level
 * index is kept in TinyDB under PREF_WORD_GAME_CURRENT_LEVEL and limits the forward arrow, while
 * currentLevel holds the level on screen. Alongside the game, a native ad is loaded into adsView,
 * and the back action shows an interstitial before popping the screen.
 */
package com.example.inovativetranslator.ui.fragments.game

import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.ActionPanelBinding
import app.ui.binding.ButtonRowBinding
import app.ui.binding.PinScreenBinding
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.WordModel
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import core.WordData
import app.media.bounceScaleIn
import app.media.disableSoftKeyboard
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setPartialColor
import app.media.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.speech.SpeechOverlay
import app.translation.viewmodel.AdViewModel

class WordGameFragment : Fragment() {

    /**
     * Guards the ad-state observer so that only its first emission after loadNativeAdAsync starts
     * a load. It is reset only there, so later emissions of the remote config find it true and do
     * nothing.
     */
    private var adLoaded = false
    /**
     * Set in onCreateView, so every use below must come after the view is inflated.
     */
    private lateinit var binding: PinScreenBinding
    private val viewModel: AdViewModel by activityViewModel()
    /**
     * Zero-based index into wordList of the level on screen; it changes only in showLevel or in
     * the last-level reset.
     */
    private var currentLevel = 0
    private val tinyDB: TinyDB by inject()

    /**
     * Filled from WordData in onViewCreated; each index is one level.
     */
    private var wordList: MutableList<WordModel> = mutableListOf()

    /**
     * The watcher added by the latest showLevel call, kept so the next call can remove it before
     * adding its own; otherwise old watchers would keep judging input against earlier words.
     */
    private var levelWatcher: TextWatcher? = null

    private fun loadNativeAdAsync() = runIfFragmentActive { activity ->
        adLoaded = false
        // Each emission of the remote ad settings calls loadNativeAd again, with the observer tied
        // to the view lifecycle.
        RemoteAdConfig.wordGameNativeAd.observe(viewLifecycleOwner) { value ->
            val wordGameNativeAd = value as NativeAdItem
            loadNativeAd(activity, wordGameNativeAd)
        }
    }

    private fun loadNativeAd(
        activity: FragmentActivity,
        wordGameNativeAd: NativeAdItem
    ) {
        // Called before the enabled check, so it runs even when this screen's native ad is turned
        // off.
        NativeAdManager.destroyAfterImpression()
        if (wordGameNativeAd.enabled) {
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { value ->
                val cachedAd = value as? NativeAd
                // This return leaves only this lambda; the observer stays registered.
                if (adLoaded) return@observe

                adLoaded = true
                // A non-null value in adStateLiveData is an ad that was already fetched, and it is
                // shown at once instead of a new one being requested.
                if (cachedAd != null) {
                    Log.d("Ads_", "Ad already loaded for screen word_game_native")
                    NativeAdManager.preloadNativeAd(
                        activity,
                        cachedAd,
                        "word_game_native",
                        wordGameNativeAd,
                        binding.adsView
                    )
                } else {
                    // With no cached ad, a new one is requested. On success it is shown through
                    // the same preloadNativeAd path; on failure the error code and message are
                    // logged and the ad area is hidden.
                    NativeAdManager.loadNativeAd(
                        activity,
                        wordGameNativeAd,
                        "word_game_native",
                        binding.adsView,
                        { ad ->
                            NativeAdManager.preloadNativeAd(
                                activity,
                                ad,
                                "word_game_native",
                                wordGameNativeAd,
                                binding.adsView
                            )
                        },
                        { error ->
                            AnalyticsLogger.logSearch(
                                "word_game_fragment_native_ad_track",
                                "${error?.code} : ${error?.message}",
                                "Call"
                            )
                            binding.adsView.makeGone()
                        }
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Applies the stored language code before inflating, so the layout's strings resolve in
        // that language; a missing or null value falls back to "en".
        runIfFragmentActive {

            val savedLang = tinyDB.getString("languageCode", "en")
            setAppLanguage(it, savedLang ?: "en")
        }
        // Forward shared-axis slide on X when entering, backward when exiting.
        enterTransition =
            MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition =
            MaterialSharedAxis(MaterialSharedAxis.X, false)

        binding = PinScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Created enabled, so it catches every system back press while registered; the toolbar's
     * navigation icon calls it too, so both paths show the same interstitial.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { activity ->
                showBackAd(activity)
            }
        }

        private fun showBackAd(activity: FragmentActivity) {
            InterstitialAdManager.showInterstitial(
                activity,
                RemoteAdConfig.wordGameBackInterstitial,
                "word_game_back_inter_key"
            ) {
                // The interstitial's completion callback waits until the fragment is resumed, then
                // pops only if the current destination is still this fragment, so a screen that
                // navigation has already moved to is not popped.
                lifecycleScope.launchWhenResumed {
                    val currentDest = findNavController().currentDestination
                    if (currentDest?.id == R.id.wordGameFragment) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the back callback against viewLifecycleOwner, so AndroidX removes it when this
        // view is destroyed; then starts ad loading and sets up the game.
        runIfFragmentActive { activity ->

            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
            viewModel.loadAds()

            loadNativeAdAsync()

            binding.toolbar.setNavigationOnClickListener { backCallback.handleOnBackPressed() }

            wordList = WordData.createSampleWords().toMutableList()
            // Letters come only from the generated buttons, so the soft keyboard is kept off while
            // the pin view still takes focus.
            binding.pinview.disableSoftKeyboard()

            binding.pinview.requestFocus()

            // Only the "Wrong guess!" part of the sentence is coloured red.
            binding.wrongTVWordGame.setPartialColor(
                activity,
                "Wrong guess! Try again",
                "Wrong guess!",
                R.color.red
            )

            // Resumes at the highest unlocked level, which is 0 on the first run.
            val currentLevelFromDB = tinyDB.getInt("PREF_WORD_GAME_CURRENT_LEVEL", 0)
            showLevel(currentLevelFromDB, wordList)

            binding.titleText.setOnClickListener {
                // Shows the hint of the level on screen, not of the stored highest level.
                showHint(wordList[currentLevel].hint)
            }

            binding.closeIcon.setOnClickListener {
                // showLevel appends letter buttons without clearing the container, so the old ones
                // are removed first; otherwise the row would hold both sets.
                binding.buttonContainer.removeAllViews()
                binding.pinview.setText(Editable.Factory.getInstance().newEditable(""))
                showLevel(currentLevel, wordList)
            }

            binding.badge.setOnClickListener {
                // This guard matches the disabled state that showLevel gives the back arrow at
                // level 0.
                if (currentLevel > 0) {
                    binding.buttonContainer.removeAllViews()
                    binding.pinview.setText(Editable.Factory.getInstance().newEditable(""))
                    showLevel(currentLevel - 1, wordList)
                }
            }

            binding.icon.setOnClickListener {
                // The forward arrow moves only up to the stored highest level: with 3 stored,
                // viewing 1 allows moving to 2, while viewing 3 does not.
                if (currentLevel < tinyDB.getInt("PREF_WORD_GAME_CURRENT_LEVEL", 0)) {
                    binding.buttonContainer.removeAllViews()
                    binding.pinview.setText(Editable.Factory.getInstance().newEditable(""))
                    showLevel(currentLevel + 1, wordList)
                }
            }

            // Undoes the wrong-guess state set by the watcher. It rebuilds the same level with a
            // fresh shuffle, shows the hidden rows again and resets the pin view colours.
            binding.tryAgainButtonWordGame.setOnClickListener {

                binding.pinview.setText("")
                binding.buttonContainer.removeAllViews()
                showLevel(currentLevel, wordList)
                binding.linearLayout5.show()
                binding.buttonContainer.show()
                binding.tryAgainButtonWordGame.makeGone()
                binding.wrongTVWordGame.makeGone()
                binding.pinview.setLineColor(ContextCompat.getColor(activity, R.color.lineColor))
                binding.pinview.setTextColor(ContextCompat.getColor(activity, R.color.textColor))
            }
        }
    }

    /**
     * Builds the level-complete panel in the shared overlay. Here level is one-based, and the
     * primary and secondary buttons run playAgain and nextLevel, each followed by dismissing the
     * overlay.
     */
    private fun showResultDialog(level: Int, playAgain: () -> Unit, nextLevel: () -> Unit) =
        runIfFragmentActive { activity ->

            val actionButtonBinding = ActionPanelBinding.bind(
                layoutInflater.inflate(R.layout.result_dialog, null)
            )
            actionButtonBinding.titleText.text = getString(R.string.level_completed, level)

            // This 50 is one-based. It is the level passed when iterator is 49, the same case in
            // which nextLevel resets progress to 0, so the button reads "Restart".
            if (level >= 50) {
                actionButtonBinding.secondaryButton.text = "Restart"
            }

            actionButtonBinding.primaryButton.setOnClickListener {

                playAgain()
                SpeechOverlay.find(activity)?.dismiss()
            }
            actionButtonBinding.secondaryButton.setOnClickListener {

                nextLevel()
                SpeechOverlay.find(activity)?.dismiss()
            }

            SpeechOverlay.find(activity)
                ?.attach(actionButtonBinding.root, false, 0.90f)
                ?.show()
        }

    /**
     * Words of 0 or 1 letters are returned as they are, since no other order exists.
     */
    private fun shuffleWord(word: String): String = when (word.length) {
        0, 1 -> word
        else -> {
            val chars = word.toCharArray()
            var shuffled: String
            // Reshuffle until the letters no longer spell the original word
            do {
                chars.shuffle()
                shuffled = chars.joinToString("")
            } while (shuffled == word)
            shuffled
        }
    }

    /**
     * Fills the hint layout with the given text and shows it in the overlay; its single button
     * only dismisses it.
     */
    private fun showHint(hint: String) = runIfFragmentActive { activity ->

        val hintDialogBinding = ButtonRowBinding.bind(
            layoutInflater.inflate(
                R.layout.hint_dialog,
                null
            )
        )
        hintDialogBinding.subtitleText.text = hint
        hintDialogBinding.actionButton.setOnClickListener {

            SpeechOverlay.find(activity)?.dismiss()

        }

        SpeechOverlay.find(activity)
            ?.attach(hintDialogBinding.root, true, 0.90f)
            ?.show()

    }

    /**
     * Rebuilds the board for wordList[iterator] and makes that level current; callers clear
     * buttonContainer first when a board is already shown. iterator must be a valid index, since
     * list access throws IndexOutOfBoundsException otherwise.
     */
    private fun showLevel(iterator: Int, wordList: MutableList<WordModel>): Unit =
        runIfFragmentActive { activity ->
            currentLevel = iterator

            // At the stored highest level nothing further is unlocked, so the forward arrow is
            // dimmed and disabled.
            if (currentLevel == tinyDB.getInt("PREF_WORD_GAME_CURRENT_LEVEL", 0)) {

                binding.icon.alpha = 0.5f
                binding.label.alpha = 0.5f
                binding.icon.isEnabled = false

            } else {

                binding.icon.alpha = 1f
                binding.label.alpha = 1f
                binding.icon.isEnabled = true

            }

            // Level 0 has no previous level, so the back arrow is dimmed and disabled.
            if (currentLevel == 0) {

                binding.badge.alpha = 0.5f
                binding.caption.alpha = 0.5f
                binding.badge.isEnabled = false

            } else {

                binding.badge.alpha = 1f
                binding.caption.alpha = 1f
                binding.badge.isEnabled = true

            }

            // Shown one-based: iterator 0 with a 50-word list reads "Level : 1 / 50".
            binding.subtitleText.text = "Level : ${iterator + 1} / ${wordList.size}"

            // Holds the letters tapped on this board; each showLevel call makes a new one, which
            // its buttons and watcher capture.
            val twoDStringBuilder = StringBuilder()
            val word = wordList[iterator].word
            var shuffledWord = ""
            // On an exception the message is logged and the word is shuffled twice more instead.
            try {
                shuffledWord = shuffleWord(word)
            } catch (e: Exception) {
                Log.e("WordGameException___", "playGame: ${e.message}")
                shuffledWord = shuffleWord(shuffleWord(word))
            }
            // One button per shuffled letter, so repeated letters get separate buttons; the pin
            // view's item count is set to the word length.
            shuffledWord.forEach { char ->
                binding.pinview.setItemCount(shuffledWord.length)
                val button = Button(activity)
                button.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                button.text = char.toString()

                button.setTextColor(activity.getColor(R.color.buttonTextColor))
                button.setBackgroundResource(R.drawable.button_background)
                button.layoutParams.width =
                    resources.getDimensionPixelSize(R.dimen.buttonWidth)
                button.layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.buttonHeight)
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.textSize).toFloat())
                button.setPadding(0, 0, 0, 0)
                button.includeFontPadding = false
                button.gravity = Gravity.CENTER
                (button.layoutParams as LinearLayout.LayoutParams).setMargins(
                    resources.getDimensionPixelSize(R.dimen.marginLeft),
                    resources.getDimensionPixelSize(R.dimen.marginTop),
                    resources.getDimensionPixelSize(R.dimen.marginRight),
                    resources.getDimensionPixelSize(R.dimen.marginBottom)
                )
                // Each tap appends the letter and rewrites the whole pin view in uppercase, which
                // fires the watcher; a button can be tapped again, since it is never disabled.
                button.setOnClickListener {

                    twoDStringBuilder.append(char)
                    binding.pinview.setText(
                        twoDStringBuilder.toString().uppercase()
                    )
                }

                binding.buttonContainer.addView(button)

                button.bounceScaleIn()

            }
            binding.pinview.setAnimationEnable(true)
            // Detaches the previous level's watcher, so only this board's watcher reacts to text
            // changes.
            levelWatcher?.let { binding.pinview.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                // The answer is captured once, when the watcher is built.
                private val key = wordList[iterator].word

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(editable: Editable) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                    val userInput = charSequence.toString()
                    // The input is judged only once as many letters are tapped as the word has;
                    // for "CAT", nothing happens after one or two taps.
                    if (twoDStringBuilder.toString().length == wordList[iterator].word.length) {

                        // The match ignores case, because the pin view shows uppercase while the
                        // stored word may not be.
                        if (userInput.equals(key, true)) {

                            // Cleared so that later text changes, such as the reset to empty text,
                            // fail the length check and do nothing.
                            twoDStringBuilder.clear()

                            // level is the zero-based index: the dialog gets level + 1, and
                            // playAgain rebuilds this same index.
                            val level = iterator
                            showResultDialog(
                                level = level + 1,
                                playAgain = {
                                    binding.pinview.setText("")
                                    binding.buttonContainer.removeAllViews()
                                    showLevel(level, wordList)
                                },
                                nextLevel = {
                                    if (iterator == 49) {
                                        // After the last level (index 49), progress wraps to the
                                        // first level and the stored value is reset to 0.
                                        currentLevel = 0
                                        tinyDB.putInt2("PREF_WORD_GAME_CURRENT_LEVEL", currentLevel)
                                        binding.pinview.setText("")
                                        binding.buttonContainer.removeAllViews()
                                        showLevel(currentLevel, wordList)
                                    } else {

                                        // Raises the stored highest level only when the newest
                                        // level is solved. With 3 stored, solving index 3 stores
                                        // 4; replaying index 1 leaves 3 stored and just moves to
                                        // index 2.
                                        if (iterator >= tinyDB.getInt(
                                                "PREF_WORD_GAME_CURRENT_LEVEL",
                                                0
                                            )
                                        ) {
                                            tinyDB.putInt2(
                                                "PREF_WORD_GAME_CURRENT_LEVEL",
                                                iterator + 1
                                            )
                                        }
                                        binding.pinview.setText("")
                                        binding.buttonContainer.removeAllViews()
                                        showLevel(iterator + 1, wordList)
                                    }
                                })

                        } else {

                            // A wrong answer of full length, such as "CTA" for "cat", turns the
                            // lines and text red, hides the letter rows and shows Try Again. The
                            // builder keeps its letters until Try Again rebuilds the level.
                            if (!userInput.equals(key, true) && charSequence.length == wordList[iterator].word.length) {
                                binding.pinview.setLineColor(ContextCompat.getColor(activity, R.color.red))
                                binding.pinview.setTextColor(ContextCompat.getColor(activity, R.color.red))
                                binding.linearLayout5.makeGone()
                                binding.buttonContainer.makeGone()
                                binding.tryAgainButtonWordGame.show()
                                binding.tryAgainButtonWordGame.bounceScaleIn()
                                binding.wrongTVWordGame.show()

                            } else {
                                // Otherwise the tapped letters and the pin text are reset.
                                twoDStringBuilder.clear()
                                binding.pinview.setText("")
                            }
                        }
                    }
                }
            }
            levelWatcher = watcher
            binding.pinview.addTextChangedListener(watcher)

            // Backspace drops the last character from the pin view and rebuilds the builder from
            // what remains, so the next tap continues from there; "CA" becomes "C". Nothing
            // happens when the text is empty.
            binding.image.setOnClickListener {

                if (!binding.pinview.text.isNullOrEmpty()) {
                    val newInput = binding.pinview.text.toString()
                    val newInverted = newInput.substring(0, newInput.length - 1)
                    twoDStringBuilder.clear()
                    twoDStringBuilder.append(newInverted)
                    binding.pinview.setText(Editable.Factory.getInstance().newEditable(newInverted))
                }
            }
        }

}
