/*
 * Gson model of a login response: a message, a boolean status and the user details read from the
 * JSON key "data".
 */
package com.belrania.loyalty.ui.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Login {

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("data")
    @Expose
    var userDetails: UserDetails? = null

}
