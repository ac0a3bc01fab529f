/*
 * Starts transaction lookups by building request objects and posting them through ApiCall. Results
 * come back through the ApiCallBackInterface given at construction, not as return values. Each
 * method first shows a progress dialog. It then wraps its parameters in MainRequest entries, each
 * pairing an endpoint constant with a parameter object, and sends the whole list as one POST body.
 * Any exception thrown while the requests are built or sent is caught and only logged.
 */
package com.belrania.loyalty.ui.transactions.viewmodel

import androidx.lifecycle.ViewModel

import com.belrania.beepnvisit.comman.showProgressDialog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.common.Logs
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.ui.GetStoreMainRequest
import com.belrania.loyalty.ui.GetTranscationPaginationParamRequest
import com.belrania.loyalty.ui.GetTranscationParamRequest
import com.belrania.loyalty.ui.MainRequest
import com.belrania.loyalty.utility.Constants

class TransactionListViewModel(private val apiCallBackInterface: ApiCallBackInterface) : ViewModel() {

    /**
     * Batches two requests into one call, a paginated transaction query followed by a store-list
     * query, and posts both to the transaction endpoint URL.
     */
    public fun getTransacationListApi() {
        try {
            showProgressDialog()
            val getStoreMainRequest = GetStoreMainRequest(0)

            val dataParamRequest = GetTranscationParamRequest(10, 1)
            val getTranscationPaginationParamRequest = GetTranscationPaginationParamRequest(dataParamRequest)
            val mainParamMainRequest = MainRequest(
                Constants.ApiUrl.API_GET_TRANSACATION,
                getTranscationPaginationParamRequest
            )

            val getStoreRequest = MainRequest(
                Constants.ApiUrl.API_GET_STORE_LIST,
                getStoreMainRequest
            )

            val request = ArrayList<MainRequest>()
            request.add(mainParamMainRequest)
            request.add(getStoreRequest)
            // The context is the application context of AppApplication.activity; any exception
            // raised while getting it or while posting is caught by the handler below.
            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext, Constants.ApiUrl.API_GET_TRANSACATION,
                apiCallBackInterface, request
            )
        } catch (e: Exception) {
            Logs.logDebug("Exception error" + e.message)
        }

    }

    public fun getTransacationDetailsListApi(transactionId: String) {
        try {
            showProgressDialog()
            // Unlike the list call, this request places the paging parameters directly in
            // MainRequest, without the pagination wrapper.
            val dataParamRequest = GetTranscationParamRequest(10, 1)
            GetTranscationPaginationParamRequest(dataParamRequest)
            val mainParamMainRequest = MainRequest(
                Constants.ApiUrl.API_GET_TRANSACATION,
                dataParamRequest
            )

            val request = ArrayList<MainRequest>()
            request.add(mainParamMainRequest)
            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext, Constants.ApiUrl.API_GET_TRANSACATION,
                apiCallBackInterface, request
            )
        } catch (e: Exception) {
            Logs.logDebug("Exception error" + e.message)
        }

    }


}
