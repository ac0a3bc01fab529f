/*
 * Gson shape of the response's top level: an integer status plus a data object that wraps the
 * story list.
 */
package com.belrania.loyalty.ui.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoryListMainModel {
    @Expose
    @SerializedName("status")
    var status: Int? = null

    @Expose
    @SerializedName("data")
    var data: StoryListModel? = null
}
