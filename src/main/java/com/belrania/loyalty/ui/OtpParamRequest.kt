/*
 * Pairs a nullable phone number with a code, sent as "phone" and "code".
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

data class OtpParamRequest (
    @SerializedName("phone") val phone: String?,
    @SerializedName("code") val code: String?
)
