package app.language

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.TinyDB

/**
 * Premium and ad state of the app, kept in TinyDB (PREF_USER_PREMIUM, PREF_CAN_REQUEST_ADS) and
 * published as one premium LiveData. The ad managers read it under the names they use.
 */
class AppSettings(private val context: Context, private val tinyDB: TinyDB) {
    private val premium = MutableLiveData(tinyDB.getBoolean(PREF_USER_PREMIUM))

    val premiumState: LiveData<Boolean> get() = premium
    val adsDisabled: LiveData<Boolean> get() = premium
    val appOpenBlocked: LiveData<Boolean> get() = premium
    fun adFreeState(): LiveData<Boolean> = premium

    /** Ads may be requested once consent allowed it (PREF_CAN_REQUEST_ADS). */
    fun canShowAds(): Boolean = tinyDB.getBoolean(PREF_CAN_REQUEST_ADS)

    fun setPremium(value: Boolean) {
        tinyDB.putBoolean2(PREF_USER_PREMIUM, value)
        premium.postValue(value)
    }

    fun reload() {
        premium.postValue(tinyDB.getBoolean(PREF_USER_PREMIUM))
    }

    companion object {
        const val PREF_USER_PREMIUM = "PREF_USER_PREMIUM"
        const val PREF_CAN_REQUEST_ADS = "PREF_CAN_REQUEST_ADS"
    }
}
