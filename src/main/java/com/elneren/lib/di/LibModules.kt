package com.elneren.lib.di

import org.koin.dsl.module

// The lib module's Koin definitions; it provides nothing that is injected yet.
val libModules = module {
}
