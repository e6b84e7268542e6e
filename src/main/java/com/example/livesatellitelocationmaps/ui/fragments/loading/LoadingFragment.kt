package com.example.livesatellitelocationmaps.ui.fragments.loading

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentLoadingBinding
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Sits in front of the feature screens. args.fragmentType picks the destination. When ad
 * conditions hold, it loads an interstitial first and navigates after the ad fails to load or is
 * dismissed.
 */
class LoadingFragment : Fragment() {

    private var _binding : FragmentLoadingBinding? = null
    private val binding get() = _binding!!

    private val args : LoadingFragmentArgs by navArgs()

    private var countDownTimer: CountDownTimer? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var fragmentNo: Int = 0
    private lateinit var mActivity: Activity
    private lateinit var mContext: Context
    private var scope = CoroutineScope(Dispatchers.Default)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoadingBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mActivity = requireActivity()
        mContext = requireContext()
        fragmentNo = args.fragmentType
        // Weather updates, sensors info and saved addresses open without an interstitial
        if (fragmentNo == 20 || fragmentNo == 22 || fragmentNo == 12){
            callFragment()
        }else{
            // An ad is used only when SplashActivity allows it and the network is up; otherwise
            // navigation happens at once.
            if (SplashActivity.isInterstitialAd && isNetworkAvailable()){
                initInterstitialAd()
            }else{
                callFragment()
            }
        }
    }

    private fun initInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireContext(), getString(R.string.admob_interstitial_id), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                showLog(adError.message)
                mInterstitialAd = null
                scope.cancel()
                // Navigation is posted on Main through lifecycleScope, so it is dropped if the
                // fragment's lifecycle is already destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    callFragment()
                }
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                showLog("Ad was loaded.")
                mInterstitialAd = interstitialAd
                scope.cancel()
                showInterstitialAd()
                // The view is gone if the user left before the ad loaded.
                val binding = _binding ?: return
                // Turns the loading screen black and hides the text and spinner behind the
                // full-screen ad.
                binding.clLoading.setBackgroundResource(R.color.black)
                binding.tvLoading.visibility = View.GONE
                binding.spinKit.visibility = View.GONE
            }
        })
    }

    private fun showInterstitialAd() {
        scope.cancel()
        if (mInterstitialAd != null) {
            // The callback is attached before show() so that the show and dismiss events are
            // caught.
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    showLog("Ad was dismissed.")
                    mInterstitialAd = null
                    // IS_LOADING_FRAGMENT_LIVE is true while this fragment is resumed or its ad is
                    // on screen. It goes false on dismissal and in onDestroy.
                    Constant.IS_LOADING_FRAGMENT_LIVE = false
                    lifecycleScope.launch(Dispatchers.Main) {
                        callFragment()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    showLog("Ad failed to show.")
                    countDownTimer?.cancel()
                    mInterstitialAd = null
                    lifecycleScope.launch(Dispatchers.Main) {
                        callFragment()
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    showLog("Ad showed fullscreen content.")
                    countDownTimer?.cancel()
                    Constant.IS_LOADING_FRAGMENT_LIVE = true
                }
            }
        }
        // mInterstitialAd is cleared on dismissal, so a later onResume does not show the same ad
        // again.
        if (!isDetached && mInterstitialAd != null) mInterstitialAd!!.show(mActivity)
    }

    fun callFragment() {
        // Navigation runs only while the fragment is attached and at least CREATED; otherwise the
        // call does nothing.
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            try {
                val navController = findNavController()
                val currentDestination = navController.currentDestination
                // Every action id here starts at loadingFragment. This check keeps a second call,
                // made after navigation has already left, from using those actions.
                if (currentDestination != null && currentDestination.id == R.id.loadingFragment) {
                    // Maps fragmentType to a destination. 2, 6 and 9 open the other maps screen
                    // with map types 1, 2 and 3. 7 and 23 share a destination. Unknown values show
                    // a toast and pop back.
                    when (fragmentNo) {
                        1 -> {
                            navController.navigate(R.id.action_loadingFragment_to_routeFinderFragment)
                        }
                        2 -> {
                            callOtherMapsFragment(1,navController)
                        }
                        3 -> {
                            navController.navigate(R.id.action_loadingFragment_to_compassFragment)
                        }
                        4 -> {
                            navController.navigate(R.id.action_loadingFragment_to_addressFinderFragment)
                        }
                        5 -> {
                            navController.navigate(R.id.action_loadingFragment_to_speedometerFragment)
                        }
                        6 -> {
                            callOtherMapsFragment(2,navController)
                        }
                        7 -> {
                            navController.navigate(R.id.action_loadingFragment_to_currentLocationFragment)
                        }
                        8 -> {
                            navController.navigate(R.id.action_loadingFragment_to_distanceFinderFragment)
                        }
                        9 -> {
                            callOtherMapsFragment(3,navController)
                        }
                        10 -> {
                            navController.navigate(R.id.action_loadingFragment_to_speedOnMapFragment)
                        }
                        11 -> {
                            navController.navigate(R.id.action_loadingFragment_to_compassOnMapFragment2)
                        }
                        12 -> {
                            navController.navigate(R.id.action_loadingFragment_to_savedAddressFragment)
                        }
                        13 -> {
                            callRouteFinderFragment(navController)
                        }
                        14 -> {
                            navController.navigate(R.id.action_loadingFragment_to_worldClockFragment)
                        }
                        15 -> {
                            navController.navigate(R.id.action_loadingFragment_to_soundMeterFragment)
                        }
                        16 -> {
                            navController.navigate(R.id.action_loadingFragment_to_STDCodesFragment)
                        }
                        17 -> {
                            navController.navigate(R.id.action_loadingFragment_to_countryFragment)
                        }
                        18 -> {
                            navController.navigate(R.id.action_loadingFragment_to_QRScannerFragment)
                        }
                        19 -> {
                            navController.navigate(R.id.action_loadingFragment_to_touristPlacesFragment)
                        }
                        20 -> {
                            navController.navigate(R.id.action_loadingFragment_to_weatherUpdatesFragment)
                        }
                        21 -> {
                            navController.navigate(R.id.action_loadingFragment_to_altitudeFragment)
                        }
                        22 -> {
                            navController.navigate(R.id.action_loadingFragment_to_sensorsInfoFragment)
                        }
                        23 -> {
                            navController.navigate(R.id.action_loadingFragment_to_currentLocationFragment)
                        }
                        else -> {
                            showToast(getString(R.string.something_goes_wrong))
                            navController.popBackStack()
                        }
                    }
                }else{
                    showToast(getString(R.string.not_in_the_correct_starting_destination))
                }
            } catch (e: IllegalStateException) {
                showLog(getString(R.string.navigation_error) + " " + e.message)
            }
        }
    }

    private fun callOtherMapsFragment(mapType: Int, navController: NavController) {
        // Passes null as the first argument and mapType as the second.
        val action = LoadingFragmentDirections.actionLoadingFragmentToOtherMapsFragment2(null,mapType)
        navController.navigate(action)
    }

    private fun callRouteFinderFragment(navController: NavController) {
        // The second argument is the literal text "null", not a null reference.
        val action = LoadingFragmentDirections.actionLoadingFragmentToRouteFinderFragment(2, "null")
        navController.navigate(action)
    }

    override fun onResume() {
        super.onResume()
        Constant.IS_LOADING_FRAGMENT_LIVE = true
        // If an ad is still held (loaded but not yet dismissed), returning to the foreground shows
        // it again and re-attaches its callback.
        if (mInterstitialAd != null) showInterstitialAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset here so the flag does not stay true after the fragment is gone.
        Constant.IS_LOADING_FRAGMENT_LIVE = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
