/*
 * Exposes Lixi and LoiChuc lists as LiveData from a LixiRepo built over the database. Call getLixi
 * or getLoiChuc before reading arrLiveLixi or arrLiveLoiChuc, because each lateinit field throws
 * until it is assigned.
 */
package vn.ralroren.chuctet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import vn.ralroren.chuctet.databases.LixiRoomDatabase
import vn.ralroren.chuctet.model.Lixi
import vn.ralroren.chuctet.model.LoiChuc
import vn.ralroren.chuctet.repository.LixiRepo

class LixViewModel: ViewModel{
    var roomdb: LixiRoomDatabase
    private val lixiRepo: LixiRepo
    lateinit var arrLiveLixi : LiveData<List<Lixi>>
    lateinit var arrLiveLoiChuc : LiveData<List<LoiChuc>>
    constructor(roomdb: LixiRoomDatabase) : super() {
        this.roomdb = roomdb
        this.lixiRepo = LixiRepo(roomdb)
    }

    fun getLixi(){
        arrLiveLixi = lixiRepo.getAllLixi()
    }
    fun getLoiChuc(){
        arrLiveLoiChuc = lixiRepo.getAllLoiChuc()
    }

}
