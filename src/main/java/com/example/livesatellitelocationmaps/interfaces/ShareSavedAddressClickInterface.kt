/*
 * Listener that receives only a share URL string, not the Addresses entry itself.
 */
package com.example.livesatellitelocationmaps.interfaces

interface ShareSavedAddressClickInterface {
    fun onShareSavedAddressClick(shareLocUrl: String)
}
