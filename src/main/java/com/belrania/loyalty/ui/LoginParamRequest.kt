/*
 * Gson request body carrying a nullable phone number as the "phone" field.
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

data class LoginParamRequest (
    @SerializedName("phone") val phone: String?
)
