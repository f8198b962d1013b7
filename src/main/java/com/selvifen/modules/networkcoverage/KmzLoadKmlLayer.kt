/*
 * Builds a KmlLayer for a KMZ file on a GoogleMap, making up to three passes before giving up.
 * Each pass first reads the file straight into KmlLayer through an 8192-byte buffer. When that
 * read throws an Exception, pass 0 falls back to KML text pulled out by the manager, pass 1 falls
 * back to a garbage-collection hint, a short pause and a 2048-byte buffer, and pass 2 has no
 * fallback. The first layer built by any route is returned at once. If all three direct reads
 * fail, the last stored exception is matched by name to choose the message of the final Exception,
 * which carries it as its cause.
 */
package com.selvifen.modules.networkcoverage

import android.content.Context
import com.selvifen.utils.TraceUtils
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.data.kml.KmlLayer
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Suspends only in the pass-1 fallback. The loadKmzFileBlock caller runs it on the main
 * dispatcher.
 */
internal suspend fun loadKmlLayerWithRetries(
    file: File,
    googleMap: GoogleMap,
    context: Context,
    manager: KmzFileManager
): KmlLayer {
    val maxAttempts = 3
    // Only each pass's direct-read failure is stored here. Fallback failures are logged but never
    // stored.
    var lastException: Exception? = null

    // attempt takes the values 0, 1 and 2, and a return inside this lambda leaves the whole
    // function because repeat is inline.
    repeat(maxAttempts) { attempt ->
        var inputStream: FileInputStream? = null
        try {
            TraceUtils.logE("KmzFileManager", "Attempt ${attempt + 1} of $maxAttempts to create KmlLayer")
            inputStream = FileInputStream(file)
            val bufferedInputStream = BufferedInputStream(inputStream, 8192)
            val layer = KmlLayer(googleMap, bufferedInputStream, context)
            TraceUtils.logE("KmzFileManager", "KmlLayer created successfully on attempt ${attempt + 1}")
            inputStream?.close()
            return layer
        } catch (e: Exception) {
            lastException = e
            TraceUtils.logE(
                "KmzFileManager",
                "Attempt ${attempt + 1} failed: ${e.javaClass.simpleName} - ${e.message}"
            )
            // The ?. covers a FileInputStream constructor that threw and left inputStream null.
            inputStream?.close()

            // If not the last attempt, try alternative approaches
            if (attempt < maxAttempts - 1) {
                // Pass 2 fails this check, so it has no fallback and the loop simply ends.
                when (attempt) {
                    0 -> {
                        // Try with extracted KML content
                        TraceUtils.logE("KmzFileManager", "Trying to extract KML content manually")
                        try {
                            // A null result skips this fallback with nothing logged, and the loop
                            // moves on to pass 1. An exception from extraction or from KmlLayer is
                            // logged and swallowed below.
                            val kmlContent = manager.extractKmlContent(file)
                            if (kmlContent != null) {
                                val contentInputStream =
                                    ByteArrayInputStream(kmlContent.toByteArray(Charsets.UTF_8))
                                val bufferedContentStream = BufferedInputStream(contentInputStream, 8192)
                                val layer = KmlLayer(googleMap, bufferedContentStream, context)
                                TraceUtils.logE(
                                    "KmzFileManager",
                                    "KmlLayer created successfully using extracted content"
                                )
                                contentInputStream.close()
                                return layer
                            }
                        } catch (extractException: Exception) {
                            TraceUtils.logE(
                                "KmzFileManager",
                                "Content extraction failed: ${extractException.message}"
                            )
                        }
                    }

                    1 -> {
                        // Try with smaller buffer and memory cleanup
                        TraceUtils.logE("KmzFileManager", "Trying with memory cleanup and smaller buffer")
                        // System.gc() is only a request to the runtime. Running it on the Default
                        // dispatcher keeps it off the caller's main thread.
                        withContext(Dispatchers.Default) { System.gc() }
                        delay(100) // Small delay for cleanup
                        // This stream is opened outside the inner try. If opening it throws, the
                        // exception escapes this catch block and ends the function, because the
                        // Throwable clause below guards only the outer try.
                        val smallBufferStream = FileInputStream(file)
                        try {
                            val bufferedSmallStream = BufferedInputStream(smallBufferStream, 2048)
                            val layer = KmlLayer(googleMap, bufferedSmallStream, context)
                            TraceUtils.logE("KmzFileManager", "KmlLayer created successfully with smaller buffer")
                            smallBufferStream.close()
                            return layer
                        } catch (smallBufferException: Throwable) {
                            // Closed and logged; the loop then goes on to pass 2, and the summary
                            // message below runs if that fails too.
                            smallBufferStream.close()
                            TraceUtils.logE(
                                "KmzFileManager",
                                "Smaller buffer attempt failed: ${smallBufferException.message}"
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Reached only by non-Exception throwables from the direct read, such as
            // OutOfMemoryError. These skip every fallback and propagate once the stream is closed.
            inputStream?.close()
            throw e
        }
    }

    // If all attempts failed, throw detailed error
    val userFriendlyError = when {
        // Matching is on the class name and message text, and the first match wins. The broad
        // "parse" and "xml" checks come last so the specific ones take precedence; a message
        // naming SAXParseException gets the XML-structure text, not the generic parse one.
        lastException?.toString()?.contains("SAXParseException", ignoreCase = true) == true ->
            "The KMZ file contains invalid XML structure. This may be due to malformed KML content."

        lastException?.toString()?.contains("MalformedURLException", ignoreCase = true) == true ->
            "The KMZ file contains invalid URLs or references."

        lastException?.toString()?.contains("FileNotFoundException", ignoreCase = true) == true ->
            "Required files are missing from the KMZ archive."

        lastException?.toString()?.contains("ZipException", ignoreCase = true) == true ->
            "The KMZ file is corrupted or not a valid ZIP archive."

        // FileNotFoundException and ZipException are IOException subclasses, but their names do
        // not contain "IOException", so the branches above match them first.
        lastException?.toString()?.contains("IOException", ignoreCase = true) == true ->
            "IO error occurred while reading the KMZ file."

        lastException?.toString()?.contains("OutOfMemoryError", ignoreCase = true) == true ->
            "Not enough memory to process the KMZ file."

        lastException?.toString()?.contains("SecurityException", ignoreCase = true) == true ->
            "Permission denied while accessing the KMZ file."

        lastException?.toString()?.contains("IllegalArgumentException", ignoreCase = true) == true ->
            "The KMZ file format is not supported or contains invalid data."

        lastException?.toString()?.contains("NullPointerException", ignoreCase = true) == true ->
            "Internal error occurred while processing the KMZ file."

        // Example: an XmlPullParserException whose text names none of the classes above contains
        // "parse" within "Parser", so it gets this message rather than the "xml" one.
        lastException?.toString()?.contains("parse", ignoreCase = true) == true ->
            "Failed to parse the KML content in the KMZ file."

        lastException?.toString()?.contains("xml", ignoreCase = true) == true ->
            "The KML content contains malformed XML."

        else -> "Failed to load KMZ file after multiple attempts. Original error: ${lastException?.message}"
    }

    TraceUtils.logE("KmzFileManager", "All attempts failed. Final error: $userFriendlyError")
    // Reaching this line means all three passes stored an exception, so the cause is the third
    // direct-read failure and is never null.
    throw Exception(userFriendlyError, lastException)
}
