package com.example.livesatellitelocationmaps.retrofit

/**
 * Base URLs of the web APIs, all in one place. Each is read from a Java system property at the
 * time of a call, so a run can point the app at a server on this machine; the public service is
 * the default.
 */
object ApiUrls {
    val countryCode: String
        get() = System.getProperty(
            "api.countrycode.url",
            "https://gist.githubusercontent.com/devhammed/78cfbee0c36dfdaa4fce7e79c0d39208/raw/"
        )
    val currencyCode: String
        get() = System.getProperty("api.currencycode.url", "https://restcountries.com/")
    val currencyConvertor: String
        get() = System.getProperty("api.currencyconvertor.url", "https://api.frankfurter.app/")
    val weather: String
        get() = System.getProperty("api.weather.url", "https://api.openweathermap.org/")

    /** The weather service's app id; the public service answers 401 without a valid one. */
    val weatherKey: String
        get() = System.getProperty("api.weather.key", "")
}
