package com.example.livesatellitelocationmaps.models.stdcodes.city

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One city's STD code, stored in Room; countryId is the id of a CountryCode, kept as text.
 */
@Entity(tableName = "city_codes")
data class CityCode(
    val city: String,
    val stdCode: String,
    val countryId: String
) {
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * The city spinner's ArrayAdapter shows this text.
     */
    override fun toString(): String {
        return city
    }
}
