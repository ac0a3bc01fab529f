/*
 * Callbacks a caller implements to receive the results of ApiCall requests.
 */
package com.belrania.loyalty.data.remote

import java.util.HashMap

interface ApiCallBackInterface {
    fun getOnApiResponse(apiResponse: HashMap<String, String>)
    fun getOnApiResponseError()
    fun getOnValidationError(msg: String)
}
