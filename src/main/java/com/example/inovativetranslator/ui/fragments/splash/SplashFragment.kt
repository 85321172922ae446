package com.example.inovativetranslator.ui.fragments.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.NetworkUtils
import app.core.TinyDB
import com.example.inovativetranslator.R
import org.koin.android.ext.android.inject

/**
 * The start destination: fetches the remote config, then sends a first run to the app-language
 * list (isSplash = true), or with isCheckOpenFirstLanguage off to the daily language list, and
 * later runs home. The fetch calls back only when online and only once
 * it finished, so offline, or when no answer comes in time, it goes on with the values it has.
 */
class SplashFragment : Fragment() {
    private val tinyDB: TinyDB by inject()
    private val handler = Handler(Looper.getMainLooper())
    private var routed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        if (NetworkUtils.hasNetworkConnection(context)) {
            RemoteAdConfig.fetchRemoteConfig(context.applicationContext, tinyDB, { route() }, { route() })
            handler.postDelayed({ route() }, FETCH_TIMEOUT_MS)
        } else {
            route()
        }
    }

    private fun route() {
        if (routed || !isAdded) return
        routed = true
        handler.removeCallbacksAndMessages(null)
        if (!tinyDB.getBoolean("isLanguageScreenShown") && RemoteAdConfig.isCheckOpenFirstLanguage()) {
            findNavController().navigate(R.id.action_splashFragment_to_appLanguageFragment, bundleOf("isSplash" to true))
        } else if (!tinyDB.getBoolean("isLanguageScreenShown")) {
            findNavController().navigate(R.id.action_splashFragment_to_dailyLanguageScreen)
        } else {
            findNavController().navigate(R.id.action_splashFragment_to_homeFragment)
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private companion object {
        const val FETCH_TIMEOUT_MS = 5000L
    }
}
