/*
 * Single-method listener that receives the Addresses entry tied to a map click.
 */
package com.example.livesatellitelocationmaps.interfaces

import com.example.livesatellitelocationmaps.models.address.Addresses

interface MapSavedAddressClickInterface {
    fun onMapSavedAddressClick(addresses: Addresses)
}
