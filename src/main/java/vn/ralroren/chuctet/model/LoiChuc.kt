package vn.ralroren.chuctet.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null idLoiChuc lets Room assign the key, and loiChuc is stored in column loiChuc.
 */
@Entity(tableName = "LoiChuc")
data class LoiChuc(
    @PrimaryKey(autoGenerate = true)
    var idLoiChuc: Int?,
    @ColumnInfo(name = "loiChuc")
    var loiChuc: String)
