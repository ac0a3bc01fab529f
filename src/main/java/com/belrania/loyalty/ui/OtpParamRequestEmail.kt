/*
 * Pairs a nullable email address with a code, sent as "email" and "code".
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

data class OtpParamRequestEmail (
    @SerializedName("email") val email: String?,
    @SerializedName("code") val code: String?
)
