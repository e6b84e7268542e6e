package com.example.livesatellitelocationmaps.models.weather

/**
 * One condition; main is its group, such as "Clear", "Clouds" or "Rain".
 */
data class Weather(
    val main: String
)
