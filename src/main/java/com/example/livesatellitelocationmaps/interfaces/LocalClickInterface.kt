/*
 * Single-method listener that receives the Language item tied to a click.
 */
package com.example.livesatellitelocationmaps.interfaces

import com.example.livesatellitelocationmaps.models.language.Language

interface LocalClickInterface {
    fun onLocalClickInterface(language: Language)
}
