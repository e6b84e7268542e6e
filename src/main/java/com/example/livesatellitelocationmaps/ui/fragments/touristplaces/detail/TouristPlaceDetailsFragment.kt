/*
 * Shows one tourist place that arrives as a navigation argument, and lets the user go on to a map
 * screen or back. onCreateView inflates the binding, onViewCreated fills the views from the
 * argument and wires the map and back buttons, and onDestroyView drops the binding. The binding
 * exists only between onCreateView and onDestroyView, so click handlers that touch it must run
 * only while the view is alive.
 */
package com.example.livesatellitelocationmaps.ui.fragments.touristplaces.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentTouristPlaceDetailsBinding
import com.example.livesatellitelocationmaps.models.places.Places
import com.example.livesatellitelocationmaps.utils.showToast

class TouristPlaceDetailsFragment : Fragment() {


    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentTouristPlaceDetailsBinding? = null
    private lateinit var places: Places
    private val args: TouristPlaceDetailsFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTouristPlaceDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        setListener()
    }

    private fun initView() {

        // Requires a non-null place argument; only its name is carried on to the map screen.
        places = args.place!!
        val name = places.name

        binding.apply {
            // imageUrl is used as a drawable resource id, not as a web address.
            ivPlaceImg.setImageResource(places.imageUrl)

            tvPlaceName.text = name
            tvCountryName.text = places.country
            tvDescription.text = places.description
            llGoToMap.setOnClickListener {
                // Ignores clicks that arrive after the fragment is detached or destroyed, when
                // findNavController could not resolve a controller.
                if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    try {
                        val currentDestinationId = findNavController().currentDestination?.id
                        // Navigating only from this destination ignores a second quick tap: once
                        // the first tap has moved to the map screen, this action no longer applies
                        // from the new destination.
                        if (currentDestinationId == R.id.touristPlaceDetailsFragment) {
                            // Sends the place name and map type 1, overriding the action's default
                            // of 0.
                            val action =
                                TouristPlaceDetailsFragmentDirections.actionTouristPlaceDetailsFragmentToOtherMapsFragment(
                                    name, 1
                                )

                            findNavController().navigate(action)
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


    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the view hierarchy while the fragment instance may stay
        // on the back stack.
        _binding = null
    }


}
