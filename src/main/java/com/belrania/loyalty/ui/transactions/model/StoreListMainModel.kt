/*
 * Outer store-list response: Gson maps the JSON status number and the data object that holds the
 * list.
 */
package com.belrania.loyalty.ui.transactions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreListMainModel {
    @Expose
    @SerializedName(value = "data")
    var data: StoreListModel? = null

    @Expose
    @SerializedName(value = "status")
    var status: Int? = null

}
