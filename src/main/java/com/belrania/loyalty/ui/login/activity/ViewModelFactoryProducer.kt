/*
 * Supplies an AndroidViewModelFactory as a zero-argument function, so it can be passed where a
 * factory producer is expected; it throws IllegalArgumentException while the activity has no
 * application.
 */
package com.belrania.loyalty.ui.login.activity

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.AndroidViewModelFactory> {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        val application: Application =
            activity.application
                ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
