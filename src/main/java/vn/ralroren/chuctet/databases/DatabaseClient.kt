package vn.ralroren.chuctet.databases

import android.content.Context

class DatabaseClient(var mCtx: Context) {

    private var ct: Context = mCtx

    companion object {
        /**
         * Must be assigned before its first read, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        lateinit var roomDb: LixiRoomDatabase
    }
}
