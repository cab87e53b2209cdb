package vn.ralroren.chuctet.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import vn.ralroren.chuctet.model.Lixi

@Dao
interface LixiDao {
    /**
     * Returns every row with no filter or order, and Room re-emits the list whenever Lixi
     * changes.
     */
    @Query("select * from Lixi")
    fun getAllLixis(): LiveData<List<Lixi>>
}
