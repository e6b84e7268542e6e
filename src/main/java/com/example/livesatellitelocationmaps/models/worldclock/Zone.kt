package com.example.livesatellitelocationmaps.models.worldclock

/**
 * timestamp is in seconds, as getLocalTime expects.
 */
data class Zone(
    val countryName: String,
    val timestamp: Long
)
