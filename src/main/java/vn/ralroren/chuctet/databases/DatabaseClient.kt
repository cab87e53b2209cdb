/*
 * Keeps one LixiRoomDatabase reference in a companion lateinit field that all instances share.
 */
package vn.ralroren.chuctet.databases

import android.content.Context

class DatabaseClient(var mCtx: Context) {

    companion object {
        lateinit var roomDb: LixiRoomDatabase
    }
}
