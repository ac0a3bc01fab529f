package com.belrania.loyalty.ui.splash

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.belrania.beepnvisit.comman.readPreferencesDataBoolean
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.setLangRecreate
import com.belrania.beepnvisit.comman.startAppActivity
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.databinding.ActivitySplashBinding
import com.belrania.loyalty.ui.login.activity.LoginPhoneActivity
import com.belrania.loyalty.ui.login.activity.OnboardActivity
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants

class SplashActivity : AppCompatActivity() {

    private var binding: ActivitySplashBinding? = null
    private val handler = Handler()

    /**
     * onCreate is called for first time when activity is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppApplication.setActivity(this)
        updateStatusbarColor()
        // Runs before initComponent, so the stored language is applied before the layout is set.
        updateLanguage()
        initComponent()
    }

    /**
     * This function is used to init Binding and other UI component
     */
    private fun initComponent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // Navigation is delayed 1000 ms after the layout is set, on the main thread.
        handler.postDelayed({
            onCompleted()
        }, 1000)
    }

    override fun onDestroy() {
        // A splash left before the delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * This is used to update Language and recreate
     */
    private fun updateLanguage() {
        var lngCode =
            readPreferencesDataString(Constants.PrefKeys.PREF_LANGUAGE_CODE, "ru")
        setLangRecreate(lngCode!!, this)
    }

    /**
     * This Method is used to change statusbar color
     */
    fun updateStatusbarColor() {
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // finally change the color
        window.statusBarColor = resources.getColor(R.color.barcode_bg_color)
        val decor: View = window.decorView

        // Assignment replaces every other system UI visibility flag, leaving only dark status bar
        // icons.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * On Complete this function
     * If isIntro = false then open Intro screen
     * Else if isLogin = true then open Home screen
     * Otherwise open Login screen
     */
    private fun onCompleted() {
        // Onboarding is checked first: while PREF_IS_INTRO is false or missing, the login flag is
        // never read.
        if (!readPreferencesDataBoolean(Constants.PrefKeys.PREF_IS_INTRO, false)) {
            startAppActivity(this, OnboardActivity::class.java, false, true, true, null)
        } else if (readPreferencesDataBoolean(Constants.PrefKeys.PREF_IS_LOGIN, false)) {
            // Reached only once the intro flag is set; a logged-in user skips phone login.
            startAppActivity(this, HomeActivity::class.java, false, true, true, null)
        } else {
            startAppActivity(this, LoginPhoneActivity::class.java, false, true, true, null)
        }
    }
}
