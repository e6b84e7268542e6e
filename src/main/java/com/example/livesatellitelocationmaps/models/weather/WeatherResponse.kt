/*
 * Gson fills these fields from the current-weather reply by matching JSON keys.
 */
package com.example.livesatellitelocationmaps.models.weather

data class WeatherResponse(
    val name: String,
    val main: Main,
    val wind: Wind,
    val weather: List<Weather>
)
