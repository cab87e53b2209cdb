package vn.ralroren.chuctet.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import vn.ralroren.chuctet.model.LoiChuc

@Dao
interface LoiChucDao {
    /**
     * Returns the whole table unordered, and observers get a fresh list after each change to
     * LoiChuc.
     */
    @Query("select * from LoiChuc")
    fun getAllLoiChuc(): LiveData<List<LoiChuc>>
}
