package com.belrania.loyalty.ui

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "error" object of a failed result; code 7 means the token is missing or unknown.
 */
class BaseErrorModel {

  @SerializedName("code")
  @Expose
  var code: Int? = null

  @SerializedName("message")
  @Expose
  var message: String? = null

}
