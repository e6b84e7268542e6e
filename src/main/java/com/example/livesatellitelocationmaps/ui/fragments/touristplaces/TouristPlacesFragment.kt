/*
 * Shows a fixed list of ten landmarks in a RecyclerView and opens a details screen for the one the
 * user taps. onCreateView inflates the view binding, onViewCreated fills the list and sets up the
 * app bar, and onDestroyView clears the binding, so the binding is usable only between those
 * calls. The fragment passes itself to PlacesAdapter as the PlaceClickInterface, and onPlaceClick
 * checks the lifecycle and the current navigation destination before it navigates with the chosen
 * Places as the argument.
 */
package com.example.livesatellitelocationmaps.ui.fragments.touristplaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.adapters.places.PlacesAdapter
import com.example.livesatellitelocationmaps.databinding.FragmentTouristPlacesBinding
import com.example.livesatellitelocationmaps.interfaces.PlaceClickInterface
import com.example.livesatellitelocationmaps.models.places.Places
import com.example.livesatellitelocationmaps.utils.showToast

class TouristPlacesFragment : Fragment(), PlaceClickInterface {
    /**
     * Non-null only while the view exists: set in onCreateView and reset to null in onDestroyView.
     */
    private var _binding: FragmentTouristPlacesBinding? = null
    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * arrives after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTouristPlacesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }


    private fun initView(){

        // Needs the view, so this must run after onCreateView has set the binding.
        setAdapter()

        binding.applayout.tvAppbarTitle.text = getString(R.string.tourist_places)
        binding.applayout.ivBack.setOnClickListener {
            // Returns to the previous destination on the navigation back stack; the activity is
            // not finished.
            findNavController().popBackStack()
        }
    }

    private fun setAdapter() {

        // Passing this registers the fragment as the click listener that receives onPlaceClick.
        val adapter = PlacesAdapter(this)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter

        // Rebuilt from resources each time the view is created, so the text follows the current
        // locale; latitude and longitude come from getString and are passed as strings, not
        // numbers.
        val list = ArrayList<Places>()

        // The items are added in a fixed order, and the adapter receives them in that order.
        list.add(
            Places(
                getString(R.string.eiffel_tower),
                getString(R.string.eiffel_tower_country),
                R.drawable.eiffel_tower,
                getString(R.string.eiffel_tower_info),
                getString(R.string.eiffel_tower_lat),
                getString(R.string.eiffel_tower_lng),
            )
        )

        list.add(
            Places(
                getString(R.string.great_wall_of_china),
                getString(R.string.great_wall_of_china_country),
                R.drawable.great_wall_of_china,
                getString(R.string.great_wall_of_china_info),
                getString(R.string.great_wall_of_china_lat),
                getString(R.string.great_wall_of_china_lng),
            )
        )

        list.add(
            Places(
                getString(R.string.kremlin),
                getString(R.string.kremlin_country),
                R.drawable.kremlin_russia,
                getString(R.string.kremlin_info),
                getString(R.string.kremlin_lat),
                getString(R.string.kremlin_lng),
            )
        )

        list.add(
            Places(
                getString(R.string.leaning_tower_of_Pisa),
                getString(R.string.leaning_tower_of_pisa_country),
                R.drawable.leaning_tower_of_pisa,
                getString(R.string.leaning_tower_of_Pisa_info),
                getString(R.string.leaning_tower_of_Pisa_lat),
                getString(R.string.leaning_tower_of_Pisa_lng),
            )
        )

        list.add(
            Places(
                getString(R.string.great_pyramids_of_giza),
                getString(R.string.great_pyramids_of_giza_country),
                R.drawable.great_pyramids_of_giza,
                getString(R.string.great_pyramids_of_giza_info),
                getString(R.string.great_pyramids_of_giza_lat),
                getString(R.string.great_pyramids_of_giza_lng),
            )
        )

        list.add(
            Places(
                getString(R.string.opera_house_sydney),
                getString(R.string.opera_house_sydney_country),
                R.drawable.opera_house_sydney,
                getString(R.string.opera_house_sydney_info),
                getString(R.string.opera_house_sydney_lat),
                getString(R.string.opera_house_sydney_lng),
            )
        )

        list.add(
            Places(
                getString(R.string.statue_of_liberty),
                getString(R.string.statue_of_liberty_country),
                R.drawable.statue_of_liberrty,
                getString(R.string.statue_of_liberty_info),
                getString(R.string.statue_of_liberty_lat),
                getString(R.string.statue_of_liberty_lng),
            )
        )

        list.add(
            Places(
                getString(R.string.taj_mahal),
                getString(R.string.taj_mahal_country),
                R.drawable.taj_mahal,
                getString(R.string.taj_mahal_info),
                getString(R.string.taj_mahal_lat),
                getString(R.string.taj_mahal_lng),
            )
        )

        list.add(
            Places(
                getString(R.string.moai_on_easter_island),
                getString(R.string.moai_on_easter_island_country),
                R.drawable.moai_on_easter_island,
                getString(R.string.moai_on_easter_island_info),
                getString(R.string.moai_on_easter_island_lat),
                getString(R.string.moai_on_easter_island_lng),
            )
        )

        list.add(
            Places(
                getString(R.string.machu_picchu),
                getString(R.string.machu_picchu_country),
                R.drawable.machu_picchu,
                getString(R.string.machu_picchu_info),
                getString(R.string.machu_picchu_lat),
                getString(R.string.machu_picchu_lng),
            )
        )

        // The RecyclerView is shown before the data is set, and there is no loading or empty
        // state.
        binding.rvList.visibility = View.VISIBLE
        adapter.setList(list)

    }


    /**
     * The fragment instance can outlive its view while it sits on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view be garbage-collected; a later onCreateView
        // inflates a new binding.
        _binding = null
    }


    override fun onPlaceClick(places: Places) {
        // Blocks navigation when a click arrives while the fragment is detached or its lifecycle
        // has fallen below CREATED; the user gets a toast instead.
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            try {
                val destinationId = findNavController().currentDestination?.id
                // A second tap that arrives after the first one has already moved to the details
                // screen fails this check and shows a toast, so navigation is not attempted twice.
                if (destinationId == R.id.touristPlacesFragment) {
                    val placeDetailAction = TouristPlacesFragmentDirections.actionTouristPlacesFragmentToTouristPlaceDetailsFragment(
                        places
                    )
                    findNavController().navigate(placeDetailAction)
                } else {
                    showToast(getString(R.string.not_in_the_correct_starting_destination))
                }
            } catch (e: IllegalStateException) {
                showToast(getString(R.string.navigation_error) + " " + e.message)
            }
        } else {
            showToast(getString(R.string.fragment_is_not_in_a_valid_state_for_navigation))
        }
    }

}
