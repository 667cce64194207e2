/*
 * Callback that reports whether a log export succeeded, with the exported Uri if there is one.
 */
package com.nordarix.ilog

import android.net.Uri

interface ILogExportListener {
  fun onLogExportComplete(success: Boolean, uri: Uri?)
}
