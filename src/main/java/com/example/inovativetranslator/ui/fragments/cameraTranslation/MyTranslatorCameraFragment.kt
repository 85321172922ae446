/*
 * Captures a photo with the camera or takes an image from the gallery, lets the user crop it, runs
 * on-device text recognition on it and opens the image-to-text translation screen with the
 * recognized text and an image location. In the camera path, onPictureTaken decodes and rotates
 * the shot, closes the preview, shows the crop view and saves the bytes to a file; the translate
 * button then reads the cropped bitmap, recognizes text on the IO dispatcher and navigates on
 * Main. In the gallery path, the picker result goes to the cropper contract, and processCropResult
 * recognizes the text and navigates directly. Both paths write imageUri, which is passed as the
 * second navigation argument. setupView must run from onViewCreated because its observers and back
 * callback are bound to viewLifecycleOwner.
 */
package com.example.inovativetranslator.ui.fragments.cameraTranslation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.BannerAdHelper
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.NetworkUtils
import app.core.TinyDB
import app.media.makeGone
import app.media.makeInvisible
import app.media.rotateBitmap
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setDebouncedClickListener
import app.media.show2
import app.media.showToast
import resources.R
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.TranslationViewModel2
import app.ui.binding.CameraCaptureBinding
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.adModels.BannerItemDataClass
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import com.google.android.material.transition.MaterialSharedAxis
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTranslatorCameraFragment : Fragment(), View.OnClickListener {

    /**
     * Guard for onNativeAdLoaded: after the first ad-state emission it is true, so later emissions
     * are ignored until requestNativeAd resets it to false.
     */
    private var nativeAdLoaded = false
    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException, and it is not cleared in onDestroyView.
     */
    private lateinit var _binding: CameraCaptureBinding
    private val binding: CameraCaptureBinding get() = _binding
    /**
     * Scoped to this fragment, while adViewModel below is scoped to the activity and so is shared
     * with other screens of the same activity.
     */
    private val cameraViewModel: TranslationViewModel2 by viewModel()
    private val adViewModel: AdViewModel by activityViewModel()
    private val preferences by inject<TinyDB>()
    private lateinit var galleryPickerLauncher: ActivityResultLauncher<String>
    /**
     * Only tracks the thumbnail arrow angle (0 or 180 degrees); the languages are swapped on every
     * tap regardless of this value.
     */
    private var isExpanded = false
    /**
     * Holds either the gallery Uri string or the absolute path of the saved camera file, whichever
     * path ran last; it stays empty until one of them sets it.
     */
    private var imageUri = ""
    /**
     * Falls back to "en" both when the key is absent and when getString returns null.
     */
    private fun restoreLanguage(mContext: FragmentActivity) {
        val lang = preferences.getString("languageCode", "en") ?: "en"
        setAppLanguage(mContext, lang)
    }

    /**
     * Created enabled (true) and registered per view lifecycle in setupView, so it is removed
     * automatically when the view is destroyed.
     */
    private val backPressCallback = BackPressCallback()

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { mContext ->
                // Crop view showing -> return to the camera preview
                if (binding.cropViewParent.visibility == View.VISIBLE) {
                    binding.cameraView.open()
                    makeGone(binding.cropViewParent)
                    makeInvisible(binding.translateImageBtn)
                } else {
                    if (arguments?.getBoolean("isSplash", false) == true) {
                        // The destination check keeps a second back press from navigating once
                        // this screen is no longer current.
                        if (findNavController().currentDestination?.id == R.id.id_camera_translate) {
                            findNavController().navigate(R.id.home_Fragment)
                        }
                    } else {
                        InterstitialAdManager.showInterstitial(
                            mContext,
                            RemoteAdConfig.cameraBackInterstitial,
                            "camera_back_inter_key"
                        ) {
                            // launchWhenResumed holds the navigation until the fragment is
                            // RESUMED, so if the ad callback fires while the screen is paused,
                            // navigateUp waits until it returns to the foreground.
                            lifecycleScope.launchWhenResumed {
                                if (findNavController().currentDestination?.id == R.id.id_camera_translate) {
                                    findNavController().navigateUp()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupView(mContext: FragmentActivity) {
        // Binding the callback to viewLifecycleOwner ties it to this view instance rather than to
        // the whole fragment.
        mContext.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        binding.retakeButton.isSelected = true
        binding.doneButton.isSelected = true

        // GetContent gives null when the user cancels, and then nothing happens; otherwise the
        // source Uri is stored before cropping, so navigation later receives the gallery Uri, not
        // the cropped output.
        galleryPickerLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            uri?.let {
                imageUri = it.toString()
                startCrop(it)
            }
        }

        adViewModel.initAds()
        cameraViewModel.reloadSavedLanguages()
        loadBannerAd()
        // Null values are ignored. The label drops a parenthesised suffix: "Chinese (Simplified)"
        // splits to "Chinese " and trims to "Chinese".
        cameraViewModel.inputLanguage.observe(viewLifecycleOwner) { input -> input ?: return@observe
            binding.retakeButton.text =
                if (input.countryName.contains("(")) input.countryName.split("(")[0].trim() else input.countryName
        }
        cameraViewModel.outputLanguage.observe(viewLifecycleOwner) { output -> output ?: return@observe
            binding.doneButton.text =
                if (output.countryName.contains("(")) output.countryName.split("(")[0].trim() else output.countryName
        }
        // Each tap flips the arrow between 0 and 180 degrees and swaps the languages; the language
        // observers above then relabel both buttons.
        binding.thumbnail.setOnClickListener {
            if (isExpanded) {
                isExpanded = false
                binding.thumbnail.animate().rotation(0F).start()
            } else {
                isExpanded = true
                binding.thumbnail.animate().rotation(180F).start()
            }
            cameraViewModel.swapLanguages()
        }
        // Back Icon clicked
        binding.backBtn.setDebouncedClickListener { backPressCallback.handleOnBackPressed() }
        // FLash Icon clicked
        binding.flashIcon.setOnClickListener {
            // Only OFF is checked, so any other flash mode the view may be in is switched to OFF
            // on the first tap.
            if (binding.cameraView.flash == Flash.OFF) {
                binding.cameraView.flash = Flash.ON
                binding.flashIcon.setImageResource(R.drawable.flash_on)
            } else {
                binding.cameraView.flash = Flash.OFF
                binding.flashIcon.setImageResource(R.drawable.flash_off)
            }
        }
        // Gallery icon clicked
        binding.switchIcon.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                launchGalleryPicker()
            }
        }
        // Input language clicked
        binding.retakeButton.setOnClickListener {
            // The argument 1 opens the picker for the input language and 2 for the output
            // language; both calls check the destination so that a double tap does not navigate
            // twice.
            if (findNavController().currentDestination?.id == R.id.id_camera_translate)
                findNavController().navigate(
                    MyTranslatorCameraFragmentDirections.actions.toTranslationLanguageFragment(1)
                )
        }
        binding.doneButton.setOnClickListener {
            try {
                if (findNavController().currentDestination?.id == R.id.id_camera_translate)
                    findNavController().navigate(
                        MyTranslatorCameraFragmentDirections.actions.toTranslationLanguageFragment(2)
                    )
            } catch (e: Exception) {
                mContext.getString(R.string.navigate_to_error)
            }
        }
        // The network check comes first, so nothing is shown or hidden when offline; the cropped
        // bitmap is read on the main thread before switching to IO, because it comes from a view.
        binding.translateImageBtn.setOnClickListener {
            if (!NetworkUtils.hasNetworkConnection(mContext)) {
                showToast(mContext, getString(R.string.no_internet))
                return@setOnClickListener
            }
            show2(binding.progressBar1)
            makeInvisible(binding.translateImageBtn)
            val bitmap = binding.cropView.croppedImage
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val text = bitmap?.let {
                    recognizeText(it, mContext)
                }
                withContext(Dispatchers.Main) {
                    try {
                        if (findNavController().currentDestination?.id == R.id.id_camera_translate) {
                            makeGone(binding.progressBar1)

                            // A null bitmap gives null text, which lands here too; the toast is
                            // followed by the back handler, which sees the crop view still visible
                            // and returns to the camera preview.
                            if (text?.isNotEmpty() == true) {
                                findNavController().navigate(
                                    MyTranslatorCameraFragmentDirections.actions.toImageToTextTranslationFragment(
                                        text,
                                        imageUri
                                    )
                                )
                            } else {
                                showToast(mContext, getString(R.string.translate_empty_error))
                                backPressCallback.handleOnBackPressed()
                            }


                        }
                    } catch (e: Exception) {
                        Log.d(
                            "translateImageException___",
                            "binding.translateImageBtn.setOnClickListener:   ${e.message}"
                        )
                    }

                }

            }
        }
        binding.overlayImage.setOnClickListener(this)

        try {
            // The lifecycle owner lets CameraView open and close with the view; a new listener is
            // added for each view created.
            binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
            binding.cameraView.addCameraListener(CameraPictureListener(mContext))
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("CameraException___", "onViewCreated: exception: ${ex.message}")
            showToast(mContext, getString(R.string.camera_error))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        runIfFragmentActive {
            restoreLanguage(it)
        }
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = CameraCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Log.d("Resume__", "onDestroyView: myTranslationFragmentONResume")
        // The camera is released while binding is still valid, before the superclass tears the
        // view down.
        binding.cameraView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView runs here rather than in onCreateView because it needs viewLifecycleOwner,
        // which exists only once the view has been created.
        runIfFragmentActive {
            setupView(it)
        }
    }

    /**
     * Only a view with id gettPicture starts a capture; the picture arrives asynchronously in
     * CameraPictureListener.onPictureTaken.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gettPicture -> {
                binding.cameraView.takePicture()
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before onCreate, as the Activity Result API requires.
     */
    private val cropLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            handleCropResult(result)
        }

    private fun handleCropResult(result: CropImageView.CropResult) {
        runIfFragmentActive {
            processCropResult(result, it)
        }
    }

    /**
     * On success, it loads the cropped content Uri as a bitmap on the main thread, recognizes text
     * on IO and navigates on Main with imageUri. A null Uri does nothing, and a failed crop is
     * only logged. Unlike the translate button, empty text still navigates.
     */
    private fun processCropResult(result: CropImageView.CropResult, mContext: FragmentActivity) {
        if (result.isSuccessful) {
            val uri = result.uriContent
            result.getUriFilePath(mContext)
            if (uri != null) {
                val bitmap = MediaStore.Images.Media.getBitmap(mContext.contentResolver, uri)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val text = recognizeText(bitmap, mContext)
                    withContext(Dispatchers.Main) {
                        try {
                            if (findNavController().currentDestination?.id == R.id.id_camera_translate) {
                                Log.d("Navigation", "UriString: $imageUri")
                                findNavController().navigate(
                                    MyTranslatorCameraFragmentDirections.actions.toImageToTextTranslationFragment(
                                        text,
                                        imageUri
                                    )
                                )
                                makeGone(binding.progressBar1)
                            }
                        } catch (e: Exception) {
                            Log.e("CropResult", "Navigation Exception: ${e.message}")
                        }
                    }
                }
            }
        } else {
            val error = result.error
            Log.e("CropResult", "Crop error: ${error?.message}")
        }
    }

    private fun launchGalleryPicker() {
        runIfFragmentActive {
            launchGalleryIntent(it)
        }
    }
    private fun launchGalleryIntent(mContext: FragmentActivity) {
        galleryPickerLauncher.launch("image/*")
    }

    private fun startCrop(uri: Uri) {
        runIfFragmentActive {
            launchCropper(uri, it)
        }
    }

    private fun launchCropper(
        sourceUri: Uri,
        mContext: FragmentActivity
    ) {
        // Guidelines ON draws the grid over the crop area; the result returns through cropLauncher
        // to handleCropResult.
        val cropOptions = CropImageOptions(guidelines = CropImageView.Guidelines.ON)
        val cropContractOptions = CropImageContractOptions(sourceUri, cropOptions)
        cropLauncher.launch(cropContractOptions)
    }

    /**
     * Builds a fresh recognizer on every call and releases it on both branches. Each block's text
     * is followed by a newline, so blocks "Hello" and "World" give "Hello\nWorld\n", and no blocks
     * give "". The view model is updated on Main. A non-operational recognizer shows a toast and
     * returns "".
     */
    private suspend fun recognizeText(bitmap: Bitmap, mContext: Context): String {
        val recognizer = TextRecognizer.Builder(mContext).build()
        if (recognizer.isOperational) {
            val frame = Frame.Builder().setBitmap(bitmap).build()
            val textBlocks = recognizer.detect(frame)
            val builder = StringBuilder()
            for (i in 0 until textBlocks.size()) {
                val item = textBlocks.valueAt(i)
                builder.append(item.value).append("\n")
            }
            val detectedText = builder.toString()
            recognizer.release()
            withContext(Dispatchers.Main) {
                cameraViewModel.setLastQuery(detectedText)
            }
            return detectedText
        } else {
            recognizer.release()
            withContext(Dispatchers.Main) {
                activity?.let {
                    showToast(it, getString(R.string.no_text_detected))
                }
            }
            return ""
        }
    }
    /**
     * Deletes the fixed "image.jpg" only when a lastImage preference is set and that file exists.
     * It then writes the raw JPEG bytes to a file named after the current milliseconds, records
     * that path under "lastImage" and returns it; an IOException yields null. Returning inside use
     * still closes the stream.
     */
    private fun saveImageToFile(data: ByteArray, activity: Context): String? {
        val bitmapPath = preferences.getString("lastImage")
        val file = File(activity.getExternalFilesDir(null), "image.jpg")
        if (bitmapPath?.isNotEmpty() == true && file.exists()) {
            file.delete()
        }

        try {
            val outputFile =
                File(activity.getExternalFilesDir(null), "${System.currentTimeMillis()}.jpg")
            FileOutputStream(outputFile).use { outputStream ->
                outputStream.write(data)
                preferences.putString2("lastImage", outputFile.absolutePath)
                return outputFile.absolutePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    private fun loadBannerAd() {
        runIfFragmentActive(::loadBanner)
    }

    private fun loadBanner(mContext: FragmentActivity) {
        // Each emission of the remote banner config calls showBannerAd again with the new item.
        RemoteAdConfig.translationCameraBanner.observe(viewLifecycleOwner) { bidc ->
            showBannerAd(mContext, bidc)
        }
    }

    private fun showBannerAd(mContext: FragmentActivity, bidc: BannerItemDataClass) {
        // The enabled flag defaults to false when the LiveData has no value yet; the load callback
        // shows the banner container or collapses it to GONE.
        BannerAdHelper.showBannerAd(
            mContext,
            binding.adsViewBanner,
            "translation_camera_banner",
            adViewModel.isAdFree(),
            adViewModel.bannerEnabledLiveData().value ?: false,
            bidc,
            true
        ) { isLoaded ->
            setBannerVisibility(isLoaded)
        }
    }

    private fun setBannerVisibility(visible: Boolean) {
        binding.adsViewBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // --- NativeAd: the loaded flag keeps the ad from being shown more than once -------
    private fun loadNativeAd() {
        // Called from onPictureTaken, so every capture starts a new native-ad request.
        runIfFragmentActive(::requestNativeAd)
    }

    private fun requestNativeAd(mContext: FragmentActivity) {
        nativeAdLoaded = false
        RemoteAdConfig.translatorCameraNativeAd.observe(viewLifecycleOwner) { item ->
            onNativeAdItem(mContext, item)
        }
    }

    private fun onNativeAdItem(mContext: FragmentActivity, item: NativeAdItem) {
        NativeAdManager.destroyAfterImpression()
        // A disabled item skips observing the ad state entirely, so the ad view is left as it is.
        if (item.enabled) {
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { nativeAd ->
                onNativeAdLoaded(mContext, item, nativeAd)
            }
        }
    }

    private fun onNativeAdLoaded(
        mContext: FragmentActivity,
        item: NativeAdItem,
        nativeAd: NativeAd?
    ) {
        // Only the first ad-state emission counts. A cached ad is shown directly; otherwise a
        // fresh load starts, whose success shows the ad and whose failure hides the view.
        if (nativeAdLoaded) return

        nativeAdLoaded = true
        if (nativeAd != null) {
            Log.d("Ads_", "Ad already loaded for screen translator_camera_native")
            NativeAdManager.preloadNativeAd(
                mContext,
                nativeAd,
                "translator_camera_native",
                item,
                binding.adsView
            )
        } else {
            NativeAdManager.loadNativeAd(
                mContext,
                item,
                "translator_camera_native",
                binding.adsView,
                { displayNativeAd(mContext, item, it) },
                { onNativeAdFailed(it) }
            )
        }
    }

    private fun displayNativeAd(
        mContext: FragmentActivity,
        item: NativeAdItem,
        nativeAd: NativeAd
    ) {
        NativeAdManager.preloadNativeAd(
            mContext,
            nativeAd,
            "translator_camera_native",
            item,
            binding.adsView
        )
    }

    private fun onNativeAdFailed(e: LoadAdError?) {
        // A null error is logged as "null : null"; the ad container is then removed from the
        // layout.
        AnalyticsLogger.logSearch(
            "camera_fragment_native_ad_track",
            "${e?.code} : ${e?.message}",
            "Call"
        )
        makeGone(binding.adsView)
    }

    // --- CameraListener-------
    private inner class CameraPictureListener(
        private val mContext: FragmentActivity
    ) : CameraListener() {
        /**
         * Decodes the JPEG bytes, rotates by result.rotation degrees when it is nonzero (for
         * example 90), and closes the camera so the preview stops while cropping. It shows the
         * crop UI with the bitmap, then saves the unrotated original bytes and keeps their path as
         * imageUri. Loading the native ad comes last.
         */
        override fun onPictureTaken(result: PictureResult) {
            // Convert byte array to Bitmap (if required for further processing)
            val bs = result.data
            var originalBitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size)
            // Rotate the captured image if needed
            if (result.rotation != 0) {
                originalBitmap = rotateBitmap(originalBitmap, result.rotation)
            }
            // Stop the camera preview
            binding.cameraView.close()

            // These three view changes are the ones the back handler reverses when the crop view
            // is visible.
            show2(binding.cropViewParent)
            show2(binding.translateImageBtn)
            binding.cropView.isShowProgressBar = true
            binding.cropView.setImageBitmap(originalBitmap)
            val str = saveImageToFile(bs, mContext)
            imageUri = str!!
            loadNativeAd()
        }
    }
}
