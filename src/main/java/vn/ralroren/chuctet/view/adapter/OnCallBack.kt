/*
 * Receives the item index of the tapped half from LixiAdapter.
 */
package vn.ralroren.chuctet.view.adapter

interface OnCallBack{
    fun onClickItem(position: Int)
}
