/*
 * Gson model that holds a token and a "filled" flag, each null when the JSON omits it.
 */
package com.belrania.loyalty.ui.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtpVerify {

  @SerializedName("token")
  @Expose
  var token: String? = null

  @SerializedName("filled")
  @Expose
  var filled: Boolean? = null

}
