/*
 * Gson wrapper that pairs OTP verification data with a numeric status; both stay null when absent.
 */
package com.belrania.loyalty.ui.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtpMainModel {

  @SerializedName("data")
  @Expose
  var data: OtpVerify? = null

  @SerializedName("status")
  @Expose
  var status: Int? = null

}
