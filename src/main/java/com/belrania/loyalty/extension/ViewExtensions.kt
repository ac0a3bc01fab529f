package com.belrania.loyalty.extension

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.DisplayCutout
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.belrania.loyalty.interfaces.onActionCallBack
import com.google.android.material.snackbar.Snackbar

/**
 * Milliseconds. ANIMATION_FAST_MILLIS is the default pressed time in simulateClick.
 */
const val ANIMATION_FAST_MILLIS = 50L
const val ANIMATION_SLOW_MILLIS = 100L
/** Combination of all flags required to put activity into immersive mode  */
const val FLAGS_FULLSCREEN = View.SYSTEM_UI_FLAG_LOW_PROFILE or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

/**
 * Performs a click and shows the button as pressed until
 * [delay] milliseconds have passed
 */
fun ImageButton.simulateClick(delay: Long = ANIMATION_FAST_MILLIS)
{
    // The click listener runs first. The pressed state is then shown and cleared after delay, 50
    // ms by default.
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}

/**
 * Use the potentially insetted [window] area to apply extra padding so that relevant child views
 * remain visible to the user
 */
@RequiresApi(Build.VERSION_CODES.P)
fun View.padWithDisplayCutout() {

    /** Helper method that applies padding from cutout's safe insets */
    fun doPadding(cutout: DisplayCutout) = setPadding(
        cutout.safeInsetLeft,
        cutout.safeInsetTop,
        cutout.safeInsetRight,
        cutout.safeInsetBottom
    )
    // Apply padding using the display cutout designated "safe area"
    rootWindowInsets?.displayCutout?.let { cutout -> doPadding(cutout) }

    // Set a listener for window insets since view.rootWindowInsets may not be ready yet
    setOnApplyWindowInsetsListener { _: View, insets: WindowInsets ->
        insets.displayCutout?.let { cutout -> doPadding(cutout) }
        // Returning the insets unconsumed lets child views receive them too.
        insets
    }
}

/**
 * Set the dialog to immersive sticky mode and clear its focusable flag
 * after the call to [Dialog.show]
 */
fun AlertDialog.showImmersive() {
    // Set the dialog to not focusable (makes navigation ignore us adding the window)
    window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    )

    // Make sure that the dialog's window is in full screen
    window?.decorView?.systemUiVisibility = FLAGS_FULLSCREEN

    // Show the dialog while still in immersive mode
    show()

    // Set the dialog to focusable again
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}

/**
 * isSnackBar chooses a Snackbar anchored to mView or a Toast shown with this Context. Exceptions
 * are only printed, and then nothing appears.
 */
fun Context.showSnackBar(
        msg: String,
        isSnackBar: Boolean,
        mView: View
) {
    try {
        if (isSnackBar) {
            val snack = Snackbar.make(mView, msg, Snackbar.LENGTH_LONG)
            snack.view.setBackgroundColor(
                    ContextCompat.getColor(
                            this,
                            com.belrania.loyalty.R.color.colorAppTheme
                    )
            )
            // If the lookup does not return a TextView, this throws before show() is reached.
            val tv =
                    snack.view.findViewById<TextView>(com.belrania.loyalty.R.id.snackbar_text)
            tv.gravity = Gravity.CENTER_HORIZONTAL
            snack.show()
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * mContext is used only for the background colour. The any argument is handed unchanged to
 * onSnackAction when the action is tapped.
 */
fun View.showSnackBarWithAction(msg: String, actionLabel: String, mContext: Context, any: Any, actionCallBack: onActionCallBack)
{
    try
    {
        val snack = Snackbar.make(this, msg, Snackbar.LENGTH_LONG)
        snack.view.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                com.belrania.loyalty.R.color.colorAppTheme
            )
        )
        val tv =
            snack.view.findViewById<TextView>(com.belrania.loyalty.R.id.snackbar_text)
        tv.gravity = Gravity.CENTER_HORIZONTAL
        snack.setAction(actionLabel) {
            actionCallBack.onSnackAction(any)
        }

        // White action text keeps the label visible on the colorAppTheme background.
        snack.setActionTextColor(Color.WHITE)
        snack.show()
    }
    catch (e: Exception)
    {
        e.printStackTrace()
    }
}
