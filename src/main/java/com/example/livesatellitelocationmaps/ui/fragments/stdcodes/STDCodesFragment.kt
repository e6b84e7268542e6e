/*
 * Lets the user pick a country from a fixed in-memory list, then a city loaded through
 * MapViewModel for that country, and shows the chosen city's STD code with copy and share actions.
 * onViewCreated runs initView before setListener, so the view model, lists and country adapter
 * exist before any selection callback can fire. Picking a country resets the city choice and asks
 * the view model for that country's cities, whose LiveData refills the city dropdown. A native ad
 * is requested only when SplashActivity's flag is set and a network is available.
 */
package com.example.livesatellitelocationmaps.ui.fragments.stdcodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentSTDCodesBinding
import com.example.livesatellitelocationmaps.models.stdcodes.city.CityCode
import com.example.livesatellitelocationmaps.models.stdcodes.country.CountryCode
import com.example.livesatellitelocationmaps.room.viewmodel.MapViewModel
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.shareText
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.example.livesatellitelocationmaps.utils.textCopiedToClipboard
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class STDCodesFragment : Fragment() {

    private lateinit var viewModel: MapViewModel
    private lateinit var countryList: ArrayList<CountryCode>
    /**
     * -1 means no country chosen yet; getCityStdCode checks this value before showing a result.
     */
    private var countryCodePos = -1
    private lateinit var cityList: ArrayList<CityCode>
    /**
     * -1 means no city chosen; set back to -1 whenever a different country is picked.
     */
    private var cityCodePos = -1
    /**
     * Assigned only by the city item click listener; the proceed, copy and share handlers all read
     * it.
     */
    private lateinit var cityCode: CityCode

    private var _binding: FragmentSTDCodesBinding? = null
    /**
     * Non-null accessor for _binding, usable only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var countryName: String? = null

    private lateinit var templateView: TemplateView
    private var mNativeAd: NativeAd? = null
    private lateinit var adLoader: AdLoader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSTDCodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    private fun initView() {
        templateView = requireView().findViewById(R.id.nativeTemplate)
        // The view model is scoped to this fragment, so it lives as long as the fragment rather
        // than its view.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[MapViewModel::class.java]
        countryList = ArrayList()
        cityList = ArrayList()
        getCountryList()

        binding.applayout.tvAppbarTitle.text = getString(R.string.std_codes)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        if (SplashActivity.isNativeAd) {
            if (isNetworkAvailable()) {
                templateView.visibility = View.VISIBLE
                loadAndShowNativeAd()
            }
        }
    }

    private fun setListener() {
        binding.atvCountryCode.setOnItemClickListener { _, _, position, _ ->
            countryCodePos = position
            // The earlier city belonged to another country, so the city choice and its field text
            // are reset.
            cityCodePos = -1
            binding.atvCityCode.setText(getString(R.string.select_city))
            // The position indexes countryList because the adapter was built over this same list
            // in insertion order.
            val country = countryList[countryCodePos]
            countryName = country.country
            getCityCode(country.countryId)
        }

        binding.atvCityCode.setOnItemClickListener { _, _, position, _ ->
            cityCodePos = position
            cityCode = cityList[cityCodePos]
        }

        binding.tvProceed.setOnClickListener {
            getCityStdCode()
        }

        binding.ivCopy.setOnClickListener {
            textCopiedToClipboard("STD Code", cityCode.stdCode)
        }

        binding.ivShare.setOnClickListener {
            shareText(requireActivity(), "STD Code", cityCode.stdCode)
        }
    }

    /**
     * Country is checked before city, so with neither chosen only the country prompt appears; the
     * result card is shown only when both are set.
     */
    private fun getCityStdCode() {
        if (countryCodePos == -1) {
            showToast("Choose Country first")
        } else if (cityCodePos == -1) {
            showToast("Choose City first")
        } else {
            binding.tvCountryName.text = countryName
            binding.tvCityName.text = cityCode.city
            binding.tvStdCode.text = cityCode.stdCode
            binding.cvStdInfo.visibility = View.VISIBLE
        }
    }

    /**
     * cId is converted with toString, so a country id of 3 is sent as "3".
     */
    private fun getCityCode(cId: Any) {
        // A non-null emission replaces cityList in place and builds a fresh adapter over it; a
        // null emission leaves the dropdown unchanged and shows a toast.
        viewModel.cityCodeData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                cityList.clear()
                cityList.addAll(it)
                val adapter = ArrayAdapter<CityCode>(
                    requireContext(),
                    R.layout.custom_spinner_country_code_textview,
                    cityList
                )
                binding.atvCityCode.setAdapter(adapter)
            } else {
                showToast("Currently not available")
            }
        })
        // The observer is attached before the request, so the result of getAllCityCode reaches it.
        viewModel.getAllCityCode(cId.toString())
    }

    private fun getCountryList() {
        // Three fixed countries with ids 3, 6 and 9; the id is what a country pick passes to
        // getCityCode.
        countryList.add(
            CountryCode(
                3,
                "India"
            ))

        countryList.add(
            CountryCode(
                6,
                "Saudi Arabia"
            ))

        countryList.add(
            CountryCode(
                9,
                "USA"
            ))

        val adapter = ArrayAdapter<CountryCode>(
            requireContext(),
            R.layout.custom_spinner_country_code_textview,
            countryList
        )
        binding.atvCountryCode.setAdapter(adapter)
    }

    private fun loadAndShowNativeAd() {
        val builder = AdLoader.Builder(requireContext(), getString(R.string.admob_native_id))
        builder.forNativeAd { nativeAd ->
            // OnNativeAdLoadedListener implementation.
            if (adLoader.isLoading) {
                showLog("Native ad successfully loaded")
            } else {
                showLog("The AdLoader has finished loading ads.")
            }
            // Any ad already held is destroyed before the new one replaces it, so only one native
            // ad is kept.
            mNativeAd?.destroy()
            mNativeAd = nativeAd
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                showLog(adError.toString())
            }

            // The template is filled here with mNativeAd, which the forNativeAd callback has set.
            override fun onAdLoaded() {
                super.onAdLoaded()
                templateView.setNativeAd(mNativeAd)
            }
        }).withNativeAdOptions(NativeAdOptions.Builder().build())

        adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad is released with the fragment, not with its view, since it is held outside the
        // binding.
        mNativeAd?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view; binding must
        // not be read after this.
        _binding = null
    }
}
