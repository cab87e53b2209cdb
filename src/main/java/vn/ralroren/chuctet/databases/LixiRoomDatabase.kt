/*
 * Declares the Room schema with two tables, Lixi and LoiChuc, at version 1, and exposes one DAO
 * for each; Room generates the implementation.
 */
package vn.ralroren.chuctet.databases

import androidx.room.Database
import androidx.room.RoomDatabase
import vn.ralroren.chuctet.dao.LixiDao
import vn.ralroren.chuctet.dao.LoiChucDao
import vn.ralroren.chuctet.model.Lixi
import vn.ralroren.chuctet.model.LoiChuc

@Database(entities = [Lixi::class, LoiChuc::class], version = 1)
abstract class LixiRoomDatabase : RoomDatabase()  {
    abstract fun lixiDao(): LixiDao
    abstract fun loiChucDao(): LoiChucDao
}
