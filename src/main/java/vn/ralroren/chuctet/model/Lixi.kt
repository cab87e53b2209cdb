package vn.ralroren.chuctet.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null idLixi lets Room assign the key, and name is stored in column image_id.
 */
@Entity(tableName = "tbl_lixi")
data class Lixi (
    @PrimaryKey(autoGenerate = true)
    var idLixi: Int?,
    @ColumnInfo(name = "image_id")
    var name: String)
