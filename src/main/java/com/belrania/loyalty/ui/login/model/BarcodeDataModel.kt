/*
 * Gson fills image and code from the JSON keys of the same names; a key absent from the answer
 * leaves its field null.
 */
package com.belrania.loyalty.ui.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarcodeDataModel {

  @SerializedName("image")
  @Expose
  var image: String? = null

  @SerializedName("code")
  @Expose
  var code: String? = null

}
