/*
 * Starts the request for the notification list and hands the answer back through the callback
 * interface given to the constructor, not through a return value. It wraps fixed arguments 10 and
 * 1 in the pagination request and pairs that with the notification endpoint constant in a
 * MainRequest. It then posts a one-element list of MainRequest through ApiCall.
 */
package com.belrania.loyalty.ui.notifications.viewmodel

import androidx.lifecycle.ViewModel

import com.belrania.beepnvisit.comman.showProgressDialog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.common.Logs
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.ui.GetTranscationPaginationParamRequest
import com.belrania.loyalty.ui.GetTranscationParamRequest
import com.belrania.loyalty.ui.MainRequest
import com.belrania.loyalty.utility.Constants

import java.util.ArrayList

class NotificationViewModel(private val apiCallBackInterface: ApiCallBackInterface) :ViewModel(){


    fun getNotificationListApi() {
        try {
            // The dialog is shown before the request is built, and any exception here is only
            // logged.
            showProgressDialog()
            val dataParamRequest = GetTranscationParamRequest(10,1)

            val dataRequest = GetTranscationPaginationParamRequest(dataParamRequest)

            val mainParamMainRequest = MainRequest(
                Constants.ApiUrl.API_GET_NOTIFICATION_LIST,
                dataRequest
            )

            // The body is always a list, even though it holds a single request.
            val mainParamList: ArrayList<MainRequest> = ArrayList()
            mainParamList.add(mainParamMainRequest)

            // Takes its context from the static AppApplication.activity, so that activity must be
            // set before this is called.
            ApiCall.callPostBodyApi(AppApplication.activity.applicationContext , Constants.ApiUrl.API_GET_NOTIFICATION_LIST , apiCallBackInterface, mainParamList)
        } catch (e: java.lang.Exception) {
            Logs.logDebug("Exception error" + e.message)
        }
    }
}
