/*
 * Shows Places as rows in a RecyclerView, each with a name, a country and a local image, and
 * passes taps to the given PlaceClickInterface. Callers supply data through setList, which
 * replaces all rows and redraws them. onBindViewHolder then reads each row by position from that
 * same list.
 */
package com.example.livesatellitelocationmaps.adapters.places

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.livesatellitelocationmaps.databinding.CustomPlacesItemLayoutBinding
import com.example.livesatellitelocationmaps.interfaces.PlaceClickInterface
import com.example.livesatellitelocationmaps.models.places.Places

class PlacesAdapter
    (
    private val clickInterface: PlaceClickInterface
) : RecyclerView.Adapter<PlacesAdapter.ViewHolder>() {

    private lateinit var context: Context
    // The adapter owns this list. setList copies items into it and does not keep the caller's
    // list.
    private var list: ArrayList<Places> = ArrayList()

    inner class ViewHolder(val binding: CustomPlacesItemLayoutBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            CustomPlacesItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        holder.binding.tvPlaceName.text = data.name
        holder.binding.tvCountryName.text = data.country
        // imageUrl is used as a drawable resource id, so the image is set on the spot.
        holder.binding.ivPlace.setImageResource(data.imageUrl)

        holder.binding.progressBar.visibility = View.GONE

        holder.itemView.setOnClickListener {
            // The listener captures the item bound here, so each tap reports the Places object
            // most recently shown in that row.
            clickInterface.onPlaceClick(data)
        }

    }

    override fun getItemCount(): Int = list.size

    fun setList(newList : List<Places>) {
        if (list.isNotEmpty()) list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
