/*
 * Koin module that keeps one shared analytics helper, built from the app's Context, and one shared
 * remote config object.
 */
package com.elneren.firebase.di

import com.elneren.firebase.analytics.FirebaseAnalyticsHelper
import com.elneren.firebase.config.RemoteDataConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val firebaseModules = module {
    single { FirebaseAnalyticsHelper(androidContext()) }
    single { RemoteDataConfig() }
}
