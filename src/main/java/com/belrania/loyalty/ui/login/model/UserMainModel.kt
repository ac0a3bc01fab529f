/*
 * Gson wrapper that pairs user data with a numeric status, each null when the JSON lacks it.
 */
package com.belrania.loyalty.ui.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserMainModel {

  @SerializedName("data")
  @Expose
  var data: UserDataModel? = null

  @SerializedName("status")
  @Expose
  var status: Int? = null

}
