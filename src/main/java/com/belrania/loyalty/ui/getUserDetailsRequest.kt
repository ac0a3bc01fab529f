package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

/**
 * Gson body that serializes any value, of any type, under the "id" key.
 */
class getUserDetailsRequest (
    @SerializedName("id") val allParam: Any
) {

}
