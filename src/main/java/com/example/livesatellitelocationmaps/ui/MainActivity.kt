/*
 * Hosts the navigation fragment and shows a dialog while the device is offline. onCreate sets the
 * layout, then initView finds the NavController and starts observing connectivity. Back presses
 * depend on the current destination.
 */
package com.example.livesatellitelocationmaps.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.dialogs.EnableInternetDialog
import com.example.livesatellitelocationmaps.livedata.InternetConnectivityLiveData

class MainActivity : AppCompatActivity() {
    private lateinit var navController: NavController
    private lateinit var internetConnectivity: InternetConnectivityLiveData
    private var internetDialog: EnableInternetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initView()
    }

    private fun initView() {
        navController = findNavController(R.id.fragment)
        callNetworkConnection()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when the NavController has nothing to navigate up
        // to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    private fun callNetworkConnection() {
        internetConnectivity = InternetConnectivityLiveData(application)
        // Tied to this activity's lifecycle, so updates arrive only while it is started and stop
        // on destroy.
        internetConnectivity.observe(this,
            { isConnected ->
                if (!isConnected) {
                    // One dialog is reused, so repeated disconnect events do not stack new
                    // dialogs.
                    if (internetDialog == null) internetDialog = EnableInternetDialog(this)
                    internetDialog?.show()
                } else {
                    internetDialog?.dismiss()
                }
            }
        )
    }

    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            // Sends the app to the background instead of finishing the activity.
            R.id.homeFragment -> moveTaskToBack(true)
            // Back is ignored on the loading screen.
            R.id.loadingFragment -> return
            else -> navController.popBackStack()

        }
    }
}
