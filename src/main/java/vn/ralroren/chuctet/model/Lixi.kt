package vn.ralroren.chuctet.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null idLixi lets Room assign the key, and name is stored in column name.
 */
@Entity(tableName = "Lixi")
data class Lixi (
    @PrimaryKey(autoGenerate = true)
    var idLixi: Int?,
    @ColumnInfo(name = "name")
    var name: String)
