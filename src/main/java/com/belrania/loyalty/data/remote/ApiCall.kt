/*
 * Runs network requests through ToRepository and relays each result to an ApiCallBackInterface.
 * Each call* method stores the LiveData returned by the repository in the shared
 * apiLiveDataHashMap and then calls observeViewModel, which reads that field and subscribes on the
 * application-wide lifecycle owner. When the LiveData emits, the observer closes the progress
 * dialog. It passes the map to the callback only if the map holds a non-null
 * Constants.API_RESPONSE entry; otherwise the callback gets an error. Every method lives in the
 * companion object, so all callers share one field.
 */
package com.belrania.loyalty.data.remote

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.belrania.beepnvisit.comman.dismissProgressDialog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.common.Logs
import com.belrania.loyalty.utility.Constants

import java.util.HashMap

class ApiCall {
    companion object {
        /**
         * Holds the LiveData of the latest request, and each call* method replaces it. It stays
         * null until the first call, so getObservableData throws before then.
         */
        var apiLiveDataHashMap: MutableLiveData<HashMap<String, String>>? = null

        fun callGetApi(mContext: Context, apiUrl: String, apiCallBack: ApiCallBackInterface) {
            // Any exception from the repository or from registering the observer is logged, the
            // progress dialog is closed and apiCallBack gets an error. The other call* methods
            // handle exceptions the same way.
            try {
                // This must be set before observeViewModel runs, because that method reads this
                // field rather than taking the LiveData as an argument.
                apiLiveDataHashMap =
                        ToRepository.getInstance(mContext).getApiRequest(apiUrl)
                observeViewModel(apiCallBack)
            } catch (e: Exception) {
                Logs.logDebug("Exception error" + e.message)
                dismissProgressDialog()
                apiCallBack.getOnApiResponseError()
            }
        }

        fun callGetApiWithParam(
                mContext: Context,
                apiUrl: String,
                apiCallBack: ApiCallBackInterface,
                map: HashMap<String, String>
        ) {
            try {
                apiLiveDataHashMap =
                        ToRepository.getInstance(mContext).getApiRequestWithParam(apiUrl, map)
                observeViewModel(apiCallBack)
            } catch (e: Exception) {
                Logs.logDebug("Exception error" + e.message)
                dismissProgressDialog()
                apiCallBack.getOnApiResponseError()
            }
        }

        /**
         * Follows the same flow as callGetApiWithParam; only the repository method it calls
         * differs.
         */
        fun callGetApiWithParamAnyStatus(
                mContext: Context,
                apiUrl: String,
                apiCallBack: ApiCallBackInterface,
                map: HashMap<String, String>
        ) {
            try {
                apiLiveDataHashMap =
                        ToRepository.getInstance(mContext)
                                .getApiRequestWithParamAnyStatus(apiUrl, map)
                observeViewModel(apiCallBack)
            } catch (e: Exception) {
                Logs.logDebug("Exception error" + e.message)
                dismissProgressDialog()
                apiCallBack.getOnApiResponseError()
            }
        }


        fun callPostApi(
                mContext: Context,
                apiUrl: String,
                apiCallBack: ApiCallBackInterface,
                map: HashMap<String, String>
        ) {
            try {
                apiLiveDataHashMap =
                        ToRepository.getInstance(mContext).postApiRequest(apiUrl, map)
                observeViewModel(apiCallBack)
            } catch (e: Exception) {
                Logs.logDebug("Exception error" + e.message)
                dismissProgressDialog()
                apiCallBack.getOnApiResponseError()
            }
        }

        /**
         * Here map is any object, handed unchanged to the repository as the request body.
         */
        fun callPostBodyApi(
                mContext: Context,
                apiUrl: String,
                apiCallBack: ApiCallBackInterface,
                map: Any
        ) {
            try {
                apiLiveDataHashMap =
                        ToRepository.getInstance(mContext).postApiBodyRequest(apiUrl, map)
                observeViewModel(apiCallBack)
            } catch (e: Exception) {
                Logs.logDebug("Exception error" + e.message)
                dismissProgressDialog()
                apiCallBack.getOnApiResponseError()
            }
        }

        /**
         * The image is passed as a string together with the form fields; how it becomes a file
         * part is up to the repository.
         */
        fun callPostApiMultiPart(
                mContext: Context,
                apiUrl: String,
                apiCallBack: ApiCallBackInterface,
                map: HashMap<String, String>,
                image: String
        ) {
            try {
                apiLiveDataHashMap =
                        ToRepository.getInstance(mContext)
                                .postApiRequestMultipart(apiUrl, map, image)
                observeViewModel(apiCallBack)
            } catch (e: Exception) {
                Logs.logDebug("Exception error" + e.message)
                dismissProgressDialog()
                apiCallBack.getOnApiResponseError()
            }
        }

        // Live data of the most recent request
        fun getObservableData(): MutableLiveData<HashMap<String, String>> {
            // Within observeViewModel this runs right after the field is assigned, so there it is
            // non-null; a direct call before any request throws NullPointerException.
            return apiLiveDataHashMap!!
        }

        /**
         * Observes on AppApplication.lifecycleOwner, not on the caller. If that owner is null, the
         * `!!` throws inside the caller's try block, which reports an error to the callback.
         */
        private fun observeViewModel(apiCallBack: ApiCallBackInterface) {
            // Read once at registration, so this observer stays tied to this request's LiveData
            // even if a later call replaces the field.
            val observableData = getObservableData()
            observableData.observe(
                    AppApplication.lifecycleOwner!!,
                    object : Observer<HashMap<String, String>> {
                        override fun onChanged(responsemap: HashMap<String, String>?) {
                            // Closed before branching, so success and both error paths all dismiss
                            // the dialog.
                            dismissProgressDialog()
                            if (responsemap != null) {
                                // A map whose API_RESPONSE key is missing or maps to null counts
                                // as a failure; for example, a map holding only other keys goes to
                                // getOnApiResponseError.
                                if (responsemap.get(Constants.API_RESPONSE) != null) {
                                    apiCallBack.getOnApiResponse(responsemap)
                                } else {
                                    apiCallBack.getOnApiResponseError()
                                }
                            } else {
                                apiCallBack.getOnApiResponseError()
                            }

                        }

                    })
        }
    }
}
