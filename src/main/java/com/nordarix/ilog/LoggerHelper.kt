package com.nordarix.ilog

import android.content.Context
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.logging.FileDeleter
import app.logging.FileLogHandler
import app.logging.LogBean
import app.logging.LogFileConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Sets up the file logger and names, formats and cleans its files.
 */
object LoggerHelper {

    /** A log file is rolled over once it holds this many bytes. */
    private const val MAX_FILE_BYTES = 2L * 1024 * 1024

    /** Lines beyond this many waiting in the queue are dropped. */
    private const val MAX_QUEUED = 1000

    /** Log files older than this are deleted by [deleteOldLog]. */
    private const val KEEP_DAYS = 7L

    @JvmStatic
    fun initLogger(context: Context, enabled: Boolean) {
        val info = LogFileConfig()
        info.logDir = getLogPath(context)
        // Each init starts a new file; fields run from year down to millisecond, so the names sort
        // by start time.
        info.fileName = getNewLogFileName()
        info.maxFileBytes = MAX_FILE_BYTES
        info.enabled = enabled
        // VERBOSE lets the handler take every level.
        Logger.init(MAX_QUEUED, FileLogHandler(Logger.VERBOSE, info))
        // LogCleanWorker runs now and then once a day; the schedule is kept across app starts.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "logClean", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(LogCleanWorker::class.java, 1, TimeUnit.DAYS).build()
        )
    }

    @JvmStatic
    fun getLogPath(context: Context): String {
        // Export and cleanup both rebuild the folder from this path, so all three must agree.
        return File(context.filesDir, "log").absolutePath
    }

    @JvmStatic
    fun getNewLogFileName(): String {
        // Locale.US keeps the digits ASCII whatever the device language is.
        return "v2x_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".log"
    }

    @JvmStatic
    fun compoundMsg(bean: LogBean): String {
        // Gives lines such as "<time> 4312 W/Net: timeout", each ending in a newline.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(bean.time))
        val line = StringBuilder().append(time).append(' ').append(bean.pid).append(' ')
            .append(levelName(bean.priority)).append('/').append(bean.tag).append(": ").append(bean.msg)
        // The stack trace follows on its own lines under the message.
        if (bean.tr != null) {
            line.append('\n').append(getStackTraceString(bean.tr))
        }
        return line.append('\n').toString()
    }

    @JvmStatic
    fun getStackTraceString(tr: Throwable?): String {
        // Android's helper returns an empty string for null and for a chain that holds an
        // UnknownHostException.
        return Log.getStackTraceString(tr)
    }

    @JvmStatic
    fun deleteOldLog(context: Context) {
        // KEEP_DAYS is a Long, so this is Long math: 7 * 86,400,000 = 604,800,000 ms, with no Int
        // overflow.
        val oldest = System.currentTimeMillis() - KEEP_DAYS * 24 * 60 * 60 * 1000
        // listFiles() is null when the folder is missing, and then nothing is deleted; a subfolder
        // is judged by its own date and removed whole.
        File(getLogPath(context)).listFiles()?.forEach { file ->
            if (file.lastModified() < oldest) {
                FileDeleter.deleteRecursively(file)
            }
        }
    }

    /**
     * Any other priority, Log.ASSERT included, is written as "A".
     */
    private fun levelName(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> "A"
    }
}
