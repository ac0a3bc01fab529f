/*
 * Gson request body that wraps any value as its serialized "id" field.
 */
package com.belrania.loyalty.ui

import com.google.gson.annotations.SerializedName

class GetStoreMainRequest (
    @SerializedName("id") val allParam: Any
) {

}
