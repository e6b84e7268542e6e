/*
 * Declares the Room database that stores Addresses and CityCode rows and hands out one shared
 * instance per process. Callers reach both tables through the single DAO from getMapDao.
 */
package com.example.livesatellitelocationmaps.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.livesatellitelocationmaps.models.address.Addresses
import com.example.livesatellitelocationmaps.models.stdcodes.city.CityCode
import com.example.livesatellitelocationmaps.room.dao.MapDao

/**
 * Room checks the stored schema against this version, so a change to either entity needs a higher
 * version or opening the database fails.
 */
@Database(entities = [Addresses::class, CityCode::class], version = 1, exportSchema = false)
abstract class MapDatabase : RoomDatabase() {

    abstract fun getMapDao(): MapDao

    companion object {
        private const val DATABASE_NAME = "map_database"

        @Volatile
        private var INSTANCE: MapDatabase? = null

        /**
         * One database for the whole process, built on first use from the application context.
         */
        fun getMapDatabase(context: Context): MapDatabase {
            return INSTANCE ?: synchronized(this) {
                // This second check is needed because two threads can both see null before either
                // takes the lock. Without it each would build its own database.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    MapDatabase::class.java,
                    DATABASE_NAME
                ).build().also { INSTANCE = it }
            }
        }
    }
}
