package com.example.livesatellitelocationmaps.models.countrycode

class Country: ArrayList<CountryItem>(){
    /**
     * Matches by data-class equality, so all four fields must be equal.
     */
    override fun contains(element: CountryItem): Boolean {
        return super.contains(element)
    }
}
