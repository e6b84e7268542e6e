/*
 * Shows languages as rows: setList replaces the backing list and redraws all rows, and
 * onBindViewHolder fills each row and compares its code with the string saved under "lng" to pick
 * colours. Selection is read from shared preferences on every bind, not stored here, so rows
 * recolour only when they are bound again.
 */
package com.example.livesatellitelocationmaps.adapters.localization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.CustomLocalizationItemLayoutBinding
import com.example.livesatellitelocationmaps.interfaces.LocalClickInterface
import com.example.livesatellitelocationmaps.models.language.Language
import com.example.livesatellitelocationmaps.utils.Constant
import java.util.Locale

/**
 * Lists the languages; the one saved under "lng" is marked as selected, and a tap on a row passes
 * that row's item to clickInterface.
 */
class LocalizationAdapter
    (
    private val clickInterface: LocalClickInterface
) : RecyclerView.Adapter<LocalizationAdapter.ViewHolder>() {

    private var list: ArrayList<Language> = ArrayList()

    inner class ViewHolder(val binding: CustomLocalizationItemLayoutBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CustomLocalizationItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        val context = holder.itemView.context
        // With nothing saved under "lng", the default "en" makes the row whose code is "en" the
        // selected one.
        val isSelected = data.languageCode == Constant.sharedPreferences.getString("lng", "en")

        holder.binding.tvLocalTitle.text = data.label
        // Locale.ROOT keeps the upper-casing independent of the device locale, e.g. "en" shows as
        // "EN".
        holder.binding.tvLocal.text = data.languageCode.uppercase(Locale.ROOT)

        holder.binding.cvLocal.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.color_selected_language else R.color.color_unselected_language
            )
        )
        // Both branches set colours on every bind because a recycled holder may still carry the
        // selected colours of an earlier row.
        val textColor = ContextCompat.getColor(
            context,
            if (isSelected) R.color.white else R.color.color_unselected_language_label
        )
        holder.binding.tvLocalTitle.setTextColor(textColor)
        holder.binding.tvLocal.setTextColor(textColor)

        holder.itemView.setOnClickListener {
            clickInterface.onLocalClickInterface(data)
        }
    }

    override fun getItemCount(): Int = list.size

    fun setList(newList : List<Language>) {
        // An empty newList leaves zero rows; notifyDataSetChanged rebinds every visible row with
        // no item animations.
        if (list.isNotEmpty()) list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
