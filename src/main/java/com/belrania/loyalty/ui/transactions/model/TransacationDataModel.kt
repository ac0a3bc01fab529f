/*
 * Holds one transaction record parsed by Gson and passed between Android components as a
 * Parcelable. Several properties take their values from JSON keys with other names; for example,
 * id comes from store_id and balance comes from amount. The Parcel constructor reads six strings
 * and one byte in the same order that writeToParcel writes them.
 */
package com.belrania.loyalty.ui.transactions.model

import android.os.Parcel
import android.os.Parcelable

import com.belrania.loyalty.utility.Utils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransacationDataModel() : Parcelable {
    @Expose
    @SerializedName(value = "store_id")
    var id: String? = null

    @Expose
    @SerializedName(value = "created_at")
    var datetime: String? = null

    @Expose
    @SerializedName(value = "amount")
    var balance: String? = null

    @Expose
    @SerializedName(value = "purchase_amount")
    var purchase_amount: String? = null

    @Expose
    @SerializedName(value = "location")
    var location: String? = null

    @Expose
    @SerializedName(value = "type")
    var type: String? = null

    /**
     * Stays false when the JSON lacks the key, since Gson builds the object through the
     * no-argument constructor and leaves this initial value in place.
     */
    @Expose
    @SerializedName(value = "iscreditdebit")
    var iscreditdebit: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        datetime = parcel.readString()
        balance = parcel.readString()
        purchase_amount = parcel.readString()
        location = parcel.readString()
        type = parcel.readString()
        // The boolean travels as one byte: the writer stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        iscreditdebit = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(datetime)
        parcel.writeString(balance)
        parcel.writeString(purchase_amount)
        parcel.writeString(location)
        parcel.writeString(type)
        parcel.writeByte(if (iscreditdebit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransacationDataModel> {
        override fun createFromParcel(parcel: Parcel): TransacationDataModel {
            return TransacationDataModel(parcel)
        }

        override fun newArray(size: Int): Array<TransacationDataModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Hands the raw created_at text to Utils.parseDateToddMMyyyy; a null datetime is passed as the
     * text "null", because toString also works on a nullable receiver.
     */
    fun getDate(): String {
        return Utils.parseDateToddMMyyyy(datetime.toString())
    }

}
