/*
 * Lets a place travel between screens as a Parcelable. writeToParcel writes the six fields in the
 * order they are declared, and CREATOR rebuilds a Places through the private constructor, which
 * reads them back in that same order.
 */
package com.example.livesatellitelocationmaps.models.places

import android.os.Parcel
import android.os.Parcelable

/**
 * imageUrl is a drawable resource id. Parcelable so it can travel as a navigation argument.
 */
data class Places(
    val name: String,
    val country: String,
    val imageUrl: Int,
    val description: String,
    val lat: String,
    val lng: String
) : Parcelable {

    /**
     * A Parcel carries no field names, so these reads must follow writeToParcel's order exactly.
     * Swapping two string reads would swap their values without any error.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(country)
        parcel.writeInt(imageUrl)
        parcel.writeString(description)
        parcel.writeString(lat)
        parcel.writeString(lng)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Places> {
        override fun createFromParcel(parcel: Parcel): Places = Places(parcel)

        override fun newArray(size: Int): Array<Places?> = arrayOfNulls(size)
    }
}
