/*
 * Holds a nullable page size and page number as Gson "size" and "page".
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

data class GetTranscationParamRequest (
    @SerializedName("size") val size: Int?,
    @SerializedName("page") val page: Int?
)
