/*
 * Abstract activity base that applies the stored language before loading a shared layout, and
 * drops clicks that arrive too soon after the last accepted one.
 */
package com.belrania.loyalty.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.setLangRecreate
import com.belrania.loyalty.R
import com.belrania.loyalty.utility.Constants

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    private var mLastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the language change comes before the layout is inflated.
        updateLanguage()
        setContentView(R.layout.activity_base)
    }

    public override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View) {
        // Ignore repeated clicks within the minimum interval
        if (SystemClock.elapsedRealtime() - mLastClickTime < MAX_CLICK_INTERVAL) {
            return
        }
        // Only accepted clicks reset the stamp, so with a 3000 ms gap a tap at 1000 ms after one
        // accepted at 0 is dropped and does not extend the window.
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    private fun updateLanguage() {
        // Falls back to "en" when no code is stored; the !! throws if the read still returns null.
        val lngCode: String = readPreferencesDataString(Constants.PrefKeys.PREF_LANGUAGE_CODE, "en")!!
        setLangRecreate(lngCode, this)
    }

    abstract fun initComponents()

    companion object {
        // Minimum gap in milliseconds between accepted clicks, measured against
        // SystemClock.elapsedRealtime.
        private var MAX_CLICK_INTERVAL = 3000
    }
}
