/*
 * A function object that looks up RemoteDataConfig in the given component's Koin scope, using the
 * stored qualifier and parameters. It runs a new lookup each time it is invoked.
 */
package com.elneren.main.ui.base

import android.content.ComponentCallbacks
import com.elneren.firebase.config.RemoteDataConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RemoteDataConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RemoteDataConfig {
    override fun invoke(): RemoteDataConfig =
        callbacks.getKoinScope().get(RemoteDataConfig::class, qualifier, parameters)
}
