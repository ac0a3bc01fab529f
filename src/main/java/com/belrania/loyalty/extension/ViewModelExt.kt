/*
 * Builds a ViewModelFactoryNew around an ApiCallBackInterface for use from an Activity or a
 * Fragment.
 */
package com.belrania.loyalty.extension

import android.app.Activity
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.utility.ViewModelFactoryNew

@RequiresApi(Build.VERSION_CODES.M)
fun Activity.getActivityViewModelFactory(any: Any): ViewModelFactoryNew {
    // The unchecked cast throws ClassCastException when any does not implement
    // ApiCallBackInterface; the New variants take the interface type, so the compiler checks it.
    return ViewModelFactoryNew(any as ApiCallBackInterface)
}

@RequiresApi(Build.VERSION_CODES.M)
fun Activity.getActivityViewModelFactoryNew(any: ApiCallBackInterface): ViewModelFactoryNew {
    return ViewModelFactoryNew(any)
}

@RequiresApi(Build.VERSION_CODES.M)
fun Fragment.getFragmentViewModelFactory(any: Any): ViewModelFactoryNew {
    // The same cast rule applies here as in the Activity version.
    return ViewModelFactoryNew(any as ApiCallBackInterface)
}

@RequiresApi(Build.VERSION_CODES.M)
fun Fragment.getFragmentViewModelFactoryNew(any: ApiCallBackInterface): ViewModelFactoryNew
{
    return ViewModelFactoryNew(any)
}
