/*
 * Puts a KMZ file on a GoogleMap as a KmlLayer and tries up to three times before it gives up. A
 * null map and a missing or empty file are rejected first. validateKmzFileContent is run, but its
 * result is only logged. After that, all layer building moves to the main thread. Each failed main
 * attempt is followed by a different fallback: after the first, the text from extractKmlContent is
 * parsed from memory; after the second, the file is reread with a smaller buffer after a garbage
 * collection. The attempts share lastException and lastInputStream. The third failure is mapped to
 * a readable message and thrown, and the outer catch logs it and rethrows.
 */
package com.selvifen.modules.networkcoverage

import android.content.Context
import com.selvifen.utils.TraceUtils
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.data.kml.KmlLayer
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loads a KMZ file onto the Google Map and returns the KmlLayer.
 * This is a suspend function and must be called from a coroutine.
 */
internal suspend fun KmzFileManagerBK.loadKmzFile(
    googleMap: GoogleMap?,
    file: File,
    context: Context
): KmlLayer =
    try {
        // The let block either yields the layer or throws, so the elvis throw runs only when
        // googleMap itself is null; exceptions thrown inside the block reach the outer catch.
        googleMap?.let { map ->
            if (file.exists() && file.length() > 0) {
                // Validate file content before attempting to load
                val validationResult = validateKmzFileContent(file)

                // validateKmzFileContent runs outside the retry loop, so if it throws, no layer is
                // attempted and its exception goes straight to the outer catch.
                if (!validationResult.isValid) {
                    TraceUtils.logE(
                        "KmzFileManager",
                        "Initial validation failed: ${validationResult.error}"
                    )
                    // Don't throw exception here - let the KmlLayer attempt to handle it
                    // The KmlLayer might still be able to parse it
                    TraceUtils.logE(
                        "KmzFileManager",
                        "Attempting to load anyway - KmlLayer might still handle it"
                    )
                }

                TraceUtils.logE(
                    "KmzFileManager",
                    "Loading KMZ file: ${file.name}, size: ${file.length()} bytes"
                )

                // Try loading with simple, reliable approach
                withContext(Dispatchers.Main) {
                    // Holds the exception of the latest main attempt; failures inside the fallback
                    // branches are only logged and never stored here, so after the loop it holds
                    // attempt 3's exception.
                    var lastException: Exception? = null
                    // The stream most recently opened for a layer, either the file or an in-memory
                    // copy; the finally block closes whatever it holds when the attempt returns or
                    // ends, which is why each fallback reassigns it.
                    var lastInputStream: InputStream? = null

                    // Simple retry logic with basic fallback mechanisms
                    for (attempt in 1..3) {
                        try {
                            TraceUtils.logE(
                                "KmzFileManager",
                                "Attempt $attempt of 3 to create KmlLayer"
                            )

                            // Use simple BufferedInputStream approach
                            val inputStream = file.inputStream()
                            // Recorded before KmlLayer is built, so the catch and finally blocks
                            // can close it if construction throws.
                            lastInputStream = inputStream

                            val bufferedStream = BufferedInputStream(inputStream, 8192)
                            // Building the layer is the step that can fail; any exception the
                            // constructor throws lands in the catch below, and the enclosing
                            // withContext keeps it on the main thread.
                            val kmlLayer = KmlLayer(map, bufferedStream, context)

                            // Success! Return immediately
                            TraceUtils.logE(
                                "KmzFileManager",
                                "KmlLayer created successfully on attempt $attempt"
                            )
                            // Leaves both the loop and withContext at once; the finally block
                            // still runs and closes this attempt's file stream.
                            return@withContext kmlLayer

                        } catch (e: Exception) {
                            // Overwritten on every failed attempt, so only the last failure feeds
                            // the message mapping below.
                            lastException = e
                            TraceUtils.logE(
                                "KmzFileManager",
                                "Attempt $attempt failed: ${e.javaClass.simpleName} - ${e.message}"
                            )

                            // Clean up the stream
                            lastInputStream?.close()

                            // Fallbacks run only after attempts 1 and 2; when attempt 3 fails,
                            // control goes straight on to the message mapping.
                            if (attempt < 3) {
                                // Try different approach for next attempt
                                when (attempt) {
                                    // First fallback: the KML text is parsed from memory instead
                                    // of the raw file; if extractKmlContent returns null, this
                                    // step is skipped without a log and the loop moves on to
                                    // attempt 2.
                                    1 -> {
                                        // Try to extract the KML content manually
                                        TraceUtils.logE(
                                            "KmzFileManager",
                                            "Trying to extract KML content manually"
                                        )
                                        try {
                                            val kmlContent = extractKmlContent(file)
                                            if (kmlContent != null) {
                                                // The text is encoded as UTF-8 bytes so that
                                                // KmlLayer receives a stream here too, the same as
                                                // in the file path.
                                                val contentStream = ByteArrayInputStream(
                                                    kmlContent.toByteArray(Charsets.UTF_8)
                                                )
                                                // Tracked so the finally block closes this in-memory
                                                // stream once the layer is built.
                                                lastInputStream = contentStream
                                                val bufferedContentStream =
                                                    BufferedInputStream(contentStream, 8192)
                                                val kmlLayer = KmlLayer(
                                                    map,
                                                    bufferedContentStream,
                                                    context
                                                )
                                                TraceUtils.logE(
                                                    "KmzFileManager",
                                                    "KmlLayer created successfully using extracted content"
                                                )
                                                // A successful fallback ends the whole load, so
                                                // attempts 2 and 3 never run.
                                                return@withContext kmlLayer
                                            }
                                        } catch (contentEx: Exception) {
                                            // Swallowed so the loop goes on to attempt 2; this
                                            // error does not replace lastException.
                                            TraceUtils.logE(
                                                "KmzFileManager",
                                                "Content extraction failed: ${contentEx.message}"
                                            )
                                        }
                                    }

                                    // Second fallback, which runs inside attempt 2's catch before
                                    // attempt 3 starts.
                                    2 -> {
                                        // Try with a different buffer size and ensure clean state
                                        TraceUtils.logE(
                                            "KmzFileManager",
                                            "Trying with memory cleanup and smaller buffer"
                                        )
                                        // Force garbage collection
                                        withContext(Dispatchers.Default) { System.gc() }
                                        // System.gc runs off the main thread on
                                        // Dispatchers.Default, and delay suspends instead of
                                        // blocking, so the main thread stays free for 100 ms; a
                                        // cancellation here leaves the loop and is rethrown by the
                                        // outer catch.
                                        delay(100)

                                        // A failure here is logged and swallowed, so attempt 3
                                        // and the message mapping below still run.
                                        try {
                                            val retryStream = file.inputStream()
                                            lastInputStream = retryStream
                                            // Same file, reread with a 2048-byte buffer instead of
                                            // 8192.
                                            val smallBufferedStream = BufferedInputStream(retryStream, 2048)
                                            val kmlLayer = KmlLayer(map, smallBufferedStream, context)
                                            TraceUtils.logE(
                                                "KmzFileManager",
                                                "KmlLayer created successfully with smaller buffer"
                                            )
                                            // Success here skips attempt 3 entirely.
                                            return@withContext kmlLayer
                                        } catch (retryEx: Exception) {
                                            // Closes the retry stream right away; the failure is
                                            // only logged, and attempt 3 then opens the file
                                            // again.
                                            lastInputStream?.close()
                                            TraceUtils.logE(
                                                "KmzFileManager",
                                                "Smaller buffer retry failed: ${retryEx.message}"
                                            )
                                        }
                                    }
                                }
                            }
                            // Reached only when no fallback returned; clearing the field leaves
                            // the finally block nothing to close for this attempt.
                            lastInputStream = null
                        } finally {
                            // Close the stream of this attempt on return or failure
                            lastInputStream?.close()
                        }
                    }

                    // All attempts failed
                    if (lastException != null) {
                        // Matches text in the exception's class name and message, and the first match
                        // wins. "SAXParseException" also contains "parse", so it must stay above
                        // the generic "parse" and "xml" checks.
                        val finalErrorMessage = when {
                            // toString gives the class name, often fully qualified, followed by
                            // the message, so each check can match on either part.
                            lastException.toString().contains(
                                "SAXParseException",
                                ignoreCase = true
                            ) == true -> "The KMZ file contains invalid XML structure. This may be due to malformed KML content."

                            lastException.toString().contains(
                                "MalformedURLException",
                                ignoreCase = true
                            ) == true -> "The KMZ file contains invalid URLs or references."

                            lastException.toString().contains(
                                "FileNotFoundException",
                                ignoreCase = true
                            ) == true -> "Required files are missing from the KMZ archive."

                            lastException.toString().contains(
                                "ZipException",
                                ignoreCase = true
                            ) == true -> "The KMZ file is corrupted or not a valid ZIP archive."

                            // Example: "java.io.IOException: cannot parse" misses every check
                            // above this one and lands here, never reaching the later "parse"
                            // branch.
                            lastException.toString().contains("IOException", ignoreCase = true) == true -> "IO error occurred while reading the KMZ file."
                            lastException.toString().contains(
                                "OutOfMemoryError",
                                ignoreCase = true
                            ) == true -> "Not enough memory to process the KMZ file."

                            lastException.toString().contains(
                                "SecurityException",
                                ignoreCase = true
                            ) == true -> "Permission denied while accessing the KMZ file."

                            lastException.toString().contains(
                                "IllegalArgumentException",
                                ignoreCase = true
                            ) == true -> "The KMZ file format is not supported or contains invalid data."

                            lastException.toString().contains(
                                "NullPointerException",
                                ignoreCase = true
                            ) == true -> "Internal error occurred while processing the KMZ file."

                            // Catch-all text checks: any remaining exception whose name or message
                            // contains "parse" or "xml", in any letter case, ends here.
                            lastException.toString().contains("parse", ignoreCase = true) == true -> "Failed to parse the KML content in the KMZ file."
                            lastException.toString().contains("xml", ignoreCase = true) == true -> "The KML content contains malformed XML."
                            else -> "Failed to load KMZ file after multiple attempts. Original error: ${lastException.message}"
                        }

                        // The outer catch logs this failure a second time, because the thrown
                        // exception passes through it.
                        TraceUtils.logE(
                            "KmzFileManager",
                            "All attempts failed. Final error: $finalErrorMessage"
                        )
                        // The last attempt's exception is kept as the cause, so its type and stack
                        // trace stay reachable behind the readable message.
                        throw Exception(finalErrorMessage, lastException)
                    } else {
                        throw Exception("Failed to create KML layer after all attempts")
                    }
                }
            } else {
                // A missing or zero-length file fails before any stream is opened, and the outer
                // catch still logs it.
                throw Exception("KMZ file does not exist or is empty")
            }
        } ?: throw Exception("GoogleMap object is null")
    } catch (e: CancellationException) {
        // Rethrow so coroutine cancellation propagates.
        throw e
    } catch (e: Exception) {
        // Cancellation is taken by the catch above, so only real failures get here: the null map,
        // the empty file, validation errors and the mapped exception from withContext.
        TraceUtils.logE(
            "KmzFileManager",
            "Exception in loadKmzFile: ${e.javaClass.simpleName} - ${e.message}"
        )
        TraceUtils.logException(e)
        // Rethrown unchanged, so callers see the same exception with its cause chain.
        throw e
    }
