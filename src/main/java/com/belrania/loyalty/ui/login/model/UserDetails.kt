package com.belrania.loyalty.ui.login.model

/**
 * The "data" object of a Login answer; no screen reads its fields.
 */
class UserDetails
