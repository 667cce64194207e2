/*
 * Static logging facade that prefixes each message with its caller's file and line. It echoes the
 * message to logcat when the default handler's threshold allows, and always forwards it to the
 * LogManager. Until init runs, and after release, every call does nothing.
 */
package com.nordarix.ilog

import android.util.Log
import app.logging.BaseLogHandler
import app.logging.LogManager

class Logger {
  companion object {
    val VERBOSE = Log.VERBOSE
    val DEBUG = Log.DEBUG
    val INFO = Log.INFO
    val WARN = Log.WARN
    val ERROR = Log.ERROR
    val ASSERT = Log.ASSERT

    /**
     * The single shared manager; while it is null, logging is off.
     */
    private var treeManager: LogManager? = null

    /**
     * 添加自定义的LogTask
     */
    fun init(maxLogCountInQueue: Int, vararg logTrees: BaseLogHandler) {
      // Only the first init takes effect, and later calls are ignored along with their handlers
      // until release clears the manager.
      if (treeManager == null) {
        treeManager = LogManager(maxLogCountInQueue)
        treeManager?.apply {
          logTrees.forEach { handler ->
            addHandler(handler)
          }
        }
      }
    }

    /**
     * 进行日志打印
     * @param priority 优先级
     * @param msg 日志内容
     */
    fun println(priority: Int, tag: String?, msg: String?) {
      treeManager?.let {
        // The fixed depth 6 selects the calling frame, giving for example "(Main.kt:42): hello";
        // adding another call layer in between would report a different frame.
        val format = Thread.currentThread().stackTrace[6].run {
          "($fileName:$lineNumber): $msg"
        }
        it.defaultHandler?.let { handler ->
          if (priority >= handler.threshold) {
            Log.println(priority, tag, "$format\n")
          }
        }
        it.log(priority, tag, format, null)
      }
    }

    fun release() {
      treeManager?.apply {
        // Sets the manager's state to -1 and drops it, so later log calls are ignored until init
        // is called again.
        state.set(-1)
      }
      treeManager = null
    }

    fun println(priority: Int, tag: String?, msg: String?, tr: Throwable?) {
      treeManager?.let {
        val format = Thread.currentThread().stackTrace[6].run {
          "($fileName:$lineNumber): $msg"
        }
        it.defaultHandler?.let { handler ->
          if (priority >= handler.threshold) {
            // Only the logcat copy gets the stack trace text appended, while the manager receives
            // the Throwable as a separate argument.
            Log.println(
              priority, tag, format + '\n' + LoggerHelper.getStackTraceString(tr)
            )
          }
        }
        it.log(priority, tag, format, tr)
      }
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
      println(DEBUG, tag, msg)
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?, tr: Throwable?) {
      println(DEBUG, tag, msg, tr)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
      println(ERROR, tag, msg)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?, tr: Throwable?) {
      println(ERROR, tag, msg, tr)
    }

    @JvmStatic
    fun error(tag: String?, tr: Throwable?) {
      println(ERROR, tag, null, tr)
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
      println(INFO, tag, msg)
    }

    @JvmStatic
    fun info(tag: String?, msg: String?, tr: Throwable?) {
      println(INFO, tag, msg, tr)
    }

    @JvmStatic
    fun verbose(tag: String?, msg: String?) {
      println(VERBOSE, tag, msg)
    }

    @JvmStatic
    fun verbose(tag: String?, msg: String?, tr: Throwable?) {
      println(VERBOSE, tag, msg, tr)
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
      println(WARN, tag, msg)
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?, tr: Throwable?) {
      println(WARN, tag, msg, tr)
    }

    @JvmStatic
    fun warn(tag: String?, tr: Throwable?) {
      println(WARN, tag, "", tr)
    }
  }
}
