/*
 * Single-method listener that receives the Places item tied to a click.
 */
package com.example.livesatellitelocationmaps.interfaces

import com.example.livesatellitelocationmaps.models.places.Places

interface PlaceClickInterface {
    fun onPlaceClick(places: Places)
}
