/*
 * Starts story-related API calls for the home screen and leaves the replies to the
 * ApiCallBackInterface given at construction. Each method builds a list of MainRequest entries,
 * each pairing an endpoint constant with its parameters, and sends the whole list in one
 * ApiCall.callPostBodyApi call. Any exception raised while building or sending is logged and
 * swallowed, so callers learn of failure only through what the callback reports.
 */
package com.belrania.loyalty.ui.home.viewmodel

import androidx.lifecycle.ViewModel

import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.common.Logs
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.ui.GetStoreMainRequest
import com.belrania.loyalty.ui.MainRequest
import com.belrania.loyalty.ui.MainRequestWithoutParams
import com.belrania.loyalty.utility.Constants

class HomeListViewModel(private val apiCallBackInterface: ApiCallBackInterface) : ViewModel() {


    fun getStoreAndStoriesListApi() {
        try {

            val getStoreMainRequest = GetStoreMainRequest(0)
            val storyRequest = MainRequestWithoutParams()

            val storiesRequest = MainRequest(Constants.ApiUrl.API_GET_STORIES, storyRequest)
            val getStoreRequest = MainRequest(Constants.ApiUrl.API_GET_STORE_LIST, getStoreMainRequest)

            // The stories request goes first and the store list second, and the batch is posted
            // under the stories URL even though it holds both.
            val request = ArrayList<MainRequest>()
            request.add(storiesRequest)
            request.add(getStoreRequest)


            ApiCall.callPostBodyApi(AppApplication.activity.applicationContext, Constants.ApiUrl.API_GET_STORIES, apiCallBackInterface, request)

        } catch (e: Exception) {

            Logs.logDebug("Exception error" + e.message)
        }

    }

    /**
     * Does the same as above, but the batch holds only the stories request.
     */
    fun getStoriesListApi() {
        try {

            val storyRequest = MainRequestWithoutParams()

            val storiesRequest = MainRequest(Constants.ApiUrl.API_GET_STORIES, storyRequest)

            val request = ArrayList<MainRequest>()
            request.add(storiesRequest)

            ApiCall.callPostBodyApi(AppApplication.activity.applicationContext, Constants.ApiUrl.API_GET_STORIES, apiCallBackInterface, request)

        } catch (e: Exception) {

            Logs.logDebug("Exception error" + e.message)
        }

    }



}
