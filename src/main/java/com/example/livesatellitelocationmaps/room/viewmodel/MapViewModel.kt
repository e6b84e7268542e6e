/*
 * Gives the UI access to saved addresses and city codes through a MapRepository built on the Room
 * DAO in init. Reads come back as LiveData. Addresses and existence checks come straight from the
 * repository, while city codes go through a private MutableLiveData filled by getAllCityCode.
 * Writes run on Dispatchers.IO inside viewModelScope, so they are cancelled when the ViewModel is
 * cleared, and each returns its Job so callers can join or cancel it.
 */
package com.example.livesatellitelocationmaps.room.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.livesatellitelocationmaps.models.address.Addresses
import com.example.livesatellitelocationmaps.models.stdcodes.city.CityCode
import com.example.livesatellitelocationmaps.room.database.MapDatabase
import com.example.livesatellitelocationmaps.room.repository.MapRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MapViewModel(application: Application) : AndroidViewModel(application) {

    private val _cityCode = MutableLiveData<List<CityCode>>()
    private val repository: MapRepository
    val allAddress: LiveData<List<Addresses>>

    init {
        val dao = MapDatabase.getMapDatabase(application).getMapDao()
        repository = MapRepository(dao)
        allAddress = repository.allAddress
    }

    /**
     * Read-only view of the city code list; it holds no value until getAllCityCode first sets one.
     */
    val cityCodeData: LiveData<List<CityCode>>
        get() = _cityCode

    fun getAllCityCode(cId: String) {
        viewModelScope.launch {
            // This launch uses viewModelScope's default main dispatcher, which setting
            // LiveData.value requires.
            _cityCode.value = repository.getAllCityCode(cId)
        }
    }


    fun deleteAddress(addresses: Addresses): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAddress(addresses)
        }
    }

    fun saveAddress(addresses: Addresses): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.saveAddress(addresses)
        }
    }

    /**
     * Passes the repository's LiveData straight through without launching a coroutine, so it may
     * be null.
     */
    fun existAddress(address: String): LiveData<Int>? {
        return repository.existAddress(address)
    }

    fun saveCityCode(cityCode: CityCode): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.saveCityCode(cityCode)
        }
    }

    fun deleteAllCityCode(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllCityCode()
        }
    }

}
