package com.example.livesatellitelocationmaps.models.language

/**
 * label is the name shown in the list; languageCode is the ISO 639-1 code saved under "lng".
 */
data class Language(
    val label: String,
    val languageCode: String
)
