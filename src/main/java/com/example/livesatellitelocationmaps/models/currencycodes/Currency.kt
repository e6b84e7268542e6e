package com.example.livesatellitelocationmaps.models.currencycodes

data class Currency(
    val code: String,
    val name: String,
    val symbol: String
){
    override fun toString(): String {
        // This is the same text the data class would generate by default.
        return "Currency(code=$code, name=$name, symbol=$symbol)"
    }
}
