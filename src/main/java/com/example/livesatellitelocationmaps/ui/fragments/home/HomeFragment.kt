/*
 * Hosts the home screen: a ViewPager2 whose selected page toggles two indicator images, a
 * navigation drawer with rate and exit items, and a button that opens the localization screen.
 * When the view is created, initView captures the context and activity, creates the Play
 * AppUpdateManager, starts a flexible update check, requests five permissions and attaches the
 * pager adapter. After that, setListener wires the pager, drawer and buttons. The update flow
 * spans several callbacks: the check starts the flow with REQUEST_CODE_UPDATE, onActivityResult
 * closes the app unless the user accepts, and the listener registered in onResume completes the
 * install once it is downloaded.
 */
package com.example.livesatellitelocationmaps.ui.fragments.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentHomeBinding
import com.example.livesatellitelocationmaps.ui.fragments.home.pager.HomePagerAdapter
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.Locale

class HomeFragment : Fragment() {

    /**
     * Holds the inflated views from onCreateView until onDestroyView; binding dereferences it with
     * !!, so any access outside that window throws.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Both are set in initView from the attached host, and reading them before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: Activity
    private lateinit var mContext: Context
    /**
     * Created in initView; the isInitialized checks elsewhere cover lifecycle calls that can run
     * before or without it, such as onDestroy when no view was ever created.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    // Completes a flexible update once it has been downloaded
    private val installStateListener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs first so the lateinit fields are set before any listener wired by
        // setListener can fire.
        initView()
        setListener()
    }

    private fun initView() {
        mContext = requireContext()
        mActivity = requireActivity()
        // Must come before inAppUpdate, which skips its check entirely while this property is
        // uninitialized.
        appUpdateManager = AppUpdateManagerFactory.create(mContext)
        inAppUpdate()
        // Launches the permission request on every view creation, and its result callback may
        // close the app.
        getAllPermissions()
        setUpTabLayoutWithViewPager()
    }


    private fun setListener() {
        // ViewPager2 listener
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 fills the first indicator and empties the second; every other
                // position, not just 1, does the reverse.
                if (position == 0) {
                    binding.ivTabOne.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_rectangle_filled
                        )
                    )
                    binding.ivTabTwo.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_rectangle_unfilled
                        )
                    )
                } else {
                    binding.ivTabOne.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_rectangle_unfilled
                        )
                    )
                    binding.ivTabTwo.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_rectangle_filled
                        )
                    )
                }
            }
        })

        // NavigationView listener
        binding.navView.setNavigationItemSelectedListener { menuItem: MenuItem ->
            controlNavigation(menuItem)
            // Every selected item is marked checked and closes the drawer, including ids that
            // controlNavigation ignores; returning true keeps the item shown as selected.
            menuItem.isChecked = true

            binding.drawerLayout.close()
            true
        }

        // ImageView listener
        binding.ivDrawerMenu.setOnClickListener {
            openOrCloseDrawerMenu()
        }
        binding.ivChangeLng.setOnClickListener {
            val navController = findNavController()
            // Navigates only while the fragment is attached and homeFragment is still the current
            // destination, since the action starts from homeFragment; a repeated tap after
            // navigation has begun ends in a toast instead.
            if (isAdded) {
                val currentDestination = navController.currentDestination
                if (currentDestination != null && currentDestination.id == R.id.homeFragment) {
                    // Any remaining navigation failure is caught and shown as a toast.
                    try {
                        navController.navigate(R.id.action_homeFragment_to_localizationFragment)
                    } catch (e: Exception) {
                        showToast("Navigation error: ${e.message}")
                    }
                } else {
                    showToast("Something goes wrong. Try again")
                }
            } else {
                showToast("Something goes wrong. Try again")
            }
        }
    }

    //region ----------------- In-App-Update -----------------

    private fun inAppUpdate() {
        if (::appUpdateManager.isInitialized) {
            // The query is asynchronous and does nothing on failure, and the flow starts only when
            // an update is available and the flexible type is allowed.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.FLEXIBLE
                    )
                ) {
                    // Passing this::startIntentSenderForResult routes the Play dialog result back
                    // into this fragment's onActivityResult.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this::startIntentSenderForResult,
                        REQUEST_CODE_UPDATE
                    )
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_UPDATE) {
            // Any result other than RESULT_OK, such as the user cancelling the update dialog,
            // finishes this activity and the activities below it with the same affinity.
            if (resultCode != Activity.RESULT_OK) {
                mActivity.finishAffinity()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (::appUpdateManager.isInitialized) {
            // Registered on every resume so that a download finishing while the screen is visible
            // triggers completeUpdate.
            appUpdateManager.registerListener(installStateListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (::appUpdateManager.isInitialized) {
            // Removed when the fragment is destroyed so the manager stops calling into this
            // fragment.
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    //endregion

    //region ----------------- Share and Rate -----------------

    private fun controlNavigation(menuItem: MenuItem) {
        // Only the rate and exit items are handled; any other item id does nothing here.
        when (menuItem.itemId) {
            R.id.nav_rate -> {
                rateShareApp("Rate App", RATE_APP)
            }

            R.id.nav_exit -> {
                rateShareApp("Exit App", EXIT_APP)
            }
        }
    }

    private fun rateShareApp(title: String, actionType: Int) {
        val builder = AlertDialog.Builder(requireContext())
        // The title is lowercased into the question, e.g. "Exit App" gives "...want to exit app?".
        builder.setMessage("Do you sure you want to ${title.lowercase()}?")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ ->
                when (actionType) {
                    SHARE_APP -> shareApp()
                    RATE_APP -> {
                        val uri =
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.mapviewer")
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }

                    else -> requireActivity().finish()
                }
            }.setNegativeButton("No") { dialog, _ -> dialog.cancel() }

        val alertDialog = builder.create()
        // Capitalizes only the first character, e.g. "exit App" becomes "Exit App"; the titles
        // passed in here already start in upper case and stay unchanged.
        alertDialog.setTitle(title.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        })
        alertDialog.show()
    }

    private fun shareApp() {
        try {
            // ACTION_SEND with text/plain lets the chooser list any app that accepts text; the app
            // name goes in the subject and the store link in the body.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
            shareIntent.putExtra(
                Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.mapviewer"
            )
            startActivity(Intent.createChooser(shareIntent, "Share Using"))
        } catch (e: Exception) {
            // An exception, such as having no activity to handle the chooser, is only printed and
            // leaves the screen unchanged.
            e.printStackTrace()
        }
    }

    //endregion

    //region ----------------- Drawer Menu -----------------

    private fun openOrCloseDrawerMenu() {
        // Toggles on the drawer's current state, so one button both opens and closes it.
        if (binding.drawerLayout.isDrawerOpen(binding.navView)) {
            binding.drawerLayout.closeDrawer(binding.navView)
        } else {
            binding.drawerLayout.openDrawer(binding.navView)
        }
    }

    //endregion

    //region ----------------- Navigation Tab -----------------
    private fun setUpTabLayoutWithViewPager() {
        binding.viewPager.adapter = HomePagerAdapter(this)
    }
    //endregion

    //region ----------------- All Permissions -----------------

    private fun getAllPermissions() {
        // The callback checks results in a fixed order and logs only the first granted permission,
        // e.g. with only CAMERA and VIBRATE granted it logs the CAMERA line. Only when none of the
        // five is granted does it finish the task's activities.
        val multiplePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions->
            when {
                // A permission missing from the result map counts as denied.
                permissions.getOrDefault(
                    android.Manifest.permission.ACCESS_FINE_LOCATION, false
                ) -> {
                    showLog("ACCESS_FINE_LOCATION permission granted.")
                }

                permissions.getOrDefault(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION, false
                ) -> {
                    showLog("ACCESS_COARSE_LOCATION permission granted.")
                }

                permissions.getOrDefault(
                    android.Manifest.permission.RECORD_AUDIO, false
                ) -> {
                    showLog("RECORD_AUDIO permission granted.")
                }

                permissions.getOrDefault(
                    android.Manifest.permission.CAMERA, false
                ) -> {
                    showLog("CAMERA permission granted")
                }

                permissions.getOrDefault(
                    android.Manifest.permission.VIBRATE, false
                ) -> {
                    showLog("VIBRATE permission granted")
                }

                else -> {
                    showLog("No permission granted")
                    requireActivity().finishAffinity()
                }
            }
        }

        multiplePermissionLauncher.launch(arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.VIBRATE
        ))
    }

    //endregion

    companion object {
        /**
         * Matches the request code given to startUpdateFlowForResult, so onActivityResult can pick
         * out the update result.
         */
        private const val REQUEST_CODE_UPDATE = 100
        /**
         * Action codes for the Yes button in rateShareApp; controlNavigation passes only RATE_APP
         * and EXIT_APP.
         */
        private const val SHARE_APP = 1
        private const val RATE_APP = 2
        private const val EXIT_APP = 3
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to release the view
        // hierarchy; binding throws from here until onCreateView runs again.
        _binding = null
    }
}
