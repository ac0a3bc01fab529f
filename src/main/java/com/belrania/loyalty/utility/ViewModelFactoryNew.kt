/*
 * Builds each screen's view model for ViewModelProvider and hands every one the same
 * ApiCallBackInterface given to the factory, so their results reach that one callback. create
 * checks the requested class against eight known view models in a fixed order and throws for any
 * other class.
 */
package com.belrania.loyalty.utility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.ui.home.viewmodel.HomeListViewModel
import com.belrania.loyalty.ui.login.viewmodel.BarcodeViewModel
import com.belrania.loyalty.ui.login.viewmodel.LoginPhoneViewModel
import com.belrania.loyalty.ui.login.viewmodel.OtpViewModel
import com.belrania.loyalty.ui.login.viewmodel.RegisterPhoneModel
import com.belrania.loyalty.ui.notifications.viewmodel.NotificationViewModel
import com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel
import com.belrania.loyalty.ui.transactions.viewmodel.TransactionListViewModel

/**
 * Needed because the built view model is cast to the generic T, which the compiler cannot check.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactoryNew(private val anyNavigator: ApiCallBackInterface) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the requested class is the listed class or a supertype of
        // it, so the first matching branch wins; asking for ViewModel itself would yield an
        // OtpViewModel.
        val viewModel = when {
            modelClass.isAssignableFrom(OtpViewModel::class.java) -> OtpViewModel(anyNavigator)
            modelClass.isAssignableFrom(LoginPhoneViewModel::class.java) -> LoginPhoneViewModel(anyNavigator)
            modelClass.isAssignableFrom(RegisterPhoneModel::class.java) -> RegisterPhoneModel(anyNavigator)
            modelClass.isAssignableFrom(TransactionListViewModel::class.java) -> TransactionListViewModel(anyNavigator)
            modelClass.isAssignableFrom(BarcodeViewModel::class.java) -> BarcodeViewModel(anyNavigator)
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(anyNavigator)
            modelClass.isAssignableFrom(HomeListViewModel::class.java) -> HomeListViewModel(anyNavigator)
            modelClass.isAssignableFrom(NotificationViewModel::class.java) -> NotificationViewModel(anyNavigator)

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        return viewModel as T
    }
}
