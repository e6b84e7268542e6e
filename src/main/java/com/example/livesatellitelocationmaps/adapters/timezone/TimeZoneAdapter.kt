/*
 * Lists world clock Zones by country name and local time, and forwards taps to the
 * TimeZoneClickInterface. The time comes from getLocalTime applied to each zone's timestamp.
 * setList copies a full list in, while filterList swaps in a narrowed list. Both redraw every row.
 */
package com.example.livesatellitelocationmaps.adapters.timezone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.livesatellitelocationmaps.databinding.CustomTimeZoneItemLayoutBinding
import com.example.livesatellitelocationmaps.interfaces.TimeZoneClickInterface
import com.example.livesatellitelocationmaps.models.worldclock.Zone
import com.example.livesatellitelocationmaps.utils.getLocalTime

class TimeZoneAdapter
    (
    private val clickInterface: TimeZoneClickInterface
) : RecyclerView.Adapter<TimeZoneAdapter.ViewHolder>() {

    private var list: ArrayList<Zone> = ArrayList()

    inner class ViewHolder(val binding: CustomTimeZoneItemLayoutBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CustomTimeZoneItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        holder.binding.tvCountryName.text = data.countryName
        // The time is computed at bind time and only changes when the row is bound again.
        holder.binding.tvTime.text = getLocalTime(data.timestamp)

        holder.itemView.setOnClickListener {
            clickInterface.onTimeZoneClick(data)
        }
    }

    override fun getItemCount(): Int = list.size

    fun setList(newList : List<Zone>) {
        if (list.isNotEmpty()) list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun filterList(filteredList: ArrayList<Zone>) {
        // Keeps the caller's list object, not a copy. A later setList then clears and refills that
        // same caller-owned list.
        list = filteredList
        notifyDataSetChanged()
    }

}
