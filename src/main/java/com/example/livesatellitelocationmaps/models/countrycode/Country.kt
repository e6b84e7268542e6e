/*
 * Named ArrayList subtype of CountryItem that adds no members.
 */
package com.example.livesatellitelocationmaps.models.countrycode

class Country: ArrayList<CountryItem>()
