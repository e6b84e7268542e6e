package com.example.livesatellitelocationmaps.models.stdcodes.country

data class CountryCode(
    val countryId: Int,
    val country: String
) {
    /**
     * The country spinner's ArrayAdapter shows this text.
     */
    override fun toString(): String {
        return country
    }
}
