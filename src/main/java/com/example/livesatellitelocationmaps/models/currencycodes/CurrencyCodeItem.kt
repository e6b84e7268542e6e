/*
 * Per-country entry that pairs a list of Currency values with a flag, a name and an independence
 * flag.
 */
package com.example.livesatellitelocationmaps.models.currencycodes

data class CurrencyCodeItem(
    val currencies: List<Currency>,
    val flag: String,
    val independent: Boolean,
    val name: String
)
