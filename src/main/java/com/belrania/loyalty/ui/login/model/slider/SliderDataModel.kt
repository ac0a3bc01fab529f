/*
 * Holds one slide's title, text and background string, filled by Gson and made Parcelable so it
 * can travel in a fragment's arguments Bundle.
 */
package com.belrania.loyalty.ui.login.model.slider

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SliderDataModel() : Parcelable {

  @SerializedName("title")
  @Expose
  var title: String? = null

  @SerializedName("text")
  @Expose
  var text: String? = null

  @SerializedName("background")
  @Expose
  var background: String? = null

  /**
   * Reads the fields in the same order writeToParcel writes them; changing one order without the
   * other swaps the values.
   */
  constructor(parcel: Parcel) : this() {
    title = parcel.readString()
    text = parcel.readString()
    background = parcel.readString()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(text)
    parcel.writeString(background)
  }

  override fun describeContents(): Int {
    // Zero means the parcel holds no file descriptors.
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SliderDataModel> {
    override fun createFromParcel(parcel: Parcel): SliderDataModel {
      return SliderDataModel(parcel)
    }

    override fun newArray(size: Int): Array<SliderDataModel?> {
      return arrayOfNulls(size)
    }
  }
}
