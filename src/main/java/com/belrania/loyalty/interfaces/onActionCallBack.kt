/*
 * Defines a one-method callback that hands a single untyped, possibly null, value to whoever
 * implements it.
 */
package com.belrania.loyalty.interfaces

interface onActionCallBack {
    fun onSnackAction(`val`:Any?)
}
