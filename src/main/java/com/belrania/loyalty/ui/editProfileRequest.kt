/*
 * Profile update body of nullable email, phone and birthdate strings, with any value placed under
 * "name".
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

data class editProfileRequest (
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("birthdate") val birthdate: String?,
    @SerializedName("name") val allParam: Any
)
