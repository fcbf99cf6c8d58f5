/*
 * Keeps two Retrofit instances over one shared OkHttpClient, one with the LiveData adapter and one
 * without, and creates service proxies from them. Every getRetrofit call compares Config.BASE_URL
 * with the last URL seen, drops both instances when it differs, and rebuilds only the kind
 * requested.
 */
package com.lanrotro.basicmodule.http

import com.lanrotro.basicmodule.config.Config
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 封装。所有接口路径以 / 开头，从 Config.BASE_URL 的主机根路径解析。
 * Retrofit 在第一次取接口时创建；Config.BASE_URL 变了就重建，之后取到的接口指向新地址
 * （已经取到手的接口对象仍指向旧地址）。
 */
object RetrofitUtils {

    private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    private var baseUrl: String? = null

    /** 带 LiveData CallAdapter，用于返回 LiveData<Result<T>> 的接口 */
    private var liveDataRetrofit: Retrofit? = null

    /** 不带 CallAdapter，用于 suspend 接口 */
    private var coroutineRetrofit: Retrofit? = null

    /**
     * 返回 LiveData<Result<T>> 的接口（非 suspend）
     */
    fun <T> getService(clazz: Class<T>): T {
        return getRetrofit(true).create(clazz)
    }

    /**
     * suspend 接口，返回 BaseResult<T>。网络、HTTP 错误以异常抛出。
     */
    fun <T> getServiceCoroutine(clazz: Class<T>): T {
        return getRetrofit(false).create(clazz)
    }

    /**
     * Synchronized so the URL check, the reset and the lazy build happen as one step; otherwise
     * two threads could build separate instances or see a half-reset pair.
     */
    @Synchronized
    private fun getRetrofit(liveData: Boolean): Retrofit {
        val url = Config.BASE_URL
        // For example, if BASE_URL changes between two calls, the second call builds a fresh
        // Retrofit for the new address and the other kind is rebuilt only when next requested.
        if (url != baseUrl) {
            baseUrl = url
            liveDataRetrofit = null
            coroutineRetrofit = null
        }
        return if (liveData) {
            liveDataRetrofit ?: build(url, true).also { liveDataRetrofit = it }
        } else {
            coroutineRetrofit ?: build(url, false).also { coroutineRetrofit = it }
        }
    }

    private fun build(url: String, liveData: Boolean): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
        if (liveData) {
            builder.addCallAdapterFactory(LiveDataCallAdapterFactory())
        }
        return builder.build()
    }
}
