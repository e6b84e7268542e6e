/*
 * Room entity for the addresses table; lat and lng are stored as strings.
 */
package com.example.livesatellitelocationmaps.models.address

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "addresses")
data class Addresses(
    val address: String,
    val lat: String,
    val lng: String
) {
    /**
     * Declared in the body, so the data-class equals and hashCode ignore id; the default 0 lets
     * Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
