/*
 * Queues log records from any thread and delivers them on one background thread to registered
 * handlers. log() enqueues, addHandler starts the thread the first time a handler is added, and
 * the thread polls and calls each handler whose threshold the priority reaches. Once state leaves
 * DISPATCHING, the loop ends and every handler is stopped.
 */
package app.logging

import android.os.Process
import com.nordarix.ilog.Logger
import com.nordarix.ilog.LoggerHelper
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class LogManager(maxQueued: Int) {

    /**
     * log() accepts while the count is at most this, so with 100 the 101st pending record is still
     * taken and the 102nd is dropped.
     */
    private var maxQueued = maxQueued
    var defaultHandler: LeveledLogHandler? = null
    private val handlers: CopyOnWriteArrayList<BaseLogHandler> = CopyOnWriteArrayList<BaseLogHandler>()
    private val pending: Queue<LogBean> = ConcurrentLinkedQueue()
    /**
     * Raised in log() before the offer and lowered after each poll, so it never drops below zero.
     */
    private val queuedCount = AtomicInteger(0)

    val state = AtomicInteger(DISPATCHING_REVERTED)

    private var dispatchThread: DispatchThread? = null

    inner class DispatchThread : Thread() {
        
        override fun run() {
            while (this@LogManager.state.get() == DISPATCHING) {
                var continueFlag = false

                val bean = pending.poll()
                if (bean == null) {
                    try {
                        sleep(10)
                    } catch (e: InterruptedException) {
                        Logger.warn("TreeManager", e)
                        currentThread().interrupt()
                    }
                    continueFlag = true
                }

                if (continueFlag) {
                    continue
                }

                queuedCount.decrementAndGet()

                if (bean == null) {
                    continue
                }

                // the message is composed once and shared by all enabled handlers
                var msg: String? = null
                // CopyOnWriteArrayList iterates a snapshot, so a handler added during this pass
                // first receives the next record.
                handlers.forEach { handlerEntity ->
                    if (handlerEntity.enabled == false) {
                        if (handlerEntity.reachedThreshold(bean.priority)) {
                            //log传null，代表禁用。
                            handlerEntity.onEvent(null, bean)
                        }
                    } else {
                        // If no handler is enabled, compoundMsg is never called.
                        if (msg == null) {
                            msg = LoggerHelper.compoundMsg(bean)
                        }
                        if (handlerEntity.reachedThreshold(bean.priority)) {
                            handlerEntity.onEvent(msg, bean)
                        }
                    }
                }

            }

            // revert dispatching thread.
            this@LogManager.state.set(DISPATCHING_REVERTED)
            if (handlers.isNotEmpty()) {
                handlers.forEach {
                    it.stop()
                }
            }
        }
    }

    fun addHandler(handler: BaseLogHandler): Boolean {
        // Leveled handlers only replace defaultHandler; they never enter the list or start the
        // thread.
        if (handler is LeveledLogHandler) {
            defaultHandler = handler
            return true
        }
        val added = handlers.add(handler)
        if (handlers.isNotEmpty() && dispatchThread == null) {
            dispatchThread = DispatchThread()
            // Set before start so the loop's first check sees DISPATCHING; otherwise the thread
            // would exit at once and stop the handlers.
            state.set(DISPATCHING)
            dispatchThread?.start()
        }
        return added
    }

    init {
        initDefaultHandler()
    }

    private fun initDefaultHandler() {
        defaultHandler = LeveledLogHandler.AssertLogHandler.ASSERT
    }

    fun log(priority: Int, tag: String?, msg: String?, tr: Throwable?) {
        // Without a list handler every record is dropped; defaultHandler is not consulted.
        if (handlers.isEmpty()) {
            return
        } else if (queuedCount.get() > maxQueued) {
            return
        }
        val data = LogBean(System.currentTimeMillis(), priority, tag, msg, tr, Process.myPid())
        queuedCount.incrementAndGet()
        pending.offer(data)
    }

    companion object {
        private const val DISPATCHING = 0
        private const val DISPATCHING_REVERTED = -2
    }
}
