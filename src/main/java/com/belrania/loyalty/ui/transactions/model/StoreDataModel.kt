/*
 * Holds one store record as Gson reads it from JSON, and lets the record travel between Android
 * components as a Parcelable. Gson fills the twelve nullable string fields by their JSON keys.
 * writeToParcel flattens the fields into a Parcel, and the CREATOR companion rebuilds an object
 * through the Parcel constructor. Both sides use one fixed field order.
 */
package com.belrania.loyalty.ui.transactions.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson create instances; every field starts null and stays null
 * when its key is missing from the JSON.
 */
class StoreDataModel() : Parcelable {
    @Expose
    @SerializedName(value = "id")
    var id: String? = null

    @Expose
    @SerializedName(value = "activity_id")
    var activity_id: String? = null

    @Expose
    @SerializedName(value = "location")
    var location: String? = null

    @Expose
    @SerializedName(value = "type")
    var type: String? = null

    @Expose
    @SerializedName(value = "worktime")
    var worktime: String? = null

    @Expose
    @SerializedName(value = "logo")
    var logo: String? = null

    @Expose
    @SerializedName(value = "created_at")
    var created_at: String? = null

    @Expose
    @SerializedName(value = "updated_at")
    var updated_at: String? = null

    @Expose
    @SerializedName(value = "name")
    var name: String? = null

    @Expose
    @SerializedName(value = "max_payment")
    var max_payment: String? = null

    @Expose
    @SerializedName(value = "charging")
    var charging: String? = null

    @Expose
    @SerializedName(value = "phone")
    var phone: String? = null

    /**
     * Reads values back in exactly the order writeToParcel wrote them, because a Parcel stores no
     * field names; adding or moving a field means changing both methods alike.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        activity_id = parcel.readString()
        location = parcel.readString()
        type = parcel.readString()
        worktime = parcel.readString()
        logo = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        name = parcel.readString()
        max_payment = parcel.readString()
        charging = parcel.readString()
        phone = parcel.readString()
    }

    /**
     * writeString accepts null, so absent fields come back as null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(activity_id)
        parcel.writeString(location)
        parcel.writeString(type)
        parcel.writeString(worktime)
        parcel.writeString(logo)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(name)
        parcel.writeString(max_payment)
        parcel.writeString(charging)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDataModel> {
        override fun createFromParcel(parcel: Parcel): StoreDataModel {
            return StoreDataModel(parcel)
        }

        override fun newArray(size: Int): Array<StoreDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
