/*
 * Single-method listener that receives the Addresses entry tied to a delete click.
 */
package com.example.livesatellitelocationmaps.interfaces

import com.example.livesatellitelocationmaps.models.address.Addresses

interface DeleteSavedAddressClickInterface {
    fun onDeleteSavedAddressClick(addresses: Addresses)
}
