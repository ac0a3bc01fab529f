/*
 * Gson-mapped wrapper for the notification entries read from the "notification_list" key; the list
 * stays null when absent.
 */
package com.belrania.loyalty.ui.notifications.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class NotificationListModel() {
    @SerializedName("notification_list")
    @Expose
    var notificationListDataModelList: ArrayList<NotificationListDataModel> ?=null
}
