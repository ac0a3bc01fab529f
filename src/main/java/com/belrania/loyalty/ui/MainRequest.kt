/*
 * Envelope pairing a method name with any params object as "method" and "params".
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

class MainRequest (
    @SerializedName("method") val method: String?,
    @SerializedName("params") val allParam: Any
) {

}
