/*
 * Shows the second page of the home pager, a set of twelve cards. Nine cards go straight to
 * callFragment with 13, 14 or 16 to 22. The cv_soundMeter card first checks audio permission and
 * then passes 15. The cv_currencyConvertor card opens a share confirmation dialog, and the
 * cv_worldClock card navigates directly to the privacy destination. The binding lives from
 * onCreateView to onDestroyView, and mContext is set in onViewCreated just before the listeners
 * are attached. callFragment runs the same ordered checks as MainFragment: network, GPS, location
 * permission, fragment state, then current destination.
 */
package com.example.livesatellitelocationmaps.ui.fragments.home.tablayout.tools

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController

import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentToolsBinding
import com.example.livesatellitelocationmaps.ui.fragments.home.HomeFragmentDirections
import com.example.livesatellitelocationmaps.utils.hasLocationPermission
import com.example.livesatellitelocationmaps.utils.isAudioPermissionAllowed
import com.example.livesatellitelocationmaps.utils.isGPSEnabled
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.showToast

import java.util.Locale

class ToolsFragment : Fragment(), View.OnClickListener {
    private var _binding: FragmentToolsBinding? = null
    /**
     * Unwraps the nullable backing field, so reading it outside the view lifecycle throws.
     */
    private val binding get() = _binding!!
    /**
     * A lateinit property: reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentToolsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the listeners exist, so any click handler that reads mContext finds it
        // set.
        mContext=requireContext()
        setListener()
    }

    /**
     * One listener serves all twelve cards, and onClick tells them apart by view id.
     */
    private fun setListener() {
        with(binding) {
            cvVoiceNavigation.setOnClickListener(this@ToolsFragment)
            cvLevelMeter.setOnClickListener(this@ToolsFragment)
            cvSoundMeter.setOnClickListener(this@ToolsFragment)
            cvStdCodes.setOnClickListener(this@ToolsFragment)
            cvCountryCodes.setOnClickListener(this@ToolsFragment)
            cvQrScanner.setOnClickListener(this@ToolsFragment)
            cvTouristPlaces.setOnClickListener(this@ToolsFragment)
            cvWeatherUpdates.setOnClickListener(this@ToolsFragment)
            cvAltitude.setOnClickListener(this@ToolsFragment)
            cvSensorInfo.setOnClickListener(this@ToolsFragment)
            cvCurrencyConvertor.setOnClickListener(this@ToolsFragment)
            cvWorldClock.setOnClickListener(this@ToolsFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not retained by the fragment.
        _binding = null
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id does nothing. The cv_worldClock branch calls navigate
        // directly, so it skips every check in callFragment, including the current-destination
        // check.
        when (v?.id) {
            R.id.cv_voice_navigation -> callFragment(13)
            R.id.cv_levelMeter -> callFragment(14)
            R.id.cv_soundMeter -> callSoundFragment()
            R.id.cv_stdCodes -> callFragment(16)
            R.id.cv_countryCodes -> callFragment(17)
            R.id.cv_qrScanner -> callFragment(18)
            R.id.cv_touristPlaces -> callFragment(19)
            R.id.cv_weatherUpdates -> callFragment(20)
            R.id.cv_altitude -> callFragment(21)
            R.id.cv_sensorInfo -> callFragment(22)
            R.id.cv_currencyConvertor->shareApp(getString(R.string.share_app))
            R.id.cv_worldClock-> findNavController().navigate(R.id.action_homeFragment_to_privacyFragment)
        }
    }

    /**
     * With audio permission, this proceeds with 15 through the usual checks. Without it, it does
     * not request the permission. Instead it shows a non-cancelable dialog that can open this
     * app's page in system settings.
     */
    private fun callSoundFragment() {
        if (mContext.isAudioPermissionAllowed()) {
            callFragment(15)

        } else {
            // HtmlCompat parses this string, so the b tags render the permission name in bold.
            val message =
                getString(R.string.You_dont_have_permission_of) +
                        " <b>RECORD AUDIO</b>. " +
                        getString(R.string.do_you_want_to_allow_it_to_sound_meter)
            // The font tag sets the color of the positive button's text once HtmlCompat parses it.
            val positive = "<font color='#007500'>" + getString(R.string.open_setting) + "</font>"
            val negative: String = getString(R.string.no)
            AlertDialog.Builder(requireContext())
                .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))
                .setCancelable(false)
                .setPositiveButton(
                    HtmlCompat.fromHtml(positive, HtmlCompat.FROM_HTML_MODE_COMPACT)
                ) { dialog, id ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A package-scheme URI built from this app's package name makes the
                    // details-settings screen open for this app.
                    val uri = Uri.fromParts(
                        "package",
                        requireActivity().packageName,
                        null
                    )
                    intent.data = uri
                    startActivity(intent)
                }.setNegativeButton(negative) { dialog, id ->
                    dialog.cancel()
                }.setTitle(getString(R.string.alert)).create().show()

        }
    }

    /**
     * Asks for confirmation and then shares a fixed link as plain text through a system chooser.
     * The title drives both the dialog title and the wording of the question.
     */
    private fun shareApp(title:String) {
        // Uppercases only the first character, in the default locale. For example, "share app"
        // becomes "Share app", and an empty title stays empty.
        val capitalizedTitle=title.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        // The question uses the fully lowercased title, so "Share App" appears as "share app"
        // inside the sentence.
        alertDialogBuilder.setMessage("Do you sure you want to ${title.lowercase(Locale.getDefault())}?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->
                try {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    // trimIndent removes the common indentation and the blank first and last
                    // lines, leaving only the link.
                    val shareMessage: String = """
                                https://play.google.com/store/apps/details?id=com.example.mapapp
                                """.trimIndent()
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    // The chooser lets the user pick the target app. Any exception, such as no
                    // activity being found, is caught and only printed.
                    startActivity(Intent.createChooser(sendIntent, "Share Using"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton("No") { dialog, id -> //  Action for 'NO' Button
                dialog.cancel()
            }
        val alert = alertDialogBuilder.create()
        // The title is set on the built dialog rather than on the builder, which has the same
        // effect before show.
        alert.setTitle(capitalizedTitle)
        alert.show()
    }
    /**
     * Repeats MainFragment's callFragment check for check. Both pages send their number to the
     * same loading destination, which is why the numbers here continue after MainFragment's 1 to
     * 12.
     */
    private fun callFragment(fragmentNo: Int) {
        // Check network connectivity
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.no_internet))
            return
        }

        // Check GPS status
        if (!isGPSEnabled()) {
            showToast(getString(R.string.enable_gps_first))
            return
        }

        // Check location permission
        if (!hasLocationPermission(requireContext())) {
            showToast(getString(R.string.no_location_permission))
            return
        }

        // Ensure fragment is in a valid state
        if (!isAdded || !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            showToast(getString(R.string.fragment_is_not_in_a_valid_state_for_navigation))
            return
        }

        // Check if current destination is HomeFragment
        val navController = findNavController()
        val currentDestinationId = navController.currentDestination?.id
        // A null current destination also counts as not being homeFragment, and it shows the same
        // toast.
        if (currentDestinationId != R.id.homeFragment) {
            showToast(getString(R.string.not_in_the_correct_starting_destination))
            return
        }

        // Navigate to LoadingFragment with safe args
        try {
            val action = HomeFragmentDirections.actionHomeFragmentToLoadingFragment(fragmentNo)
            // Navigation starts only after every check above has passed.
            navController.navigate(action)
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught. Other exceptions from navigate propagate to
            // the caller.
            showToast(getString(R.string.navigation_error) + " ${e.message}")
        }
    }
}
