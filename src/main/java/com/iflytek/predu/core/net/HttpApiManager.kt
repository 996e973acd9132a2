package com.iflytek.predu.core.net

import com.google.gson.Gson
import com.iflytek.logcatView.Logcat
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The app's HTTP client for its backend. Paths are prefixed with the environment (see
 * [Config.env]) and resolved against the base URL given to [init]. Each POST body gets the common
 * parameters, then goes through the gateway, which signs it.
 */
object HttpApiManager {

    /**
     * @param env the environment, "prod" or a test one; it is the first segment of each path
     * @param appId the gateway's app id, with [appSecret], [groupId] and [state] for its signature
     */
    data class Config(
        val env: String,
        val appId: String,
        val appSecret: String,
        val groupId: String,
        val state: String
    )

    interface SimpleApi {
        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST
        fun post(@Url url: String, @Body body: String): Call<String>
    }

    lateinit var mConfig: Config
        private set

    /** The backend's address, ending in "/". */
    lateinit var baseUrl: String
        private set

    /** Fills the parameters that every request sends. */
    var commonParams: ParamsInjector = {}

    /** Fills the parameters that the token refresh sends. */
    var refreshTokenParams: ParamsInjector = {}

    private lateinit var retrofit: Retrofit

    fun init(config: Config, baseUrl: String) {
        mConfig = config
        this.baseUrl = baseUrl
        val client = OkHttpClient.Builder()
            .addInterceptor(CommonParamsInterceptor { commonParams(it) })
            .addInterceptor(GatewayInterceptor(config))
        Logcat.logHttpClient(client)
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /** The object as JSON text; no object gives an empty JSON object, "{}". */
    fun toJSON(obj: Any?): String = if (obj == null) "{}" else Gson().toJson(obj)
}
