/*
 * Gson fills one notification from title, text and created_at; created_at goes into datetime as a
 * raw string, unparsed.
 */
package com.belrania.loyalty.ui.notifications.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationListDataModel {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("created_at")
    @Expose
    var datetime: String? = null

}
