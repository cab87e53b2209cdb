/*
 * Looks up drawable resources by name at run time, so callers can build names from data.
 */
package vn.ralroren.chuctet.utils

import android.content.Context

object Utils {
    /**
     * Returns the id of the drawable called name in the app's package, or 0 when there is none.
     */
    fun getImageID(context: Context, name: String): Int {
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
