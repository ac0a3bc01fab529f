/*
 * Holds one story entry that Gson fills from JSON and makes it Parcelable so it can cross a
 * Parcel. The Parcel constructor reads the four strings and then pos in the same order that
 * writeToParcel writes them.
 */
package com.belrania.loyalty.ui.home.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoryListDataModel() : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: swapping two lines would silently put, say,
     * the title into store_id.
     */
    constructor(parcel: Parcel) : this() {
        store_id = parcel.readString()
        title = parcel.readString()
        background = parcel.readString()
        text = parcel.readString()
        pos = parcel.readInt()
    }

    @Expose
    @SerializedName("store_id")
    var store_id: String? = null

    @Expose
    @SerializedName("title")
     var title: String? = null

    @Expose
    @SerializedName("background")
     var background: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    /**
     * Unlike the fields above, pos has no Gson annotations, yet it is still parceled as the last
     * value.
     */
    var pos = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(store_id)
        parcel.writeString(title)
        parcel.writeString(background)
        parcel.writeString(text)
        parcel.writeInt(pos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryListDataModel> {
        override fun createFromParcel(parcel: Parcel): StoryListDataModel {
            return StoryListDataModel(parcel)
        }

        override fun newArray(size: Int): Array<StoryListDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
