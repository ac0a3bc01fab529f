/*
 * Shows and hides one blocking, untitled progress dialog with a transparent background for the
 * whole app. The dialog lives in the companion's mDialog and is built from
 * AppApplication.contextInstance, so an activity must be registered through setContextInstance
 * before showing. A null context or a failed show is caught and only printed. Callers reach it
 * through the instance property.
 */
package com.belrania.loyalty.common

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R

class CustomProgressDialog private constructor() {

    fun showProgressDialog() {
        try {
            if (mDialog != null) {
                // A dialog that is already showing is left as it is, so repeated calls don't stack
                // dialogs; one that exists but is hidden is replaced by a new one.
                if (!mDialog!!.isShowing) {
                    mDialog = Dialog(AppApplication.contextInstance!!)
                    mDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    mDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    mDialog?.setContentView(R.layout.dialog_progress)
                    // The back key and outside touches can't close it; only dismissProgressDialog
                    // does.
                    mDialog?.setCancelable(false)
                    mDialog?.setCanceledOnTouchOutside(false)
                    mDialog?.show()
                }
            } else {
                mDialog = Dialog(AppApplication.contextInstance!!)
                mDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                mDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                mDialog?.setContentView(R.layout.dialog_progress)
                mDialog?.setCancelable(false)
                mDialog?.setCanceledOnTouchOutside(false)
                mDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun dismissProgressDialog() {
        try {
            if (mDialog != null) {
                // mDialog is cleared only after dismissing a showing dialog; a hidden one stays
                // referenced until the next show replaces it.
                if (mDialog!!.isShowing) {
                    mDialog?.dismiss()
                    mDialog = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    companion object {
        var mCustomProgressDialog: CustomProgressDialog? = null
        var mDialog: Dialog? = null

        /**
         * Created on first access and reused afterwards.
         */
        val instance: CustomProgressDialog
            get() {
                if (mCustomProgressDialog == null) {
                    mCustomProgressDialog = CustomProgressDialog()
                }
                return mCustomProgressDialog!!
            }
    }
}
