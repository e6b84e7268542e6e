package com.example.livesatellitelocationmaps.retrofit.api

import com.example.livesatellitelocationmaps.models.weather.WeatherResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {
    /** Current weather at a point; temperatures come in Kelvin since no units are asked for. */
    @GET("data/2.5/weather")
    fun getCurrentWeather(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") appId: String
    ): Call<WeatherResponse>
}
