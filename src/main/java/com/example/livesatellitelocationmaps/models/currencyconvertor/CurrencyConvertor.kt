package com.example.livesatellitelocationmaps.models.currencyconvertor

/**
 * Latest rates for one unit of the base currency, keyed by currency code.
 */
data class CurrencyConvertor(
    val rates: Map<String, Double>
)
