package com.elneren.main.ui.main

// The lock screen of this version is LoginPasswordActivity.
typealias LoginActivity = LoginPasswordActivity
