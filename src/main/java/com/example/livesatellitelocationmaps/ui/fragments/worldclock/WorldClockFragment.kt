/*
 * Shows the device's current date and time, a per-second clock and the country of its location,
 * and loads a native ad when enabled. The clock, the country lookup and the ad are set up only
 * when a network is available. The clock is a Runnable that reposts itself on a Handler. Its
 * callbacks are removed when navigating to the country list and in onDestroy. The loaded ad is
 * kept in mNativeAd and handed to the template view once the listener reports success; it is
 * destroyed when replaced or when the fragment is destroyed.
 */
package com.example.livesatellitelocationmaps.ui.fragments.worldclock

import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentWorldClockBinding
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.example.livesatellitelocationmaps.utils.LocationService
import com.example.livesatellitelocationmaps.utils.getLocalTime
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class WorldClockFragment : Fragment() {
    private var _binding: FragmentWorldClockBinding? = null
    private val binding get() = _binding!!

    private var mNativeAd : NativeAd?= null
    private lateinit var adLoader : AdLoader
    private lateinit var templateView: TemplateView
    private lateinit var locationService: LocationService

    /**
     * Created with no looper argument, so it runs callbacks on the looper of the thread that
     * constructs the fragment.
     */
    private var handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWorldClockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // requireView works here because initView is called only from onViewCreated.
        templateView = requireView().findViewById(R.id.nativeTemplate)
        locationService = LocationService(requireContext())

        // Without a network, only the app bar title and click listeners are set up; the clock, the
        // country and the ad stay empty.
        if (isNetworkAvailable()) {
            getCurrentTime()
            getTimeZoneCountry()

            if (SplashActivity.isNativeAd) {
                templateView.visibility = View.VISIBLE
                loadAndShowNativeAd()
            }
        }

        binding.applayout.tvAppbarTitle.text = getString(R.string.world_clock)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.ivAddTime.setOnClickListener {
            findNavController().navigate(R.id.action_worldClockFragment_to_countriesListFragment)
            // Stops the per-second loop when leaving for the country list, so it does not keep
            // updating while that screen is shown.
            handler.removeCallbacksAndMessages(null)
        }
    }

    private fun getTimeZoneCountry() {
        val mGeoCoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            // Asks for at most one address for the helper's coordinates; the lookup runs on the
            // calling thread and any exception is caught below.
            val list = mGeoCoder.getFromLocation(
                locationService.getLatitude(),
                locationService.getLongitude(),
                1
            )

            if (list != null && list.isNotEmpty()) {
                // Only the first result is used; with no result the label keeps its previous text.
                binding.tvTimeZoneCountry.text = list[0].countryName + " Standard Time"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Skips the toast while the activity is finishing.
            if (!requireActivity().isFinishing)
                showToast(e.message!!)
        }
    }

    private fun getCurrentTime() {
        // Pattern gives the full month name, a two-digit day and the full weekday name; it is set
        // once and not refreshed by the loop.
        binding.tvCurrentDay.text = DateFormat.format("MMMM dd EEEE", Date())

        // Refresh the current time every second
        handler.post(object : Runnable {
            override fun run() {
                // Converts the current epoch milliseconds to whole seconds for getLocalTime.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                binding.tvCurrentTime.text = getLocalTime(seconds)
                // Reposts itself one second later, so the loop runs until the handler's callbacks
                // are removed.
                handler.postDelayed(this, 1000)
            }
        })
    }

    private fun loadAndShowNativeAd() {
        adLoader = AdLoader.Builder(requireContext(), getString(R.string.admob_native_id))
            .forNativeAd { nativeAd ->
                if (adLoader.isLoading) {
                    showLog("Native ad successfully loaded")
                } else {
                    showLog("The AdLoader has finished loading ads.")
                }
                // Destroys any previous ad before storing the new one so the old one is released.
                mNativeAd?.destroy()
                mNativeAd = nativeAd
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showLog(adError.toString())
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Hands the ad stored by the forNativeAd callback to the template view.
                    templateView.setNativeAd(mNativeAd)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the view can be freed; the binding getter throws after this.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mNativeAd?.destroy()
        // Passing null removes every pending callback, which ends the clock loop.
        handler.removeCallbacksAndMessages(null)
    }
}
