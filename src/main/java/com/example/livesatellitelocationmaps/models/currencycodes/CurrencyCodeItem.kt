package com.example.livesatellitelocationmaps.models.currencycodes

data class CurrencyCodeItem(
    val currencies: List<Currency>,
    val flag: String,
    val independent: Boolean,
    val name: String
){
    override fun toString(): String {
        // This is the same text the data class would generate by default.
        return "CurrencyCodeItem(currencies=$currencies, flag=$flag, independent=$independent, name=$name)"
    }
}
