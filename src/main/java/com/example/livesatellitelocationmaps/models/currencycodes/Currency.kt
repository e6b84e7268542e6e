/*
 * Plain currency value holding a code, a name and a symbol, with no custom behaviour.
 */
package com.example.livesatellitelocationmaps.models.currencycodes

data class Currency(
    val code: String,
    val name: String,
    val symbol: String
)
