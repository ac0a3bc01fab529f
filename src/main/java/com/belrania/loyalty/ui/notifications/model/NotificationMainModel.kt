/*
 * Gson-mapped top level of a notification response: an integer status and the nested list wrapper
 * under "data".
 */
package com.belrania.loyalty.ui.notifications.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationMainModel() {

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("data")
    @Expose
    var data : NotificationListModel?=null

}
