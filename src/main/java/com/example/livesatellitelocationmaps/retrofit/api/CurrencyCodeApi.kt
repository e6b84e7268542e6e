package com.example.livesatellitelocationmaps.retrofit.api

import com.example.livesatellitelocationmaps.models.currencycodes.CurrencyCode
import retrofit2.Call
import retrofit2.http.GET

interface CurrencyCodeApi {
    /** Every country with the currencies it uses. */
    @GET("v2/all?fields=name,flag,currencies,independent")
    fun getCurrencyCodes(): Call<CurrencyCode>
}
