package com.lanvedor.status.saver

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.status.di.ModuleDefinitions
import app.core.AnalyticsLogTree
import org.koin.android.ext.android.startKoin
import timber.log.Timber

class KoinApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin is started first so dependencies resolve once anything asks for them; the log tree
        // is planted after it.
        startKoin(
            // Android context
            this,
            // modules
            listOf(ModuleDefinitions.definitions)
        )
        Timber.plant(AnalyticsLogTree())
    }

    companion object {
        /**
         * Runs when the class loads, before onCreate, so the flag is set before any drawable is
         * inflated.
         */
        init {
            // Allow vector drawables to be loaded from resources on older platforms
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
