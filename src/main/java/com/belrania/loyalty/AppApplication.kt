/*
 * Application subclass that, on process start, stores itself as the shared context, opens a
 * private SharedPreferences file, configures the Universal Image Loader singleton, installs
 * EmojiOne emojis and initializes Intercom. Its companion object holds mutable static state that
 * screens share: the current activity, a lifecycle owner, a lazily created CompositeDisposable
 * that collects Rx subscriptions, and a response map. disposeCompositeDisposable disposes the
 * collected subscriptions and clears the map together. The next addCompositeDisposable then starts
 * a fresh container, so subscriptions can be collected again.
 */
package com.belrania.loyalty

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.one.EmojiOneProvider
import io.intercom.android.sdk.Intercom
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AppApplication : Application() {

    companion object {
        var imageLoader: ImageLoader? = null
        var contextInstance: Context? = null
        var sharedPreferences: SharedPreferences? = null
        /**
         * lateinit, so reading activity before setActivity or setContextInstance has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var activity: Activity
        var compositeDisposable: CompositeDisposable? = null
        /**
         * Starts as an empty map; getResponseMap recreates it if it has been set to null.
         */
        var responseMap:HashMap<String,String>? = HashMap()
        var lifecycleOwner: LifecycleOwner? = null

        /**
         * Java callers see this as registerActivity, which keeps it from clashing with the JVM
         * setter of the activity property.
         */
        @JvmName("registerActivity")
        fun setActivity(activity: Activity) {
            this.activity = activity
        }

        /**
         * Registers the activity that AppApplication.activity and the dialogs use.
         */
        @JvmName("registerContextInstance")
        fun setContextInstance(activity: Activity) {
            // Replaces the Application that onCreate stored, so CustomProgressDialog builds its
            // Dialog from this activity.
            contextInstance = activity
            this.activity = activity
        }

        @JvmName("registerLifecycleOwner")
        fun setLifecycleOwner(owner: LifecycleOwner) {
            lifecycleOwner = owner
        }

        /**
         * Lets AppApplication[context] resolve the application; the cast throws ClassCastException
         * if applicationContext is not an AppApplication.
         */
        private operator fun get(context: Context): AppApplication {
            return context.applicationContext as AppApplication
        }

        fun create(context: Context): AppApplication {
            return AppApplication[context]
        }

        fun addCompositeDisposable(disposable: Disposable){
            // A null container, at first use or after disposeCompositeDisposable, is replaced,
            // because RxJava disposes anything added to an already disposed CompositeDisposable.
            if (compositeDisposable==null){
                compositeDisposable= CompositeDisposable()
            }
            compositeDisposable!!.add(disposable)
        }

        @JvmName("sharedResponseMap")
        fun getResponseMap(): HashMap<String, String> {
            if (responseMap==null){
                responseMap= HashMap()
            }
            return responseMap!!
        }

        fun disposeCompositeDisposable() {
            if (compositeDisposable != null){
                compositeDisposable!!.dispose()
                compositeDisposable=null
                // The map is cleared only when a container existed; with no container, the map is
                // left untouched.
                if (responseMap!=null){
                    responseMap!!.clear()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        contextInstance = this
        // The preferences file is named after the app_name string and is private to this app.
        sharedPreferences = contextInstance!!.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        initImageLoader(contextInstance!!)

        EmojiManager.install(EmojiOneProvider())
        initIntercom()
    }

    private fun initIntercom(){
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
    }

    override fun onTerminate() {
        super.onTerminate()
        if (contextInstance != null) {
            contextInstance = null
        }

    }

    fun getImageLoader(): ImageLoader? {
        return imageLoader
    }

    fun initImageLoader(context: Context) {
        // Memory cache is 15 * 1024 * 1024 = 15,728,640 bytes, the disk cache holds at most 50
        // files, and five loader threads run.
        val config = ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(5)
                .threadPriority(8)
                .memoryCacheSize(15 * 1024 * 1024)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileCount(50)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(HashCodeFileNameGenerator()).build()
        // The library hands out one shared instance, and init must run before it loads any image.
        imageLoader = ImageLoader.getInstance()
        imageLoader!!.init(config)
    }
}
