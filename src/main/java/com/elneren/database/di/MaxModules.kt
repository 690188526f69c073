/*
 * Registers one shared MaxDatabase, built from the injected Context.
 */
package com.elneren.database.di

import android.content.Context
import com.elneren.database.MaxDatabase
import org.koin.dsl.module

var databaseModules = module {
    single { MaxDatabase.getInstance(get<Context>()) }
}
