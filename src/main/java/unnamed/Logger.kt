package unnamed

import timber.log.Timber

/**
 * The app's logging facade as its Kotlin files call it (`Logger.w`, `Logger.error`, ...): each call
 * goes to Timber with the same format string and arguments.
 */
object Logger {
    @JvmStatic
    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun w(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    @JvmStatic
    fun e(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun logError(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warnFormat(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
}
