/*
 * Gson response wrapper that holds barcode data, a numeric status and an error object, each null
 * when the JSON omits it.
 */
package com.belrania.loyalty.ui.login.model

import com.belrania.loyalty.ui.BaseErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarcodeMainModel {

  @SerializedName("data")
  @Expose
  var data: BarcodeDataModel? = null

  @SerializedName("status")
  @Expose
  var status: Int? = null

  @SerializedName("error")
  @Expose
  var errorModel: BaseErrorModel? = null

}
