/*
 * Holds the views of one item_lixi row, looked up once in the constructor: an image and a name for
 * each of the left and right halves, their clickable containers and the outer LinearLayout.
 * LixiAdapter fills both halves, sets click listeners on rlLeft and rlRight, and sets lnParent's
 * height to 0 on odd rows.
 */
package vn.ralroren.chuctet.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.ralroren.chuctet.R

class ViewHolder : RecyclerView.ViewHolder {
    var imvLixiLeft: ImageView
    var tvTypeLeft: TextView
    var imvLixiRight: ImageView
    var tvTypeRight: TextView
    var rlLeft: RelativeLayout
    var rlRight: RelativeLayout
    var lnParent: LinearLayout

    constructor(itemView: View) : super(itemView) {
        imvLixiLeft = itemView.findViewById(R.id.imvLixiLeft)
        tvTypeLeft = itemView.findViewById(R.id.tvTypeLeft)
        imvLixiRight = itemView.findViewById(R.id.imvLixiRight)
        tvTypeRight = itemView.findViewById(R.id.tvTypeRight)
        rlLeft = itemView.findViewById(R.id.rlLeft)
        rlRight = itemView.findViewById(R.id.rlRight)
        lnParent = itemView.findViewById(R.id.lnParent)

    }
}
