package com.example.livesatellitelocationmaps.retrofit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.livesatellitelocationmaps.models.countrycode.Country
import com.example.livesatellitelocationmaps.models.currencycodes.CurrencyCode
import com.example.livesatellitelocationmaps.models.currencyconvertor.CurrencyConvertor
import com.example.livesatellitelocationmaps.models.weather.WeatherResponse
import com.example.livesatellitelocationmaps.retrofit.ApiUrls
import com.example.livesatellitelocationmaps.retrofit.instance.RetrofitInstance
import com.example.livesatellitelocationmaps.utils.showLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each get call starts one request; its result reaches the matching observe LiveData. Only a
 * successful reply is posted: a failed call or an error status is logged and posts nothing.
 */
class RetrofitViewModel : ViewModel() {
    private val countryCodeData = MutableLiveData<Country>()
    private val currencyCodeData = MutableLiveData<CurrencyCode>()
    private val currencyConvertorData = MutableLiveData<CurrencyConvertor?>()
    private val weatherInfoData = MutableLiveData<WeatherResponse>()

    fun getCountryCodeData() {
        RetrofitInstance.countryCodeApi().getCountryCodes().enqueue(postTo(countryCodeData))
    }

    fun observeCountryCodeData(): LiveData<Country> = countryCodeData

    fun getCurrencyCodeData() {
        RetrofitInstance.currencyCodeApi().getCurrencyCodes().enqueue(postTo(currencyCodeData))
    }

    fun observeCurrencyCodeData(): LiveData<CurrencyCode> = currencyCodeData

    /**
     * Asks for the rate of [from] for one unit of [to], so the posted rates hold an entry for
     * [from]. The last result is cleared first, so an observer added now gets no stale rates.
     */
    fun getCurrencyConvertorData(to: String, from: String) {
        currencyConvertorData.value = null
        RetrofitInstance.currencyConvertorApi().getLatestRates(to, from)
            .enqueue(postTo(currencyConvertorData))
    }

    fun observeCurrencyConvertorData(): LiveData<CurrencyConvertor?> = currencyConvertorData

    fun getWeatherInfo(lat: String, lon: String) {
        RetrofitInstance.weatherApi().getCurrentWeather(lat, lon, ApiUrls.weatherKey)
            .enqueue(postTo(weatherInfoData))
    }

    fun observeWeatherInfoData(): LiveData<WeatherResponse> = weatherInfoData

    /** The callback runs on an HTTP thread, hence postValue. */
    private fun <T> postTo(data: MutableLiveData<T>) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                data.postValue(body)
            } else {
                showLog("HTTP ${response.code()}: ${response.message()}")
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            showLog("Request failed: $t")
        }
    }
}
