/*
 * Holds the string keys used to name request parameters, grouped by area, in one shared object so
 * that callers read and write the same names.
 */
package com.belrania.loyalty.utility

/**
 * Every field is a var, so any code can reassign a key at runtime, and all later readers see the
 * new string.
 */
object ParamsConstants {

    // API params
    var USER_TOKEN = "userToken"
    var USER_ID = "user_id"
    var MOBILE_TOKEN = "mobileToken"
    var TOKEN_ID = "tokenID"
    var HASHKEY = "HASHKEY"
    var TRIPID = "tripID"
    var STARTKM = "startKm"
    var ENDKM = "endKm"
    var TRIPTYPE = "tripType"
    /**
     * Holds the same string as PATIENT_TYPE, so both resolve to one key when put into the same
     * map.
     */
    var TYPE = "type"
    var LATITUDE = "latitude"
    var LONGITUDE = "longitude"
    var STATUS = "status"
    var START_DATE = "startDate"
    var TENANT_ID = "tenantID"
    var REASON = "reason"
    var TOLLTAX = "tollTax"
    var PARKING_CHARGES = "parkingCharges"
    var END_DATE = "endDate"
    var DISTANCE = "distance"
    var APP_TYPE = "appType"
    var APP_VERSTION = "appVersion"
    var OS_TYPE = "OSType"
    var OTP = "otp"

    var FNAME = "first_name"
    var LNAME = "last_name"
    var EMAILID = "email"
    var MOBILENUMBER = "phone"
    var PROFILE = "profile"
    var CITY = "city"
    var STATE = "state"
    var COUNTRY = "country"
    var ZIPCODE = "zipcode"
    var ADDRESS = "address"
    var DEVICE_TYPE ="device_type"
    var DEVICE_TOKEN = "device_token"

    var PASSWORD = "password"

    var PATIENT_ID = "patient_id"
    var SPECIALIST_ID = "specialist_id"
    var PATIENT_NAME = "patient_name"
    var PATIENT_AGE = "patient_age"
    var PATIENT_GENDER = "gender"
    var PATIENT_TYPE = "type"
    var PATIENT_QUERY = "health query"

}
