/*
 * Currency entry whose toString returns only code, so converting it to a string shows just the
 * code.
 */
package com.example.livesatellitelocationmaps.models.currencycodes

data class Currencies(
    val flag: String,
    val name: String,
    val currency: String,
    val code: String
) {
    override fun toString(): String {
        return code
    }
}
