/*
 * Gson wrapper for the slider response: the slide list container and a numeric status, each null
 * when absent.
 */
package com.belrania.loyalty.ui.login.model.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SlideMainModel {

  @SerializedName("data")
  @Expose
  var data: SliderDataListModel? = null

  @SerializedName("status")
  @Expose
  var status: Int? = null

}
