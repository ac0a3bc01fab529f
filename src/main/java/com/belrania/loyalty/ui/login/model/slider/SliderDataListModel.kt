/*
 * Gson model of the slide list: a count kept as a string, plus the slides themselves.
 */
package com.belrania.loyalty.ui.login.model.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SliderDataListModel {

  @SerializedName("count")
  @Expose
  var count: String? = null

  @SerializedName("list")
  @Expose
  var list: ArrayList<SliderDataModel>? = null

}
