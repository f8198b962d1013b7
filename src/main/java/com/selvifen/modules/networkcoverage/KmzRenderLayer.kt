/*
 * Draws one configured layer from its extracted doc.kml. The manager supplies the folder, parses
 * the file into geometries, renders them with the config, and then fits the camera to the same
 * list. Errors from any step are logged and rethrown.
 */
package com.selvifen.modules.networkcoverage

import android.content.Context
import com.selvifen.modules.networkcoverage.model.KmzLayerConfig
import com.selvifen.utils.TraceUtils
import com.google.android.gms.maps.GoogleMap
import java.io.File

internal suspend fun renderLayerBlock(
    manager: KmzFileManager,
    kmzFile: File,
    context: Context,
    config: KmzLayerConfig,
    googleMap: GoogleMap
) {
    try {
        // Get extracted KML file path
        val extractionPath = manager.getExtractionPath(kmzFile)

        // Without an extraction path, the same kmz_extracted/doc.kml under the cache directory is
        // used for every KMZ file.
        val kmlFile =
            if (extractionPath != null) File(extractionPath, "doc.kml")
            else File(context.cacheDir, "kmz_extracted/doc.kml")

        if (!kmlFile.exists() || kmlFile.length() == 0L) {
            TraceUtils.logE(
                "KmzFileManager",
                "KML file does not exist or is empty for layer: ${config.layerName}"
            )
            // A missing or empty file moves the map to the manager's default location before
            // returning.
            manager.setDefaultMapLocation(googleMap)
            return
        }

        // Parse boundaries
        val geometries = manager.parseBoundariesFromKml(kmlFile)

        if (geometries.isEmpty()) {
            TraceUtils.logE(
                "KmzFileManager",
                "No geometries found in KML for layer: ${config.layerName}"
            )
            // Unlike the missing-file case, an empty geometry list returns without touching the
            // camera.
            return
        }

        // Render geometries
        manager.renderGeometries(googleMap, geometries, config)

        // Adjust camera
        manager.adjustMapCamera(googleMap, geometries, context)

        TraceUtils.logE(
            "KmzFileManager",
            "Successfully rendered layer: ${config.layerName}"
        )

    } catch (e: Exception) {
        TraceUtils.logE(
            "KmzFileManager",
            "Error rendering layer ${config.layerName}: ${e.message}"
        )
        TraceUtils.logException(e)
        throw e
    }
}
