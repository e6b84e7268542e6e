package com.example.livesatellitelocationmaps.retrofit.api

import com.example.livesatellitelocationmaps.models.currencyconvertor.CurrencyConvertor
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CurrencyConvertorApi {
    /** Latest rates of the [symbols] currencies for one unit of [base]. */
    @GET("latest")
    fun getLatestRates(
        @Query("from") base: String,
        @Query("to") symbols: String
    ): Call<CurrencyConvertor>
}
