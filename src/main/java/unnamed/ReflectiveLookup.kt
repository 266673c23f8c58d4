/*
 * Packs many no-argument providers into one function class, selected by the id given at
 * construction, and the companion exposes one shared instance per id. Ids 0 to 3 return what
 * noLocalProvidedFor builds for a named local, ids 5 to 12 return constants or new objects, and
 * ids 13 to 19 look up hidden window classes, fields and the window manager instance by
 * reflection. Id 4 replaces the window manager's view list and returns a tracker. Ids from 20 up
 * return the system tooltip title.
 */
package unnamed

import android.content.res.Resources
import android.graphics.PathMeasure
import android.os.Build
import android.util.Log
import android.view.View
import androidx.appcompat.view.WindowCallbackWrapper
import java.util.ArrayList

/**
 * Shared no-argument providers selected by [id]: errors for missing
 * composition locals, constant values, and reflective handles on window
 * internals (window manager views, window callback wrapper, decor view).
 */
class ReflectiveLookup(
    private val id: Int
) : () -> Any? {
    /**
     * Nothing is cached here, so each call repeats the work; ids 8 and 9 build a new object every
     * time.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> noLocalProvidedFor("LocalTextToolbar")
            1 -> noLocalProvidedFor("LocalUriHandler")
            2 -> noLocalProvidedFor("LocalViewConfiguration")
            3 -> noLocalProvidedFor("LocalWindowInfo")
            4 -> {
                // The tracker is returned even when the swap fails, so callers always get one.
                val tracker = RootViewsTracker()
                val swap = IndexedFunction(22, tracker)
                try {
                    val owner = WindowViewsHook.owner.value
                    if (owner != null) {
                        val field = WindowViewsHook.viewsField.value
                        if (field != null) {
                            @Suppress("UNCHECKED_CAST")
                            val views = field.get(owner) as ArrayList<View>
                            // Replaces the owner's view list with whatever swap returns for the
                            // current list.
                            field.set(owner, swap.invoke(views))
                        }
                    }
                } catch (t: Throwable) {
                    // Any reflection failure is logged and swallowed rather than thrown.
                    Log.w("WindowManagerSpy", t)
                }
                tracker
            }
            // Ids 5 to 12 are plain constants; 10 and 11 both give null.
            5 -> true
            6 -> false
            7 -> false
            8 -> SizedContainer(3)
            9 -> PathMeasureWrapper(PathMeasure())
            10 -> null
            11 -> null
            12 -> Unit
            13 -> {
                val clazz = WindowCallbackLookup.wrapperClass.value
                if (clazz != null) {
                    try {
                        // Made accessible so a private field can be read through it.
                        clazz.getDeclaredField("mWrapped").apply { isAccessible = true }
                    } catch (t: Throwable) {
                        null
                    }
                } else {
                    null
                }
            }
            14 -> {
                try {
                    // Tries the AndroidX class first, then the support-library name; null if
                    // neither loads.
                    WindowCallbackWrapper::class.java
                } catch (t: Throwable) {
                    try {
                        Class.forName("android.support.v7.view.WindowCallbackWrapper")
                    } catch (t1: Throwable) {
                        null
                    }
                }
            }
            15 -> {
                val cls = WindowViewsHook.windowManagerClass.value
                // Unlike other lookups, a missing field here throws instead of returning null.
                cls?.getDeclaredField("mViews")?.apply { isAccessible = true }
            }
            16 -> {
                try {
                    Class.forName("android.view.WindowManagerGlobal")
                } catch (t: Throwable) {
                    Log.w("WindowManagerSpy", t)
                    null
                }
            }
            17 -> {
                val cls = WindowViewsHook.windowManagerClass.value
                // Static method, so it is invoked with a null receiver.
                cls?.getMethod("getInstance")?.invoke(null)
            }
            18 -> {
                // Used only in the log message.
                val api = Build.VERSION.SDK_INT
                try {
                    Class.forName("com.android.internal.policy.DecorView")
                } catch (t: Throwable) {
                    Log.d(
                        "WindowSpy",
                        "Unexpected exception loading com.android.internal.policy.DecorView on API " + api,
                        t
                    )
                    null
                }
            }
            19 -> {
                val cls = DecorViewLookup.decorViewClass.value
                if (cls != null) {
                    val api = Build.VERSION.SDK_INT
                    try {
                        cls.getDeclaredField("mWindow").apply { isAccessible = true }
                    } catch (e: NoSuchFieldException) {
                        Log.d(
                            "WindowSpy", "Unexpected exception retrieving " + cls + "#mWindow on API " + api,
                            e
                        )
                        null
                    }
                } else {
                    null
                }
            }
            else -> {
                // getIdentifier returns 0 when the name is unknown; getString(0) then throws
                // NotFoundException and the label stays "Tooltip".
                val identifier = Resources.getSystem().getIdentifier("tooltip_popup_title", "string", "android")
                var label = "Tooltip"
                try {
                    label = Resources.getSystem().getString(identifier)
                } catch (e: Resources.NotFoundException) {
                }
                label
            }
        }
    }

    /**
     * One shared instance per id, so callers never build their own.
     */
    companion object {
        @JvmField
        val textToolbarMissing = ReflectiveLookup(0)

        @JvmField
        val uriHandlerMissing = ReflectiveLookup(1)

        @JvmField
        val viewConfigurationMissing = ReflectiveLookup(2)

        @JvmField
        val windowInfoMissing = ReflectiveLookup(3)

        @JvmField
        val rootViewsTracking = ReflectiveLookup(4)

        @JvmField
        val trueValue = ReflectiveLookup(5)

        @JvmField
        val falseValue = ReflectiveLookup(6)

        @JvmField
        val otherFalseValue = ReflectiveLookup(7)

        @JvmField
        val sizedContainerFactory = ReflectiveLookup(8)

        @JvmField
        val pathMeasureFactory = ReflectiveLookup(9)

        @JvmField
        val nullValue = ReflectiveLookup(10)

        @JvmField
        val otherNullValue = ReflectiveLookup(11)

        @JvmField
        val unitValue = ReflectiveLookup(12)

        @JvmField
        val wrappedFieldLookup = ReflectiveLookup(13)

        @JvmField
        val windowCallbackWrapperClassLookup = ReflectiveLookup(14)

        @JvmField
        val viewsFieldLookup = ReflectiveLookup(15)

        @JvmField
        val windowManagerGlobalClassLookup = ReflectiveLookup(16)

        @JvmField
        val windowManagerGlobalInstanceLookup = ReflectiveLookup(17)

        @JvmField
        val decorViewClassLookup = ReflectiveLookup(18)

        @JvmField
        val windowFieldLookup = ReflectiveLookup(19)

        @JvmField
        val tooltipLabel = ReflectiveLookup(20)
    }
}
