/*
 * Koin module providing shared single instances of the native, interstitial and collapsible ad
 * helpers.
 */
package com.elneren.ads.di

import com.elneren.ads.admob.AdmobCollapsible
import com.elneren.ads.admob.AdmobInters
import com.elneren.ads.admob.AdmobNative
import org.koin.dsl.module

val adsModule = module {
    single { AdmobNative() }
    single { AdmobInters() }
    single { AdmobCollapsible() }
}
