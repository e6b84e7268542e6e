package com.example.livesatellitelocationmaps.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.livesatellitelocationmaps.models.address.Addresses
import com.example.livesatellitelocationmaps.models.stdcodes.city.CityCode

@Dao
interface MapDao {

    /**
     * Saved addresses in the order they were saved; the LiveData re-emits after every change.
     */
    @Query("SELECT * FROM addresses ORDER BY id ASC")
    fun getAllAddress(): LiveData<List<Addresses>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAddress(addresses: Addresses)

    /**
     * Deletes by primary key, so the row must come from the database with its id set.
     */
    @Delete
    suspend fun deleteAddress(addresses: Addresses)

    /**
     * How many saved rows have exactly this address text.
     */
    @Query("SELECT COUNT(*) FROM addresses WHERE address = :address")
    fun existAddress(address: String): LiveData<Int>

    /**
     * The cities of one country, by name.
     */
    @Query("SELECT * FROM city_codes WHERE countryId = :countryId ORDER BY city ASC")
    suspend fun getAllCityCode(countryId: String): List<CityCode>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCityCode(cityCode: CityCode)

    @Query("DELETE FROM city_codes")
    suspend fun deleteAllCityCode()
}
