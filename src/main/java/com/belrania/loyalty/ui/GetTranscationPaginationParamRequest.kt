/*
 * Gson body nesting any value, possibly null, under the "pagination" key.
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

data class GetTranscationPaginationParamRequest (
    @SerializedName("pagination") val pagination: Any?
)
