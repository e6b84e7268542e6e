package com.example.livesatellitelocationmaps.models.address

data class Addresses(
    val address: String,
    val lat: String,
    val lng: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore id, and
     * copy() resets it to 0.
     */
    var id = 0
}
