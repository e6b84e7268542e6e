/*
 * Shows a searchable list of countries loaded through a RetrofitViewModel and, when a country is
 * picked and confirmed, displays its name and dial code with buttons to copy or share that code.
 * Setup runs from onViewCreated: initView builds the view model and loading dialog, starts the
 * data request and optionally loads a native ad, then setListener wires the clicks. The selection
 * is kept in countryItem and selectedPos, which the proceed, copy and share handlers read. The
 * view binding is only valid between onCreateView and onDestroyView.
 */
package com.example.livesatellitelocationmaps.ui.fragments.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentCountryBinding
import com.example.livesatellitelocationmaps.dialogs.LoadingCustomDialog
import com.example.livesatellitelocationmaps.models.countrycode.CountryItem
import com.example.livesatellitelocationmaps.retrofit.viewmodel.RetrofitViewModel
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.example.livesatellitelocationmaps.utils.textCopiedToClipboard
import com.example.livesatellitelocationmaps.utils.shareText
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class CountryFragment : Fragment() {

    private var _binding: FragmentCountryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private lateinit var templateView: TemplateView
    private var mNativeAd: NativeAd? = null
    private lateinit var adLoader: AdLoader
    private lateinit var viewModel: RetrofitViewModel
    private lateinit var loadingDialog: LoadingCustomDialog
    /**
     * Stays at -1 until the user picks a suggestion, so the proceed button can tell whether
     * countryItem has been set.
     */
    private var selectedPos = -1
    private lateinit var countryItem: CountryItem
    private lateinit var countryList: ArrayList<CountryItem>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCountryBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    /**
     * The order matters: viewModel, loadingDialog and countryList must exist before
     * getCountryData, which shows the dialog, calls the view model and fills the list.
     */
    private fun initView() {
        //Ads
        templateView = requireView().findViewById(R.id.nativeTemplate)
        viewModel = ViewModelProvider(this)[RetrofitViewModel::class.java]
        loadingDialog = LoadingCustomDialog(
            requireContext(), false, getString(R.string.loading_please_wait)
        )
        countryList = ArrayList()
        getCountryData()
        binding.applayout.tvAppbarTitle.text = getString(R.string.country_codes)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // The ad is requested only when the splash flag allows native ads and a network is
        // available; otherwise the template keeps its layout visibility.
        if (SplashActivity.isNativeAd && isNetworkAvailable()) {
            templateView.visibility = View.VISIBLE
            loadAndShowNativeAd()
        }
    }

    private fun setListener() {
        // The position reported by the dropdown is used directly as an index into countryList.
        binding.autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            countryItem = countryList[position]
            selectedPos = position
        }
        binding.tvProceed.setOnClickListener {
            // Any non-negative position means a country was picked, so the info card is filled
            // from countryItem and shown.
            if (selectedPos > -1) {
                binding.tvCountryName.text = countryItem.name
                binding.tvCountryDialCode.text = countryItem.dial_code
                binding.cvCountryInfo.visibility = View.VISIBLE

            } else {
                showToast("Choose Country First")
                binding.autoCompleteTextView.requestFocus()
            }

        }
        binding.ivCopy.setOnClickListener {
            // Copy and share both pass only the dial code, under the label "Country Info", not the
            // country name.
            textCopiedToClipboard("Country Info", countryItem.dial_code)
        }
        binding.ivShare.setOnClickListener {
            shareText(requireActivity(), "Country Info", countryItem.dial_code)
        }
    }

    /**
     * Sends the request before observing; the observer is bound to viewLifecycleOwner, so it stops
     * when the view is destroyed.
     */
    private fun getCountryData() {
        loadingDialog.show()
        viewModel.getCountryCodeData()

        viewModel.observeCountryCodeData().observe(viewLifecycleOwner) {
            // Each incoming item is copied into a new CountryItem and appended to countryList, and
            // the adapter shown in the autocomplete field is built over that same list.
            for (data in it) {
                countryList.add(
                    CountryItem(
                        code = data.code,
                        dial_code = data.dial_code,
                        flag = data.flag,
                        name = data.name
                    )
                )
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.simple_spinner_item_textview,
                    countryList
                )
                binding.autoCompleteTextView.setAdapter(adapter)
            }
            // The dialog is dismissed on every emission, including an empty one, because the call
            // is outside the loop.
            loadingDialog.dismiss()
        }
    }

    private fun loadAndShowNativeAd() {
        val builder: AdLoader.Builder = AdLoader.Builder(
            requireContext(),
            getString(R.string.admob_native_id)
        )
        // The lambda reads adLoader, which is assigned before loadAd runs, so it is initialised by
        // the time an ad arrives.
        adLoader = builder.forNativeAd { nativeAd: NativeAd ->
            if (adLoader.isLoading) {
                showLog("Native ad successfully loaded")
            } else {
                showLog("The AdLoader has finished loading ads.")
            }
            // Destroys any earlier ad before keeping the new one, so only one NativeAd is held.
            mNativeAd?.destroy()
            mNativeAd = nativeAd
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                showLog(loadAdError.toString())
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // The template gets the ad saved by the forNativeAd callback above.
                templateView.setNativeAd(mNativeAd)
            }
        }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad is released with the fragment itself rather than with its view, because mNativeAd
        // is a fragment field.
        mNativeAd?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be freed while the fragment stays on the
        // back stack.
        _binding = null
    }

}
