/*
 * Lists saved Addresses in a RecyclerView and sends each row's three icons to separate callbacks
 * for map, share and delete. Data arrives only through setList, which swaps in the full list and
 * redraws every row. The adapter never changes its own list. After a delete, the row stays until
 * the caller passes the updated list to setList.
 */
package com.example.livesatellitelocationmaps.adapters.savedaddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.livesatellitelocationmaps.databinding.CustomSavedAddressLayoutBinding
import com.example.livesatellitelocationmaps.interfaces.DeleteSavedAddressClickInterface
import com.example.livesatellitelocationmaps.interfaces.MapSavedAddressClickInterface
import com.example.livesatellitelocationmaps.interfaces.ShareSavedAddressClickInterface
import com.example.livesatellitelocationmaps.models.address.Addresses

class SavedAddressAdapter
    (
    private val mapClickInterface: MapSavedAddressClickInterface,
    private val shareClickInterface: ShareSavedAddressClickInterface,
    private val deleteClickInterface: DeleteSavedAddressClickInterface,
) : RecyclerView.Adapter<SavedAddressAdapter.ViewHolder>() {

    private var list: ArrayList<Addresses> = ArrayList()

    inner class ViewHolder(val binding: CustomSavedAddressLayoutBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CustomSavedAddressLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        holder.binding.tvLocationTitle.text = data.address
        // Both text views show the same address field.
        holder.binding.tvLocationInfo.text = data.address

        holder.binding.ivShare.setOnClickListener {
            // Shares a Google Maps query link built from lat and lng. For lat 12.5 and lng 77.25,
            // the link ends in q=loc:12.5,77.25.
            shareClickInterface.onShareSavedAddressClick(
                "https://maps.google.com/maps?q=loc:${data.lat},${data.lng}"
            )
        }

        holder.binding.ivDelete.setOnClickListener {
            deleteClickInterface.onDeleteSavedAddressClick(data)
        }

        holder.binding.ivMap.setOnClickListener {
            mapClickInterface.onMapSavedAddressClick(data)
        }

    }

    override fun getItemCount(): Int = list.size

    fun setList(newList : List<Addresses>) {
        // Clears and refills the adapter's own list, so later changes to the caller's list do not
        // show up until setList is called again.
        if (list.isNotEmpty()) list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
