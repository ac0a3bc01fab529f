package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

/**
 * The email value goes out as is, with no format check here.
 */
data class LoginParamEmailRequest (
    @SerializedName("email") val email: String?
)
