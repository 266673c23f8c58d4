/*
 * Finds a view's Window by reflection: if the root view is an instance of the looked-up class, its
 * root field is read and cast to Window; otherwise null.
 */
package unnamed

import android.view.View
import android.view.Window

object ViewWindowFinder {
    init {
        lazy(LazyThreadSafetyMode.NONE, WindowLookupInitializer)
    }

    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun findWindow(view: View): Window? {
        val root = view.rootView
        val wmgClass = ReflectiveLookup.windowManagerGlobalLookup.value
        if (wmgClass != null && wmgClass.isInstance(root)) {
            val field = ReflectiveLookup.rootFieldLookup.value
            if (field != null) return field.get(root) as Window
        }
        return null
    }
}
