package com.evlatix.sohoj

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val BASE_URL = "https://www.app-backend.example/API/"

    /**
     * Built once, on first access. Retrofit requires BASE_URL to end with a slash. The system
     * property sohoj.api.url, when set, replaces BASE_URL (e.g. with the stand-in in stubs/).
     */
    val instance: ApiService by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("sohoj.api.url") ?: BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(ApiService::class.java)
    }

    /** The same ApiService as [instance], for callers written against a getter. */
    @JvmName("getApiService")
    fun getInstance(): ApiService = instance
}
