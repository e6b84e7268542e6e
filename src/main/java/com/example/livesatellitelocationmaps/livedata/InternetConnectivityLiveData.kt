package com.example.livesatellitelocationmaps.livedata

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable

/**
 * Emits true while some network with internet access is up, false when none is. The callback is
 * registered only while the LiveData has active observers.
 */
class InternetConnectivityLiveData(application: Application) : LiveData<Boolean>() {

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Networks currently up; the state is false only when the last of them is lost.
     */
    private val validNetworks = HashSet<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(validNetworks) { validNetworks.add(network) }
            postState()
        }

        override fun onLost(network: Network) {
            synchronized(validNetworks) { validNetworks.remove(network) }
            postState()
        }
    }

    private fun postState() {
        postValue(synchronized(validNetworks) { validNetworks.isNotEmpty() })
    }

    override fun onActive() {
        super.onActive()
        // Posted first, so an observer learns the current state even if no callback fires.
        val connected = isNetworkAvailable()
        synchronized(validNetworks) {
            validNetworks.clear()
            val active = connectivityManager.activeNetwork
            if (connected && active != null) validNetworks.add(active)
        }
        postValue(connected)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
