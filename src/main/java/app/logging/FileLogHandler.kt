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
class FileLogHandler(threshold: Int, logFileConfig: SessionInfo) : AbstractTask(threshold, true) {

    /**
     * Counts bytes in the current file; reset to zero whenever the stream is closed.
     */
    private var bytesWritten = 0L

    /**
     * 文件输出流
     */
    var stream: FileOutputStream? = null

    private var config: SessionInfo? = logFileConfig

    private fun initQueue() {
        val file_length_limit = hasNoSizeLimit()
        if (file_length_limit == true) {
            return
        }
        // the queue is created but not kept
        ConcurrentLinkedQueue<String>()
    }

    override fun onEvent(s: String?, logBean: LogBean) {

        if (stopped.get()) return

        // Skips writing only when logging is enabled and the size limit is below one.
        if (isEnabled() != true || hasNoSizeLimit() != true) {

            val bytes = s?.toByteArray(Charsets.UTF_8)
            val bytesToWriteSize = bytes?.size
            if (isEnabled() == true) {
                try {
                    // A roll whose new file failed to open left no stream; it is opened again here.
                    if (stream == null) openOrRollFile()
                    stream!!.write(bytes!!)

                    // Counts encoded UTF-8 bytes, not characters: "日志" adds 6.
                    bytesWritten += bytesToWriteSize!!

                    // Checked after the write, so a file can exceed the limit by up to one
                    // message.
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
            val path = StringBuilder().append(config!!.name).append(File.separator).append(config!!.url)
            file = File(path.toString())

            file.exists()

            // A full file gets a fresh name and its stream is closed, so the append below opens
            // the new file.
            if (isFull()) {
                // file size over
                config!!.url = LoggerHelper.getNewLogFileName()
                file = File(StringBuilder().append(config!!.name).append(File.separator).append(config!!.url).toString())
                closeStream()
            } else {
                // Resumes counting from the existing file length so appends across restarts still
                // respect the limit.
                bytesWritten = file.length()
            }

            if (stream == null) {
                stream = FileOutputStream(file, true)
            }
        }
    }

    private fun ensureDirectory() {
        if (isEnabled() != true) return

        val dirFile = File(config!!.name)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
    }

    private fun isFull(): Boolean {
        val lengthLimit:Long? = config?.timestamp
        // The limit is read from timestamp; a null config throws here.
        return bytesWritten >= lengthLimit!!
    }

    private fun isEnabled(): Boolean? {
        return config?.active
    }

    private fun hasNoSizeLimit(): Boolean? {
        // Null when there is no config, which callers treat as not true.
        return config?.let { it.timestamp < 1 }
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

    /**
     * Directory must exist before the file stream is opened.
     */
    init {
        ensureDirectory()
        openOrRollFile()
        initQueue()
    }
}
