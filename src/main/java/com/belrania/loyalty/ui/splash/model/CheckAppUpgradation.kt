/*
 * Gson model of an app-upgrade check response, where every field is nullable and stays null when
 * its key is missing from the JSON.
 */
package com.belrania.loyalty.ui.splash.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckAppUpgradation {

    @SerializedName("bStatus")
    @Expose
    val bStatus: Boolean? = null

    @SerializedName("iHttpCode")
    @Expose
    val iHttpCode: Int? = null

    /**
     * Typed Any, so Gson fills it with whatever shape the JSON holds, such as a map, list, string
     * or number.
     */
    @SerializedName("tData")
    @Expose
    val tData: Any? = null

    @SerializedName("tMessage")
    @Expose
    val tMessage: String? = null

    @SerializedName("tMessages")
    @Expose
    val tMessages: String? = null
}
