/*
 * Named ArrayList subtype of CurrencyCodeItem that adds no members.
 */
package com.example.livesatellitelocationmaps.models.currencycodes

class CurrencyCode: ArrayList<CurrencyCodeItem>()
