/*
 * Holds one process-wide Context; both getters return it and throw until it is assigned.
 */
package app.context

import android.content.Context

object AppContextHolder {
    lateinit var appContext: Context

    fun getContext(): Context = appContext

    fun appContext(): Context = appContext
}
