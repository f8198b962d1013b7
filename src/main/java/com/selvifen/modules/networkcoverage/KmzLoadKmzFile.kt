/*
 * Checks the map and the KMZ file, then hands layer creation to loadKmlLayerWithRetries on the
 * main dispatcher. A null map or a missing or zero-length file fails at once, while a failed
 * content validation by the manager is only logged and loading goes ahead. Other failures are
 * logged with their stack trace and rethrown unchanged, except cancellation, which passes straight
 * through.
 */
package com.selvifen.modules.networkcoverage

import android.content.Context
import com.selvifen.utils.TraceUtils
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.data.kml.KmlLayer
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadKmzFileBlock(googleMap: GoogleMap?,
    file: File,
    manager: KmzFileManager,
    context: Context
): KmlLayer {

        try {

            // Validate inputs
            if (googleMap == null) {
                // After this throw the compiler treats googleMap as non-null in the call below.
                throw Exception("GoogleMap object is null")
            }

            // A 0-byte file, for example, stops here before any parsing.
            if (!file.exists() || file.length() == 0L) {
                throw Exception("KMZ file does not exist or is empty")
            }

            // Pre-validate the KMZ file content
            val validationResult = manager.validateKmzFileContent(file)
            if (!validationResult.isValid) {
                TraceUtils.logE(
                    "KmzFileManager",
                    "Initial validation failed: ${validationResult.error}"
                )
                // Still attempt to load, as KmlLayer might handle it differently
                TraceUtils.logE(
                    "KmzFileManager",
                    "Attempting to load anyway - KmlLayer might still handle it"
                )
            }

            TraceUtils.logE(
                "KmzFileManager",
                "Loading KMZ file: ${file.name}, size: ${file.length()} bytes"
            )

            // Try to create KmlLayer with retry mechanism
            return withContext(Dispatchers.Main) {
                // The retries' message-bearing Exception is caught below, logged, and rethrown as
                // is.
                loadKmlLayerWithRetries(file, googleMap, context, manager)
            }

        } catch (e: CancellationException) {
            // java.util.concurrent.CancellationException is the type that coroutine cancellation
            // uses on the JVM. Rethrowing it first keeps a cancelled load out of the error log.
            throw e
        } catch (e: Exception) {
            TraceUtils.logE("KmzFileManager","Exception in loadKmzFile: ${e.javaClass.simpleName} - ${e.message}")
            TraceUtils.logException(e)
            throw e
        }
}
