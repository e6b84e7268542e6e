package com.example.livesatellitelocationmaps.models.weather

/**
 * Temperatures in Kelvin, pressure in hPa, humidity in percent.
 */
data class Main(
    val temp: Double,
    val feels_like: Double,
    val temp_min: Double,
    val temp_max: Double,
    val pressure: Int,
    val humidity: Int
)
