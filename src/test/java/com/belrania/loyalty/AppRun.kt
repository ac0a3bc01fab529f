package com.belrania.loyalty

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrania.beepnvisit.comman.writePreferenceDataBoolean
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.stub.ApiStandIn
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Constants.PrefKeys
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs the app against the API stand-in as a user would: the stand-in is started once per test JVM
 * (data file from -Dapi.data, else the seed file) and the app is pointed at it before its first
 * request.
 */
object AppRun {

    val api: ApiStandIn by lazy {
        ApiStandIn(File(System.getProperty("api.data", "stubs/api-data.json"))).also {
            System.setProperty("loyalty.api.url", it.start())
        }
    }

    /** One request to the stand-in's POST /api, as the app sends it; returns its result. */
    fun post(method: String, params: String, token: String? = null): JsonObject {
        val http = URL(System.getProperty("loyalty.api.url") + "api").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        token?.let { http.setRequestProperty("X-AUTH-TOKEN", it) }
        http.outputStream.use { it.write("""[{"method":"$method","params":$params}]""".toByteArray()) }
        return JsonParser().parse(http.inputStream.reader().readText()).asJsonArray[0].asJsonObject
    }

    /**
     * Logs [phone] in as after the code screen (the stand-in's code confirmed, token and login flag
     * stored with the app's preference functions); returns the token.
     */
    fun logIn(phone: String): String {
        api
        post("user.auth.request", """{"phone":"$phone"}""")
        val token = post("user.auth.confirm", """{"phone":"$phone","code":"${api.lastCode(phone)}"}""")
            .getAsJsonObject("data").get("token").asString
        writePreferenceDataString(PrefKeys.PREF_ACCESS_TOKEN, token)
        writePreferenceDataBoolean(PrefKeys.PREF_IS_LOGIN, true)
        return token
    }

    /** Takes the device off every network. */
    fun offline(context: Context = RuntimeEnvironment.getApplication()) {
        val cm = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        for (type in listOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI)) cm.setNetworkInfo(type,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED))
    }

    /** Runs the main looper, letting the stand-in answer in between, until [done] holds. */
    fun runUntil(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting on the main looper" }
            Thread.sleep(20)
        }
    }

    /** Starts the activity that [from] started last, as Android would, and returns it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        val target = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(target, intent).setup().get()
    }

    /** The texts a user sees on [view], in layout order. */
    fun texts(view: View): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }

    /** Hands [screen] the answer [json] as ApiCall hands one on: in the shared response map. */
    fun answer(screen: ApiCallBackInterface, json: String) {
        AppApplication.getResponseMap()[Constants.API_RESPONSE] = json
        screen.getOnApiResponse(AppApplication.getResponseMap())
    }

    /** The text of the last message the app showed (snakbarDailog's toast). */
    fun lastMessage(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_body)?.text?.toString()
}
