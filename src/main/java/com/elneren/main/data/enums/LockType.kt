package com.elneren.main.data.enums

/**
 * The kinds of lock available: a pattern, a PIN or a text password.
 */
enum class LockType{
        PATTERN,PIN,PASSWORD
}
