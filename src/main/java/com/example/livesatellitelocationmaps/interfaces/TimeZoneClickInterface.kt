/*
 * Single-method listener that receives the worldclock Zone tied to a click.
 */
package com.example.livesatellitelocationmaps.interfaces

import com.example.livesatellitelocationmaps.models.worldclock.Zone

interface TimeZoneClickInterface {
    fun onTimeZoneClick(zone: Zone)
}
