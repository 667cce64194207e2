/*
 * Handlers of this type reject onEvent; LogManager keeps one as its default handler instead of
 * queuing records to it.
 */
package app.logging

import com.nordarix.ilog.Logger

open class LeveledLogHandler(threshold: Int, enabled: Boolean = false) : BaseLogHandler(threshold, enabled) {

    class AssertLogHandler(level: Int) : LeveledLogHandler(level) {

        companion object {
            /**
             * One shared instance, created when AssertLogHandler is first loaded.
             */
            val ASSERT = AssertLogHandler(Logger.ASSERT)
        }

    }

    override fun onEvent(s: String?, logBean: LogBean) {
        throw java.lang.UnsupportedOperationException("call handleMsg(int, String, String, Throwable) instead!!")
    }

}
