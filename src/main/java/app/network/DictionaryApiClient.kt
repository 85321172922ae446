package app.network

import android.os.Handler
import android.os.Looper
import com.example.inovativetranslator.models.DictionaryAPIResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Dictionary lookups: GET {base}{language}/{word}. The host is not in the app; the base URL comes
 * from the system property "translator.dictionary.url" (it must end with "/").
 */
object DictionaryApiClient {

    interface DictionaryApi {
        @GET("{language}/{word}")
        fun getDictionaryEntry(
            @Path("language") language: String,
            @Path("word") word: String
        ): Call<List<DictionaryAPIResponse>>
    }

    val api: DictionaryApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("translator.dictionary.url", "https://dictionary.invalid/api/v2/entries/"))
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks on the main thread, as Retrofit does on a device
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(DictionaryApi::class.java)
    }

    /**
     * Calls back exactly once: with the entries, or with null when the word is not found or the
     * request fails.
     */
    fun fetchMeanings(language: String, word: String, callback: (List<DictionaryAPIResponse>?) -> Unit) {
        api.getDictionaryEntry(language, word).enqueue(object : Callback<List<DictionaryAPIResponse>> {
            override fun onResponse(
                call: Call<List<DictionaryAPIResponse>>,
                response: Response<List<DictionaryAPIResponse>>
            ) {
                callback(if (response.isSuccessful) response.body() else null)
            }

            override fun onFailure(call: Call<List<DictionaryAPIResponse>>, t: Throwable) {
                callback(null)
            }
        })
    }
}
