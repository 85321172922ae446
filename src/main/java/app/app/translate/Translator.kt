package app.translate

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import org.json.JSONArray

object Translator {
    /**
     * Where requests go: the Java system property translator.translate.url when set (a run or test
     * points it at a local stand-in server), else Google's endpoint.
     */
    private val baseUrl: String
        get() = System.getProperty("translator.translate.url", "https://translate.googleapis.com")

    // Callers reach the object as Translator, Translator.instance and Translator.getInstance().
    @JvmField val instance: Translator = this
    fun getInstance(): Translator = this

    /**
     * Any network or parse failure ends in an empty string, so callers get "" rather than an
     * exception.
     */
    fun translate(str: String, sourceLanguage: String, targetLanguage: String, ): String {
        return try {
            // "&" and line breaks are masked before sending; "^~^" and "~~" are turned back afterwards
            val url = "$baseUrl/translate_a/single?client=gtx&sl=$sourceLanguage&tl=$targetLanguage&dt=t&q=" + URLEncoder.encode(
                str.trim()
                    .replace("&", "^~^")
                    .replace("\n", "~~"),
                StandardCharsets.UTF_8.toString()
            ) + "&ie=UTF-8&oe=UTF-8"
            Log.d("urlCheck___", "callUrlAndParseResult: $url")
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.setRequestProperty("User-Agent", "Mozilla/5.0")
            // `use` closes the reader even when reading throws.
            parseTranslation(connection.inputStream.bufferedReader().use { it.readText() })
                .replace("^~^", "&")
                .replace("~~", System.lineSeparator())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Joins the first element of every entry in the first array of the response
    private fun parseTranslation(str: String): String {
        // Declared outside the try so a failure partway through still returns the segments joined
        // so far.
        var askingWord = ""
        return try {
            // Anything other than an array here throws and yields the empty start value.
            val array = JSONArray(str).get(0) as JSONArray
            for (i in 0 until array.length()) {
                askingWord += (array.get(i) as JSONArray).get(0).toString()
            }
            askingWord
        } catch (e: Exception) {
            askingWord
        }
    }
}
