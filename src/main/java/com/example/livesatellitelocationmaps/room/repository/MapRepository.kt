/*
 * Wraps one MapDao for MapViewModel. Each method forwards exactly one DAO call, with the same
 * arguments and result.
 */
package com.example.livesatellitelocationmaps.room.repository

import androidx.lifecycle.LiveData
import com.example.livesatellitelocationmaps.models.address.Addresses
import com.example.livesatellitelocationmaps.models.stdcodes.city.CityCode
import com.example.livesatellitelocationmaps.room.dao.MapDao

/**
 * Passes MapViewModel's calls to the DAO; the suspend functions run on Room's own executor.
 */
class MapRepository(private val mapDao: MapDao) {

    /**
     * Read once, when the repository is built, so every observer of allAddress shares this one
     * LiveData object instead of getting a new query each time.
     */
    val allAddress: LiveData<List<Addresses>> = mapDao.getAllAddress()

    suspend fun getAllCityCode(cId: String): List<CityCode> {
        return mapDao.getAllCityCode(cId)
    }

    suspend fun deleteAddress(addresses: Addresses) {
        mapDao.deleteAddress(addresses)
    }

    suspend fun saveAddress(addresses: Addresses) {
        mapDao.saveAddress(addresses)
    }

    /**
     * Not a suspend function, and the result may be null as the DAO returns it. Callers must
     * handle a null LiveData before observing it.
     */
    fun existAddress(address: String): LiveData<Int>? {
        return mapDao.existAddress(address)
    }

    suspend fun saveCityCode(cityCode: CityCode) {
        mapDao.saveCityCode(cityCode)
    }

    suspend fun deleteAllCityCode() {
        mapDao.deleteAllCityCode()
    }
}
