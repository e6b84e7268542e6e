package com.example.livesatellitelocationmaps.models.currencycodes

class CurrencyCode: ArrayList<CurrencyCodeItem>(){
    /**
     * Matches by data-class equality, including element-wise comparison of the currencies list.
     */
    override fun contains(element: CurrencyCodeItem): Boolean {
        return super.contains(element)
    }
}
