package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.di

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services.CsvProcessingService
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services.UpdateManager

/**
 * Builds the update manager of the local phone-number directory with its CSV service, both on the
 * shared database.
 */
object ServiceLocator {

    fun provideUpdateManager(context: Context): UpdateManager {
        val lAppContext = context.applicationContext
        val lDatabase = AppDatabase.getDatabase(lAppContext)
        return UpdateManager(lAppContext, CsvProcessingService(lAppContext, lDatabase))
    }
}
