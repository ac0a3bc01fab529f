/*
 * Holds a name split into first, last and middle parts, each nullable, for Gson.
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

data class editProfileNameRequest (
    @SerializedName("first") val first: String?,
    @SerializedName("last") val last: String?,
    @SerializedName("middle") val middle: String?
)
