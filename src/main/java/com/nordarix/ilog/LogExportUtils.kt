package com.nordarix.ilog

import android.app.Activity
import android.content.Intent
import app.logging.ZipUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipOutputStream

/**
 * Exports the current logs: the log folder is zipped into v2xLog.zip beside it, then the user
 * picks where a copy of the zip is saved. The listener hears how the export went.
 */
object LogExportUtils {

    /**
     * Results with any other request code are ignored by onExportCurLog.
     */
    private const val REQUEST_EXPORT = 1001

    private const val ZIP_NAME = "v2xLog.zip"

    /** Waits for the result of the save dialog. */
    private var listener: ILogExportListener? = null

    @JvmStatic
    fun exportCurLog(activity: Activity, listener: ILogExportListener) {
        val logDir = File(LoggerHelper.getLogPath(activity))
        // The zip sits beside the log folder rather than in it, so it is never packed into itself.
        val zip = File(logDir.parentFile, ZIP_NAME)
        // an earlier export is never sent for the current one
        zip.delete()
        // list() gives null for a missing folder; missing and empty both end the export with false
        // and no uri, and no dialog opens.
        if (logDir.list().isNullOrEmpty()) {
            listener.onLogExportComplete(false, null)
            return
        }
        ZipOutputStream(FileOutputStream(zip)).use {
            ZipUtil.addToZip(logDir.parent + File.separator, logDir.name, it)
        }
        // Kept only once the zip is written, so a result can only be handled for an export that
        // built one.
        this.listener = listener
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/zip")
            .putExtra(Intent.EXTRA_TITLE, ZIP_NAME)
        activity.startActivityForResult(intent, REQUEST_EXPORT)
    }

    /**
     * Saves the zip where the user chose; called from the activity's onActivityResult.
     */
    @JvmStatic
    fun onExportCurLog(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        val listener = listener
        // Clearing the listener first means a second result for the same export is ignored.
        if (requestCode != REQUEST_EXPORT || listener == null) return
        this.listener = null
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) {
            listener.onLogExportComplete(false, null)
            return
        }
        val zip = File(File(LoggerHelper.getLogPath(activity)).parentFile, ZIP_NAME)
        try {
            activity.contentResolver.openOutputStream(uri)!!.use { out ->
                zip.inputStream().use { it.copyTo(out) }
            }
        } catch (e: IOException) {
            Logger.error("LogExportUtils", "saving the log zip failed", e)
            // The chosen uri is still passed on failure.
            listener.onLogExportComplete(false, uri)
            return
        }
        listener.onLogExportComplete(true, uri)
    }
}
