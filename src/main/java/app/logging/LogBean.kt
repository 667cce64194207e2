package app.logging

/**
 * One log line as queued for the handlers.
 */
data class LogBean(
    val time: Long,
    val priority: Int,
    val tag: String?,
    val msg: String?,
    val tr: Throwable?,
    val pid: Int,
)
