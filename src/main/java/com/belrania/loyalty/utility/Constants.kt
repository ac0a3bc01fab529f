/*
 * Holds app-wide values in one singleton: mutable flags, coordinates and timestamps shared as
 * process-wide state, plus nested objects that group string keys and integer codes for intents,
 * request parameters, stored preferences, API method names, push payload fields and notifications.
 * Because most members are var, any code can reassign them at runtime and every later reader sees
 * the new value.
 */
package com.belrania.loyalty.utility

object Constants {
    /**
     * Both coordinates start at 0.0, so readers cannot tell an unset location from a real zero
     * coordinate.
     */
    var CURRENT_LATITUDE: Double = 0.0
    var CURRENT_LONGITUDE: Double = 0.0
    var DB_VERSION = 1
    var IS_HOME=false;
    var IS_PROFILE_UPDATE=false;
    @JvmField var IS_CHAT=false;
    var IS_TRP_REFRESS = false
    var mLastClickTime: Long = 0
    /**
     * The const val entries are inlined at compile time, unlike the var members around them.
     */
    const val CONTACT_ADDRESS = 2898
    const val LOCATION_ADDRESS = 0x102
    var IS_FIREBASE_UPDATE=false;
    var IS_FIST_TIME_LOGIN=false;
    var FIREBASE_USERS = "users"
    var FIREBASE_CONTACTS ="contacts"
    var FIREBASE_CHAT ="Chat"



    object IntentKeys {
        var INTENT_KEY_IS_FROM_VISIT = "is_from_visit"
        /**
         * The codes 1, 2 and 4 are distinct, so a result callback can tell which request it is
         * answering.
         */
        var INTENT_KEY_CONTACT_PERMISSION_REQUEST_CODE = 1
        var INTENT_KEY_CAMERA_REQUEST_CODE = 2
        var INTENT_KEY_STORAGE_REQUEST_CODE = 4
    }

    object RequestParams {
        var REQUEST_PARAMS_REQ_ID = "req_id"
        var REQUEST_PARAMS_GUEST_TYPE_ID = "guestTypeId"
    }

    /**
     * Changing a key string here makes entries saved under the old key unreachable.
     * PREF_FIREBASE_TRIPID and PREF_FIREBASE_TRIP_ID differ in case, so they name two separate
     * entries.
     */
    object PrefKeys {
        var PREF_IS_LOGIN = "is_login"
        var PREF_IS_INTRO = "is_intro"
        var PREF_FIREBASE_TOKEN = "fbtoken"
        var PREF_LICENE_NO = "licenseNo"
        var PREF_DRIVER_IMAGE = "driverImage"
        var PREF_IS_EMPTY_CAB = "isEmptyCab"
        var PREF_TRIPID = "tripId"
        var PREF_USER_TOKEN = "userToken"
        var PREF_NOTIFICATION_ID = "notificationID"
        var PREF_FIREBASE_TRIPID = "firebasetripId"
        var PREF_LATITUDE = "latitude"
        var PREF_LONGITUDE = "longitude"
        var PREF_ADDRESS = "address"
        var PREF_FIREBASE_TRIP_ID = "firebaseTripId"
        var PREF_START_KM = "startKm"
        var PREF_LANGUAGE_CODE = "lngCode"
        var PREF_FNAME = "FirstName"
        var PREF_LNAME = "LastName"
        var PREF_EMAILID = "emailID"
        var PREF_ACCESS_TOKEN="accesstoken"
        var PREF_PHONE="phone"
        var PREF_USER_ID="userId"
        var PREF_BALANCE="balance"
        var PREF_PATRONYMIC="patronymic"
        var PREF_USER_PROFILEPIC="profilePic"
        var PREF_AGE="age"
        var PREF_GENDER="Gender"


    }

    object ApiUrl {
        var API_LOGIN = "user.auth.request"
        var API_LOGIN_EMAIL = "user.auth.requestemail"
        var API_OTP_CONFIRM = "user.auth.confirm"
        var API_OTP_CONFIRM_EMAIL = "user.auth.confirmemail"
        /**
         * API_REGISTER and API_USER_UPDATE hold the same string.
         */
        var API_REGISTER = "user.update"
        var API_GET_TRANSACATION = "transactions.get"
        var API_GET_NOTIFICATION_LIST = "notifications.get"
        var API_GET_UNRATED_TRIPLIST = "rest/unrated-end-trips-for-guest"
        var API_GET_QR_CODE = "transactions.make.decrease.request"
        var API_GET_USERDATA = "user.get"
        var API_GET_STORE_LIST = "stores.get"
        var API_USER_UPDATE = "user.update"
        var API_GET_STORIES = "stories.get"
        var API_GET_INTRO_SLIDERS = "settings.slides.get"

    }

    object firebaseKey {
        var KEY_MESSAGE = "message"
        var KEY_CLICK_ACTIOB = "click_action"
        var KEY_DRIVER_TRIP_RESPONSE = "DRIVER_TRIP_RESPONSE"
        var TRIP_CUSTOMER_CHOOSE_PAYMENT="TRIP_CUSTOMER_CHOOSE_PAYMENT"
        /**
         * This entry is val, so unlike the others in this group it cannot be reassigned.
         */
        val TRIP_DRIVER_CURRENT_LOCATION="TRIP_DRIVER_CURRENT_LOCATION"

    }

    var API_URL = "api_url"

    var API_RESPONSE = "api_response";

    object Notification {
        var DRIVER_PENDING_TRIP_FOREGROUND_SERVICE = 0x65
        var LOCATION_UPDATE_FOREGROUND_SERVICE = 0x66
        var SEND_LOCATION_FOREGROUND_SERVICE = 0x67
        var DRIVER_LOCATION_FOREGROUND_SERVICE = 0x68

    }

    /**
     * Trip types are the strings "0" and "1", so comparisons must use strings rather than
     * integers.
     */
    val TRIP_TYPE_BEEP = "0"
    val TRIP_TYPE_CORP = "1"

}
