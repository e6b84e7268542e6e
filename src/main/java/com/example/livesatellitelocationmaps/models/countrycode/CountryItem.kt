/*
 * Country record with codes, dial code and flag; toString joins flag and name with a space, so "F"
 * and "Peru" give "F Peru".
 */
package com.example.livesatellitelocationmaps.models.countrycode

data class CountryItem(
    val code: String,
    val dial_code: String,
    val flag: String,
    val name: String
) {
    override fun toString(): String {
        return "$flag $name"
    }
}
