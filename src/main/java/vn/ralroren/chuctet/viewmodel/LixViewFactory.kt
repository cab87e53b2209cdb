/*
 * Creates a LixViewModel over the given LixiRoomDatabase and casts it to whatever class is
 * requested, since modelClass is not checked.
 */
package vn.ralroren.chuctet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import vn.ralroren.chuctet.databases.LixiRoomDatabase

class LixViewFactory: ViewModelProvider.Factory{
    private var db: LixiRoomDatabase

    constructor(db: LixiRoomDatabase) : super() {
        this.db = db
    }

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LixViewModel(db) as T
    }
}
