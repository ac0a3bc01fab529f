/*
 * Gson target for the object that holds the "list" array of story entries under the response's
 * data key.
 */
package com.belrania.loyalty.ui.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoryListModel {
    @Expose
    @SerializedName("list")
    var storyListDataModelList: ArrayList<StoryListDataModel>? = null
}
