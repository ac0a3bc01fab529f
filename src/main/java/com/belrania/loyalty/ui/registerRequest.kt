/*
 * Registration body of nullable name, email and birthdate strings, with no birthdate format
 * enforced here.
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

data class registerRequest (
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("birthdate") val birthdate: String?
)
