/*
 * WorkManager job that deletes old log files through LoggerHelper.deleteOldLog and returns success
 * without checking the outcome of the deletion.
 */
package com.nordarix.ilog

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * @description: 清理日志文件的 Worker
 */
class LogCleanWorker(
  appContext: Context,
  workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
  override fun doWork(): Result {
    LoggerHelper.deleteOldLog(applicationContext)
    return Result.success()
  }
}
