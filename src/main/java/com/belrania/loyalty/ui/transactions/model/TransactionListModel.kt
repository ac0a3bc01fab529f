/*
 * Inner transaction-list payload: Gson fills this list from the JSON array under the key list.
 */
package com.belrania.loyalty.ui.transactions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionListModel {
    @Expose
    @SerializedName(value = "list")
    var transacationList: ArrayList<TransacationDataModel>? = null
}
