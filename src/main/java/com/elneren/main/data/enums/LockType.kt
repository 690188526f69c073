package com.elneren.main.data.enums

/**
 * The kinds of lock available: a pattern or a PIN.
 */
enum class LockType{
        PATTERN,PIN
}
