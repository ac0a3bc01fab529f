package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

/**
 * Property is named phone but is serialized under the "email" key.
 */
data class LoginParamEmailRequest (
    @SerializedName("email") val phone: String?
)
