package com.nordavan.callin.util

object User {
    /**
     * Reading either before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    lateinit var displayName: String
    @set:JvmName("setIsLoggedIn")
    var isLoggedIn = false
}
