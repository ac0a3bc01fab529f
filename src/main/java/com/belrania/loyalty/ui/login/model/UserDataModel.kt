/*
 * Gson maps a user object onto UserDataModel and parses the nested "name" object as UserNameModel;
 * every field is nullable and stays null when its key is absent.
 */
package com.belrania.loyalty.ui.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDataModel {

  @SerializedName("id")
  @Expose
  var id: String? = null

  @SerializedName("name")
  @Expose
  var nameModel: UserNameModel? = null

  @SerializedName("email")
  @Expose
  var email: String? = null

  @SerializedName("phone")
  @Expose
  var phone: String? = null

  /**
   * balance is kept as text, and Gson also reads a JSON number into it as a string.
   */
  @SerializedName("balance")
  @Expose
  var balance: String? = null

}

class UserNameModel {

  @SerializedName("first")
  @Expose
  var first: String? = null

  @SerializedName("last")
  @Expose
  var last: String? = null

  @SerializedName("middle")
  @Expose
  var middle: String? = null

}
