/*
 * This is the wind part of the weather reply; Gson fills speed from JSON.
 */
package com.example.livesatellitelocationmaps.models.weather

data class Wind(
    val speed: Double
)
