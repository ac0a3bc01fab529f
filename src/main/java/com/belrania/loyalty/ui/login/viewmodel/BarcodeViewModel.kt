/*
 * Fetches the QR code and the user's details in one batched POST. Two MainRequest entries go into
 * one list: the QR-code request with an empty parameter object, and the user-data request from
 * getUserDetailsRequest(0). The list is handed to ApiCall together with the injected callback. Any
 * exception while building or sending is caught and written with Utils.writeLog, so
 * getBarcodeDetails gives the caller no error back.
 */
package com.belrania.loyalty.ui.login.viewmodel

import androidx.lifecycle.ViewModel

import com.belrania.beepnvisit.comman.showProgressDialog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.ui.MainRequest
import com.belrania.loyalty.ui.MainRequestWithoutParams
import com.belrania.loyalty.ui.getUserDetailsRequest
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

import java.util.ArrayList

class BarcodeViewModel(private val apiCallBackInterface: ApiCallBackInterface) : ViewModel(){

    fun getBarcodeDetails()
    {
        try {
            showProgressDialog()

            val userRequestWithparm = getUserDetailsRequest(0)
            val emptyRequest = MainRequestWithoutParams()

            val barcodeRequest =
                MainRequest(
                    Constants.ApiUrl.API_GET_QR_CODE,
                    emptyRequest
                )

            val userRequest =
                MainRequest(
                    Constants.ApiUrl.API_GET_USERDATA,
                    userRequestWithparm
                )
            // The list keeps insertion order, so the QR-code entry comes before the user-data
            // entry.
            val request: ArrayList<MainRequest> = ArrayList()
            request.add(barcodeRequest)
            request.add(userRequest)

            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext, Constants.ApiUrl.API_GET_QR_CODE,
                apiCallBackInterface, request
            )
        }catch (e : java.lang.Exception)
        {
            Utils.writeLog(e.message.toString())
        }
    }
}
