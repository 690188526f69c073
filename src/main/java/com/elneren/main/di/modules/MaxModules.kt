package com.elneren.main.di.modules

import org.koin.dsl.module

// App-level Koin module; currently declares no definitions.
val appModules = module {
}
