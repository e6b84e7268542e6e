package com.example.livesatellitelocationmaps.retrofit.api

import com.example.livesatellitelocationmaps.models.countrycode.Country
import retrofit2.Call
import retrofit2.http.GET

interface CountryCodeApi {
    /** Every country with its flag emoji, ISO code and dial code. */
    @GET("countries.json")
    fun getCountryCodes(): Call<Country>
}
