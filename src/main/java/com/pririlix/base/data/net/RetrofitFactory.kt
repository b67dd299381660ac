/*
 * Builds one OkHttp client and one Retrofit when the companion object is first initialized, so
 * BaseApplication.context must already be set then, or the lateinit read throws. The interceptor
 * adds the token header to every request. Gson converts bodies, and the RxJava adapter makes API
 * methods return Observables. Repositories call create() to get a service proxy.
 */
package com.pririlix.base.data.net

import com.pririlix.base.R
import com.pririlix.base.common.BaseApplication
import com.pririlix.base.utils.AppPrefsUtils

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit for the whole app. The base URL is the string resource server_url; every request
 * carries the stored token in the header "token" (empty before login).
 * Reachable as RetrofitFactory.instance and RetrofitFactory.getInstance().
 */
class RetrofitFactory private constructor() {

    companion object {
        @JvmField
        val instance: RetrofitFactory = RetrofitFactory()

        @JvmStatic
        fun getInstance(): RetrofitFactory = instance
    }

    private val retrofit: Retrofit

    init {
        // The token is read for each request, so a login or logout applies to the next call.
        val tokenInterceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
                    .addHeader("token", AppPrefsUtils.getString("token"))
                    .build()
            // proceed sends the rebuilt copy; the request from chain.request() itself is not
            // modified.
            chain.proceed(request)
        }
        val client = OkHttpClient.Builder()
                .addInterceptor(tokenInterceptor)
                .build()
        retrofit = Retrofit.Builder()
                .baseUrl(BaseApplication.context.getString(R.string.server_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
    }

    /**
     * Each call makes a new proxy of the interface over the shared client and converters.
     */
    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
