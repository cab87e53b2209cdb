/*
 * Passes the DAO queries through unchanged, giving callers the Room LiveData lists of both tables
 * from the database it was given.
 */
package vn.ralroren.chuctet.repository

import androidx.lifecycle.LiveData
import vn.ralroren.chuctet.databases.LixiRoomDatabase
import vn.ralroren.chuctet.model.Lixi
import vn.ralroren.chuctet.model.LoiChuc

class LixiRepo(var db: LixiRoomDatabase) {
    fun getAllLixi(): LiveData<List<Lixi>> {
        return db.lixiDao().getAllLixis()
    }

    fun getAllLoiChuc(): LiveData<List<LoiChuc>> {
        return db.loiChucDao().getAllLoiChuc()
    }
}
