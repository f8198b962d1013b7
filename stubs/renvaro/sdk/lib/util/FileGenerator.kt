package renvaro.sdk.lib.util

import android.content.Context
import java.io.File

/**
 * Stand-in for the insurance partner SDK's file generator (the SDK is not served). The device-test
 * result screen prepares it and, when a test failed, has it write a record stamped with the time;
 * the partner's time server is not to be had, so the device's clock gives the time.
 */
class FileGenerator(private val context: Context) {
    private lateinit var folder: File

    fun Initialize() {
        folder = File(context.filesDir, "renvaro")
        folder.mkdirs()
    }

    fun initSNTPForGenerate() {
        val time = System.currentTimeMillis()
        File(folder, "hasil_test_$time.txt").writeText("$time\n")
    }
}
