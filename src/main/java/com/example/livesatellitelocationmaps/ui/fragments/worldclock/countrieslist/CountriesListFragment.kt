package com.example.livesatellitelocationmaps.ui.fragments.worldclock.countrieslist

import android.icu.util.TimeZone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.adapters.timezone.TimeZoneAdapter
import com.example.livesatellitelocationmaps.databinding.FragmentCountriesListBinding
import com.example.livesatellitelocationmaps.interfaces.TimeZoneClickInterface
import com.example.livesatellitelocationmaps.models.worldclock.Zone
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Lists the countries with their current local time; a tap returns to the world clock.
 */
class CountriesListFragment : Fragment(), TimeZoneClickInterface {

    private var _binding: FragmentCountriesListBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCountriesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TimeZoneAdapter(this)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        adapter.setList(getZones())

        binding.applayout.tvAppbarTitle.text = getString(R.string.choose_country)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * One Zone per time zone of each country, sorted by name; a country with several zones names
     * each by its city, e.g. "Canada (Toronto)". The timestamp is shifted by the zone's offset less
     * the device's, because getLocalTime formats it in the device's zone.
     */
    private fun getZones(): List<Zone> {
        val now = System.currentTimeMillis()
        val deviceOffset = java.util.TimeZone.getDefault().getOffset(now)
        val zones = ArrayList<Zone>()
        for (code in Locale.getISOCountries()) {
            val country = Locale("", code).displayCountry
            val ids = TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION, code, null)
            for (id in ids) {
                val name = if (ids.size == 1) country
                else "$country (${id.substringAfterLast('/').replace('_', ' ')})"
                val offset = TimeZone.getTimeZone(id).getOffset(now)
                zones.add(Zone(name, TimeUnit.MILLISECONDS.toSeconds(now + offset - deviceOffset)))
            }
        }
        return zones.sortedBy { it.countryName }
    }

    override fun onTimeZoneClick(zone: Zone) {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
