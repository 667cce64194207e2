/*
 * Appends UTF-8 log text to logDir/fileName and rolls to a newly named file once maxFileBytes have
 * been written. onEvent writes and counts bytes, and openOrRollFile opens the file or, when the
 * count is at the limit, switches config.fileName and reopens. The stream and the count are shared
 * state: closeStream clears both, so a rolled file starts at zero.
 */
package app.logging

import android.util.Log
import com.nordarix.ilog.LoggerHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 文件日志记录。
 *
 *
 * 将日志写入文件。
 */
class FileLogHandler(threshold: Int, logFileConfig: LogFileConfig) : BaseLogHandler(threshold, true) {

    /**
     * Bytes in the current file, including what it held when opened; isFull compares it with
     * maxFileBytes.
     */
    private var bytesWritten = 0L

    /**
     * 文件输出流
     */
    var stream: FileOutputStream? = null

    private var config: LogFileConfig? = logFileConfig

    private fun initQueue() {
        val noSizeLimit = hasNoSizeLimit()
        if (noSizeLimit == true) {
            return
        }
        // the queue is created but not kept
        ConcurrentLinkedQueue<String>()
    }

    override fun onEvent(s: String?, logBean: LogBean) {

        if (stopped.get()) return

        // Together with the check below, text is written only when enabled is true and
        // maxFileBytes is at least 1; with maxFileBytes = 0 nothing is written.
        if (isEnabled() != true || hasNoSizeLimit() != true) {

            val bytes = s?.toByteArray(Charsets.UTF_8)
            val bytesToWriteSize = bytes?.size
            if (isEnabled() == true) {
                try {
                    // A roll whose new file failed to open left no stream; it is opened again here.
                    if (stream == null) openOrRollFile()
                    // A null s leaves bytes null, so this throws and the catch below prints the
                    // trace; nothing is written.
                    stream!!.write(bytes!!)

                    bytesWritten += bytesToWriteSize!!

                    // The check follows the write, so a file can pass the limit by one message:
                    // with limit 1000 and 990 written, a 20-byte message leaves 1010 and then
                    // rolls.
                    if (isFull()) {
                        openOrRollFile()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }

    private fun openOrRollFile() {
        if (isEnabled() != true) return

        var file: File? = null;
        if (config != null) {
            val path = StringBuilder().append(config!!.logDir).append(File.separator).append(config!!.fileName)
            file = File(path.toString())

            file.exists()

            // On a roll, the new name is written back to config for later opens, and closeStream
            // nulls the stream so it is reopened below.
            if (isFull()) {
                // file size over
                config!!.fileName = LoggerHelper.getNewLogFileName()
                file = File(StringBuilder().append(config!!.logDir).append(File.separator).append(config!!.fileName).toString())
                closeStream()
            } else {
                // Appending to an existing file counts its current length toward the limit.
                bytesWritten = file.length()
            }

            if (stream == null) {
                stream = FileOutputStream(file, true)
            }
        }
    }

    private fun ensureDirectory() {
        if (isEnabled() != true) return

        val dirFile = File(config!!.logDir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
    }

    private fun isFull(): Boolean {
        val lengthLimit:Long? = config?.maxFileBytes
        // The limit is read from maxFileBytes; a null config throws here.
        return bytesWritten >= lengthLimit!!
    }

    private fun isEnabled(): Boolean? {
        return config?.enabled
    }

    private fun hasNoSizeLimit(): Boolean? {
        return config?.let { it.maxFileBytes < 1 }
    }

    override fun stop() {
        stopped.set(true)
        closeStream()
    }

    private fun closeStream() {
        try {
            stream?.flush()
            stream?.close()
        } catch (e: IOException) {
            Log.e("logger", "closeAndSetMsgStreamNull IOException:" + e.stackTrace)
        } finally {
            stream = null
            bytesWritten = 0
        }
    }

    init {
        ensureDirectory()
        openOrRollFile()
        initQueue()
    }
}
