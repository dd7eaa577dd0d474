package network

import android.os.Handler
import android.os.Looper
import api.PerformanceApi
import api.VelletraApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executor

/**
 * The one HTTP client: a Retrofit service per server, all sharing one OkHttp client. Base URLs
 * must end with "/".
 */
object ApiClient {
    private val client = OkHttpClient()

    /**
     * Callbacks (the letters screens' enqueue calls) run on the main thread, as Retrofit does by
     * itself on a device; on a plain JVM host (Robolectric) it would call them on OkHttp's threads.
     */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .callbackExecutor(mainThread)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** The attendance service at the given base: the user's unit server (UserData.baseUrl). */
    fun getService(baseUrl: String): ApiService = retrofit(baseUrl).create(ApiService::class.java)

    /** The central attendance server. */
    fun getDefaultService(): ApiService = getService(ServerConfig.centralUrl)

    fun getVelletraService(): VelletraApi = retrofit(ServerConfig.velletraUrl).create(VelletraApi::class.java)

    fun performanceApi(): PerformanceApi = retrofit(ServerConfig.performanceUrl).create(PerformanceApi::class.java)
}
