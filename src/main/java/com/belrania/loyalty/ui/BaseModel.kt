package com.belrania.loyalty.ui

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One result of the API answer: status 1 on success, otherwise the error under "error".
 */
class BaseModel {

  @SerializedName("status")
  @Expose
  var status: Int? = null

  @SerializedName("message")
  @Expose
  var message: String? = null

  @SerializedName("error")
  @Expose
  var errorModel: BaseErrorModel? = null

}
