/*
 * Outer transaction-list response: Gson maps the JSON status number and the data object that holds
 * the transaction list.
 */
package com.belrania.loyalty.ui.transactions.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionListMainModel {
    @Expose
    @SerializedName(value = "status")
    var status: Int? = null

    @Expose
    @SerializedName(value = "data")
    var transactionListModel: TransactionListModel? = null

}
