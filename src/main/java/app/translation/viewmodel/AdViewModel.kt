package app.translation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.language.AppSettings

/**
 * The screens' view of the premium and ad state in [AppSettings]: one premium LiveData, read under
 * the names the screens use, and whether ads may be requested at all.
 */
class AdViewModel(private val settings: AppSettings) : ViewModel() {
    private val billingChecked = MutableLiveData(false)

    // The premium state (true = premium, so no ads, no paywall, no coins spent).
    fun getPremiumLiveData(): LiveData<Boolean> = settings.premiumState
    val isUnlocked: LiveData<Boolean> get() = getPremiumLiveData()
    val isPremiumUser: LiveData<Boolean> get() = getPremiumLiveData()
    val premiumStatus: LiveData<Boolean> get() = getPremiumLiveData()
    val billingState: LiveData<Boolean> get() = getPremiumLiveData()
    val bannerVisibility: LiveData<Boolean> get() = getPremiumLiveData()
    val isEmulator: LiveData<Boolean> get() = getPremiumLiveData()
    fun premiumState(): LiveData<Boolean> = getPremiumLiveData()
    fun isPremium(): LiveData<Boolean> = getPremiumLiveData()
    fun purchaseCallComplete(): LiveData<Boolean> = getPremiumLiveData()
    fun bannerEnabledLiveData(): LiveData<Boolean> = getPremiumLiveData()
    fun adsEnabledState(): LiveData<Boolean> = getPremiumLiveData()

    // Whether ads may be requested (consent given).
    fun isAdsEnabled(): Boolean = settings.canShowAds()
    fun isAdFree(): Boolean = isAdsEnabled()
    fun isBannerEnabled(): Boolean = isAdsEnabled()
    fun isSubscribed(): Boolean = isAdsEnabled()
    fun adsFlag(): Boolean = isAdsEnabled()
    fun isInternetConnected(): Boolean = isAdsEnabled()
    val isConfigOverrideActive: Boolean get() = isAdsEnabled()

    fun setPremium(value: Boolean) = settings.setPremium(value)

    fun setBillingChecked(value: Boolean) {
        billingChecked.postValue(value)
    }

    // Re-reads the stored premium state.
    fun refresh() = settings.reload()
    fun initialize() = refresh()
    fun initAds() = refresh()
    fun start() = refresh()
    fun loadAds() = refresh()
    fun prepare() = refresh()
    fun refreshAds() = refresh()
    fun prepareAds() = refresh()
    fun load() = refresh()
    fun refreshSubscriptionState() = refresh()
    fun checkPremiumStatus() = refresh()
    fun refreshPremiumStatus() = refresh()
}
