package vn.ralroren.chuctet.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null idLoiChuc lets Room assign the key, and loiChuc is stored in column quotes.
 */
@Entity(tableName = "tbl_loi_chuc")
data class LoiChuc(
    @PrimaryKey(autoGenerate = true)
    var idLoiChuc: Int?,
    @ColumnInfo(name = "quotes")
    var loiChuc: String)
