/*
 * Wraps a Retrofit service in one process-wide repository that sends token-authenticated GET,
 * POST, JSON-body and multipart requests and returns each result through a new MutableLiveData.
 * Every request reads the access token from preferences at call time. It runs on the io scheduler
 * and is observed on the main thread. There the raw text is stored under API_URL and API_RESPONSE
 * in the map from AppApplication.getResponseMap() and logged, and most methods then parse it as
 * BaseModel to choose between posting that map, showing a snackbar or posting null. getInstance
 * must have run, and the init block must have built apiService, before any request method is
 * called. Each subscription is handed to AppApplication.addCompositeDisposable.
 */
package com.belrania.loyalty.data.remote

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.belrania.beepnvisit.comman.dismissProgressDialog
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.BaseModel
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * mContext is the context passed to the first getInstance call, or to the latest reloadInstance.
 * Snackbars, string lookups and Utils.writeLog all use it, so it outlives whatever screen supplied
 * it until reloadInstance replaces it.
 */
class ToRepository private constructor(var mContext: Context) {
    /**
     * This stays null if the init block throws. After that, every request method fails with a
     * NullPointerException at apiService!!.
     */
    private var apiService: UsersService? = null


    /**
     * Builds the HTTP stack once per repository instance. Any exception here is caught, so
     * construction always succeeds, even when apiService is left unset.
     */
    init {
        try {

            val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d("OkHttp", message)
                }
            })
            // BASIC level logs only the request and response lines under the "OkHttp" tag, without
            // headers or bodies.
            interceptor.level = HttpLoggingInterceptor.Level.BASIC

            // Connect, read and write each get their own 60-second limit, so one slow call can
            // take several minutes before the error handler runs. retryOnConnectionFailure lets
            // OkHttp silently retry some failed connections first.
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
            // Retrofit asks converters in the order they were added. ScalarsConverterFactory comes
            // first, so service methods typed as String receive the raw body, which this class
            // parses itself; Gson handles any other types. createWithScheduler(Schedulers.io())
            // already subscribes calls on io, so the later subscribeOn(io) calls only repeat that.
            val retrofit = Retrofit.Builder().client(client).baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
            apiService = retrofit.create(UsersService::class.java)
        } catch (e: Exception) {
            // Failures are only printed and logged. The caller gets no signal until the first
            // request hits the null apiService.
            e.printStackTrace()
            Log.d("Exception", e.message)
        }
    }

    private fun createSslSocketFactory(): SSLSocketFactory {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagers, SecureRandom())
        return sslContext.socketFactory
    }

    /**
     * @param strUrl    API URL
     * @return MutableLiveData
     */
    fun getApiRequest(strUrl: String): MutableLiveData<HashMap<String, String>> {
        val apiHashmap = MutableLiveData<HashMap<String, String>>()
        // The token is read on every call, so a token saved after login applies to the next
        // request without rebuilding the service. str_token!! throws if the helper returns null.
        val str_token = readPreferencesDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, "")
        val single = apiService!!.getApiCall(strUrl, str_token!!)
        // The request starts when subscribe is called. Both handlers then run on the main thread,
        // so they can safely touch LiveData.value, dialogs and snackbars.
        val disposable = single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: String ->

                AppApplication.getResponseMap()[Constants.API_URL] = strUrl
                // The response is written into the map and then read back from it for parsing, so
                // the parse depends on getResponseMap() keeping what was just stored.
                AppApplication.getResponseMap()[Constants.API_RESPONSE] = response
                Utils.writeLog(mContext, Constants.API_RESPONSE)

                // The dialog is dismissed before parsing, so it closes whether the outcome is
                // success, a server error message or a parse fallback.
                dismissProgressDialog()
                // Only status == 1 gives observers a value. For example,
                // {"status":0,"message":"Invalid code"} shows the snackbar "Invalid code" and
                // never sets apiHashmap, so the observer is not called at all. A body without
                // status shows the internal_server_error string instead.
                val baseModelRepo = Utils.convertJsonToClass(AppApplication.getResponseMap()[Constants.API_RESPONSE]!!, BaseModel::class.java) as BaseModel
                if (baseModelRepo != null) {
                    if (baseModelRepo.status != null) {
                        if (baseModelRepo.status == 1) {
                            apiHashmap.value = AppApplication.getResponseMap()
                        } else {
                            if (baseModelRepo.message != null) {
                                snakbarDailog(mContext, baseModelRepo.message!!)
                            } else {
                                snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                            }
                        }
                    } else {
                        snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                    }
                } else {
                    snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                }
            }) { throwable: Throwable ->
                dismissProgressDialog()
                throwable.printStackTrace()
                // Network or HTTP failures post null and show no snackbar. Observers must
                // therefore treat a null value as the failure case.
                apiHashmap.value = null
            }
        // The subscription is registered with AppApplication so that it can be disposed along with
        // the app's other requests.
        AppApplication.addCompositeDisposable(disposable)
        // This returns at once with an empty LiveData. Its value arrives later on the main thread,
        // or never, in the snackbar branches above.
        return apiHashmap
    }

    /**
     * @param strUrl    API URL
     * @param map       API Parameter
     * @return MutableLiveData
     */
    fun getApiRequestWithParam(strUrl: String, map: HashMap<String, String>): MutableLiveData<HashMap<String, String>> {
        val apiHashmap = MutableLiveData<HashMap<String, String>>()
        val str_token = readPreferencesDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, "")
        // Same flow as getApiRequest, except the extra map is passed to getApiCallWithParam
        // alongside the URL and token.
        val single = apiService!!.getApiCallWithParam(strUrl, str_token!!, map)
        val disposable = single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: String ->

                AppApplication.getResponseMap()[Constants.API_URL] = strUrl
                AppApplication.getResponseMap()[Constants.API_RESPONSE] = response
                Utils.writeLog(mContext, Constants.API_RESPONSE)

                dismissProgressDialog()
                val baseModelRepo = Utils.convertJsonToClass(AppApplication.getResponseMap()[Constants.API_RESPONSE]!!, BaseModel::class.java) as BaseModel
                if (baseModelRepo != null) {
                    if (baseModelRepo.status != null) {
                        if (baseModelRepo.status == 1) {
                            apiHashmap.value = AppApplication.getResponseMap()
                        } else {
                            if (baseModelRepo.message != null) {
                                // For API_GET_UNRATED_TRIPLIST, a non-1 status that has a message
                                // shows nothing and posts nothing, so that request ends silently.
                                // A non-1 status without a message still shows the generic error.
                                if (strUrl != Constants.ApiUrl.API_GET_UNRATED_TRIPLIST)
                                    snakbarDailog(mContext, baseModelRepo.message!!)
                            } else {
                                snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                            }
                        }
                    } else {
                        snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                    }
                } else {
                    snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                }
            }) { throwable: Throwable ->
                dismissProgressDialog()
                throwable.printStackTrace()
                apiHashmap.value = null
            }
        AppApplication.addCompositeDisposable(disposable)
        return apiHashmap
    }

    /**
     * This variant skips BaseModel parsing and posts the map for any response that arrives,
     * whatever its status, so the caller must judge success itself. Its success path also does not
     * call dismissProgressDialog; only the error path does.
     */
    fun getApiRequestWithParamAnyStatus(strUrl: String, map: HashMap<String, String>): MutableLiveData<HashMap<String, String>> {
        val apiHashmap = MutableLiveData<HashMap<String, String>>()
        val str_token = readPreferencesDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, "")
        val single = apiService!!.getApiCallWithParam(strUrl, str_token!!, map)
        val disposable = single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: String ->

                AppApplication.getResponseMap()[Constants.API_URL] = strUrl
                AppApplication.getResponseMap()[Constants.API_RESPONSE] = response
                Utils.writeLog(mContext, Constants.API_RESPONSE)

                apiHashmap.value = AppApplication.getResponseMap()
            }) { throwable: Throwable ->
                dismissProgressDialog()
                throwable.printStackTrace()
                apiHashmap.value = null
            }
        AppApplication.addCompositeDisposable(disposable)
        return apiHashmap
    }


    /**
     * @param strUrl    API URL
     * @param map       API Post Parameter
     * @param image     Profile Image
     * @return MutableLiveData
     */
    fun postApiRequestMultipart(strUrl: String, map: HashMap<String, String>, image: String): MutableLiveData<HashMap<String, String>> {
        val apiHashmap = MutableLiveData<HashMap<String, String>>()

        val str_token = readPreferencesDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, "")
        // image is a file-system path. The body is created from that File, so the file must exist
        // and be readable when the request is sent.
        val sourceFile = File(image)
        val mFile = RequestBody.create("image/*".toMediaTypeOrNull(), sourceFile)
        // The file goes in the multipart field "profile", and the file's full path is sent as its
        // filename. The string entries in map are passed to postApiCallMultipart next to it.
        val fileToUpload = MultipartBody.Part.createFormData("profile", sourceFile.path, mFile)
        val single = apiService!!.postApiCallMultipart(strUrl, str_token!!, map, fileToUpload)
        // The service method's result may be nullable, hence single!!. After this, the handling
        // matches postApiRequest.
        val disposable = single!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response: String ->

                            AppApplication.getResponseMap()[Constants.API_URL] = strUrl
                            AppApplication.getResponseMap()[Constants.API_RESPONSE] = response
                            Utils.writeLog(mContext, Constants.API_RESPONSE)

                            dismissProgressDialog()
                            val baseModelRepo = Utils.convertJsonToClass(AppApplication.getResponseMap()[Constants.API_RESPONSE]!!, BaseModel::class.java) as BaseModel
                            if (baseModelRepo != null) {
                                if (baseModelRepo.status != null) {
                                    if (baseModelRepo.status == 1) {
                                        apiHashmap.value = AppApplication.getResponseMap()
                                    } else {
                                        if (baseModelRepo.message != null) {
                                            snakbarDailog(mContext, baseModelRepo.message!!)
                                        } else {
                                            snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                                        }
                                    }
                                } else {
                                    snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                                }
                            } else {
                                snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                            }
                        }
                ) { throwable: Throwable ->
                    dismissProgressDialog()
                    throwable.printStackTrace()
                    apiHashmap.value = null
                }
        AppApplication.addCompositeDisposable(disposable)
        return apiHashmap
    }

    /**
     * @param strUrl    API URL
     * @param map       API Post Parameter
     * @return MutableLiveData
     */
    fun postApiRequest(strUrl: String, map: HashMap<String, String>): MutableLiveData<HashMap<String, String>> {
        val apiHashmap = MutableLiveData<HashMap<String, String>>()
        val str_token = readPreferencesDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, "")
        // The token and the map go to postApiCall. The response is then judged by the same status
        // == 1 rule as the GET methods.
        val single = apiService!!.postApiCall(strUrl, str_token!!, map)
        val disposable = single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: String ->

                AppApplication.getResponseMap()[Constants.API_URL] = strUrl
                AppApplication.getResponseMap()[Constants.API_RESPONSE] = response
                Utils.writeLog(mContext, Constants.API_RESPONSE)

                dismissProgressDialog()
                val baseModelRepo = Utils.convertJsonToClass(AppApplication.getResponseMap()[Constants.API_RESPONSE]!!, BaseModel::class.java) as BaseModel
                if (baseModelRepo != null) {
                    if (baseModelRepo.status != null) {
                        if (baseModelRepo.status == 1) {
                            apiHashmap.value = AppApplication.getResponseMap()
                        } else {
                            if (baseModelRepo.message != null) {
                                snakbarDailog(mContext, baseModelRepo.message!!)
                            } else {
                                snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                            }
                        }
                    } else {
                        snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                    }
                } else {
                    snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                }
            }) { throwable: Throwable ->
                dismissProgressDialog()
                throwable.printStackTrace()
                apiHashmap.value = null
            }
        AppApplication.addCompositeDisposable(disposable)
        return apiHashmap
    }

    /**
     * @param strUrl    API URL
     * @param map       API Post Parameter
     * @return MutableLiveData
     */
    fun postApiBodyRequest(strUrl: String, map: Any): MutableLiveData<HashMap<String, String>> {
        val apiHashmap = MutableLiveData<HashMap<String, String>>()

        val str_token = readPreferencesDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, "")

        // A null or empty token selects the call without the token header. Neither branch sends
        // strUrl to the service; it is only recorded under API_URL, so the endpoint is fixed by
        // the service methods themselves.
        if (str_token.isNullOrEmpty()) {
            val single = apiService!!.postBodyApiWithoutHeaderCall(map)
            val disposable = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: String ->

                    AppApplication.getResponseMap()[Constants.API_URL] = strUrl
                    AppApplication.getResponseMap()[Constants.API_RESPONSE] = response
                    Utils.writeLog(mContext, Constants.API_RESPONSE)

                    dismissProgressDialog()
                    // This endpoint answers with a JSON array, and only its first element's status
                    // and errorModel are checked. On a non-1 status, errorModel!! throws if that
                    // element has no errorModel.
                    val baseModelRepoArr = Utils.convertJsonToClass(AppApplication.getResponseMap()[Constants.API_RESPONSE]!!, Array<BaseModel>::class.java) as Array<BaseModel>
                    val baseModelRepo = baseModelRepoArr[0]
                        if (baseModelRepo != null) {
                            if (baseModelRepo.status != null) {
                                if (baseModelRepo.status == 1) {
                                    apiHashmap.value = AppApplication.getResponseMap()
                                } else {
                                    // Without a token, a non-1 status shows errorModel.message as
                                    // a snackbar and posts nothing.
                                    if (baseModelRepo.errorModel!!.message != null) {
                                        snakbarDailog(mContext, baseModelRepo.errorModel!!.message!!)
                                    } else {
                                        snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                                    }
                                }
                            } else {
                                snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                            }
                        } else {
                            snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                        }
                }) { throwable: Throwable ->
                    dismissProgressDialog()
                    throwable.printStackTrace()
                    apiHashmap.value = null
                }
            AppApplication.addCompositeDisposable(disposable)
        } else {
            val single = apiService!!.postBodyApiCall(str_token, map)
            val disposable = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: String ->

                    AppApplication.getResponseMap()[Constants.API_URL] = strUrl
                    AppApplication.getResponseMap()[Constants.API_RESPONSE] = response
                    Utils.writeLog(mContext, Constants.API_RESPONSE)

                    dismissProgressDialog()
                    val baseModelRepoArr = Utils.convertJsonToClass(AppApplication.getResponseMap()[Constants.API_RESPONSE]!!, Array<BaseModel>::class.java) as Array<BaseModel>
                    val baseModelRepo = baseModelRepoArr[0]
                    if (baseModelRepo != null) {
                        if (baseModelRepo.status != null) {
                            if (baseModelRepo.status == 1) {
                                apiHashmap.value = AppApplication.getResponseMap()
                            } else {
                                if (baseModelRepo.errorModel!!.message != null) {
                                    // With a token, a non-1 status that carries an error message
                                    // still posts the map. For example,
                                    // [{"status":0,"errorModel":{"message":"x"}}] reaches the
                                    // observer, which has to inspect API_RESPONSE itself. Only a
                                    // missing message falls back to the generic snackbar.
                                    apiHashmap.value = AppApplication.getResponseMap()
                                } else {
                                    snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                                }
                            }
                        } else {
                            snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                        }
                    } else {
                        snakbarDailog(mContext, mContext.getString(R.string.internal_server_error))
                    }
                }) { throwable: Throwable ->
                    dismissProgressDialog()
                    throwable.printStackTrace()
                    apiHashmap.value = null
                }
            AppApplication.addCompositeDisposable(disposable)
        }

        return apiHashmap
    }

    companion object {

        /**
         * The single shared instance lives here, along with the context it captured.
         */
        @SuppressLint("StaticFieldLeak")
        private var repository : ToRepository? = null

        @Synchronized
        fun getInstance(mContext: Context): ToRepository {
            if (repository == null)
                repository = ToRepository(mContext)
            return repository!!
        }

        /**
         * encodedAuthority takes the host text as given, without encoding it. With no path, the
         * resulting URL parses to the root path, which Retrofit accepts as a base URL. The system
         * property loyalty.api.url, when set, points the app at another server.
         */
        val BASE_URL: String = System.getProperty("loyalty.api.url") ?: Uri.Builder()
            .scheme("https")
            .encodedAuthority("loyalty-api.example")
            .build()
            .toString()

        /**
         * This discards the instance and builds a new one with the given context and a fresh
         * OkHttp and Retrofit stack. Subscriptions already running keep the old instance's context
         * in their handlers.
         */
        fun reloadInstance(mContext: Context) {
            repository = null
            getInstance(mContext)
        }
    }

    /**
     * Each read of unsafeOkHttpClient builds a new OkHttpClient without the logging interceptor or
     * timeouts used above.
     */
    @SuppressLint("TrulyRandom")
    object UnsafeOkHttpClient {
        val unsafeOkHttpClient: OkHttpClient
            get() {
                try {
                    // The socket factory comes from an SSL context initialised with the platform's
                    // default trust managers. The first of those managers is cast to
                    // X509TrustManager for OkHttp, and the default HttpsURLConnection hostname
                    // verifier is used.
                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    trustManagerFactory.init(null as KeyStore?)
                    val trustManagers = trustManagerFactory.trustManagers
                    val sslContext = SSLContext.getInstance("SSL")
                    sslContext.init(null, trustManagers, SecureRandom())
                    val sslSocketFactory = sslContext.socketFactory
                    val builder = OkHttpClient.Builder()
                    builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                    builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                    return builder.build()
                } catch (e: Exception) {
                    // Checked exceptions from TrustManagerFactory or SSLContext are rethrown
                    // unchecked, so the property getter throws instead of returning a partial
                    // client.
                    throw RuntimeException(e)
                }
            }
    }


}
