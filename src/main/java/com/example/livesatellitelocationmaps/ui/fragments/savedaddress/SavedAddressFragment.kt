/*
 * Lists the addresses exposed by MapViewModel and switches to an empty-state message when that
 * list is empty. The fragment is all three row callbacks of its adapter: share sends a link as
 * text, delete asks for confirmation before removing the address, and map opens the route finder
 * with that address. Calls follow the view lifecycle: onCreateView inflates the binding,
 * onViewCreated builds the ViewModel and adapter and then starts observing, and onDestroyView
 * drops the binding.
 */
package com.example.livesatellitelocationmaps.ui.fragments.savedaddress

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.adapters.savedaddress.SavedAddressAdapter
import com.example.livesatellitelocationmaps.databinding.FragmentSavedAddressBinding
import com.example.livesatellitelocationmaps.interfaces.DeleteSavedAddressClickInterface
import com.example.livesatellitelocationmaps.interfaces.MapSavedAddressClickInterface
import com.example.livesatellitelocationmaps.interfaces.ShareSavedAddressClickInterface
import com.example.livesatellitelocationmaps.models.address.Addresses
import com.example.livesatellitelocationmaps.room.viewmodel.MapViewModel
import com.example.livesatellitelocationmaps.utils.shareText

class SavedAddressFragment : Fragment(), ShareSavedAddressClickInterface, DeleteSavedAddressClickInterface, MapSavedAddressClickInterface {
    /**
     * Holds the inflated layout; cleared in onDestroyView so the fragment does not keep views
     * after they are gone.
     */
    private var _binding: FragmentSavedAddressBinding? = null
    /**
     * Assigned in initView; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SavedAddressAdapter
    private lateinit var viewModel: MapViewModel

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSavedAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Scoped to this fragment with the application-backed factory, so the instance outlives
        // configuration changes of this fragment but is not shared with other fragments.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(MapViewModel::class.java)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // The same fragment is passed as the share, delete and map listener.
        adapter = SavedAddressAdapter(this,this,this)
        binding.rvList.adapter = adapter
        // Observation starts only after the adapter is attached, because the observer calls
        // adapter.setList.
        getSavedAddressHistory()

        binding.applayout.tvAppbarTitle.text = getString(R.string.saved_address)
    }

    private fun setListener() {
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }


    private fun getSavedAddressHistory(){
        // Tied to viewLifecycleOwner, so updates stop at onDestroyView before _binding is nulled.
        viewModel.allAddress.observe(viewLifecycleOwner,
            Observer { list ->
                if (list != null) {
                    if (list.isEmpty()) {
                        binding.rvList.visibility = View.GONE
                        binding.tvEmpty.visibility = View.VISIBLE
                        binding.tvEmpty.text = getString(R.string.no_saved_address)
                    }
                    else{
                        binding.tvEmpty.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        // Non-empty list, for example three addresses, shows the RecyclerView and
                        // hands all three to the adapter.
                        adapter.setList(list)
                    }
                }
            })
    }


    /**
     * The saved_address string serves as the share title alongside the given link text.
     */
    override fun onShareSavedAddressClick(shareLocUrl: String) {
        shareText(requireActivity(),getString(R.string.saved_address),shareLocUrl)
    }

    override fun onDeleteSavedAddressClick(addresses: Addresses) {
        // setCancelable(false) means the dialog closes only through Yes or No; deletion runs only
        // on Yes.
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Do you sure you want to delete this address?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id -> // in event of delete address
                viewModel.deleteAddress(addresses)
            }
            .setNegativeButton("No") { dialog, id -> // in event of we don't want to delete
                dialog.cancel()
            }
        // creating alert dialog using above
        // alert dialog builder
        val alertDialog = builder.create()

        // setting the title of the alert dialog box
        alertDialog.setTitle("Delete")

        // show the dialog on device UI screen
        alertDialog.show()
    }

    override fun onMapSavedAddressClick(addresses: Addresses) {
        // Sends map type 1 and the row's address text to the route finder screen.
        val action = SavedAddressFragmentDirections.actionSavedAddressFragmentToRouteFinderFragment(1,addresses.address)
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
