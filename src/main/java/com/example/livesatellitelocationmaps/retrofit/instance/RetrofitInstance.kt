/*
 * Hands out a Retrofit service for each of the four web APIs. Each accessor builds a new Retrofit
 * from the base URL that ApiUrls returns at that moment, so a changed system property applies on
 * the next call. All of them share one lazily created OkHttpClient.
 */
package com.example.livesatellitelocationmaps.retrofit.instance

import com.example.livesatellitelocationmaps.retrofit.ApiUrls
import com.example.livesatellitelocationmaps.retrofit.api.CountryCodeApi
import com.example.livesatellitelocationmaps.retrofit.api.CurrencyCodeApi
import com.example.livesatellitelocationmaps.retrofit.api.CurrencyConvertorApi
import com.example.livesatellitelocationmaps.retrofit.api.WeatherApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds each API against the base URL [ApiUrls] gives at the time of the call; all of them share
 * one HTTP client.
 */
object RetrofitInstance {
    private val client by lazy { OkHttpClient() }

    fun countryCodeApi(): CountryCodeApi = create(ApiUrls.countryCode)

    fun currencyCodeApi(): CurrencyCodeApi = create(ApiUrls.currencyCode)

    fun currencyConvertorApi(): CurrencyConvertorApi = create(ApiUrls.currencyConvertor)

    fun weatherApi(): WeatherApi = create(ApiUrls.weather)

    /**
     * Retrofit throws if the base URL does not end in a slash, so any overridden URL must end in
     * one.
     */
    private inline fun <reified T> create(baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(T::class.java)
}
