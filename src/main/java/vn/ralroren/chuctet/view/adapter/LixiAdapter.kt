/*
 * Binds a list of Lixi items into a RecyclerView that shows two items per row, with one adapter
 * position per item. Each even position fills a ViewHolder's left and right halves with items p
 * and p+1, and each odd position shrinks its row to zero height. Taps are passed to OnCallBack as
 * item indices.
 */
package vn.ralroren.chuctet.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import vn.ralroren.chuctet.R
import vn.ralroren.chuctet.model.Lixi
import vn.ralroren.chuctet.utils.Utils

class LixiAdapter : RecyclerView.Adapter<ViewHolder> {

    private var arrLixi: List<Lixi>
    private var context: Context
    private  var onEvent:OnCallBack

    constructor(arrLixi: List<Lixi>, context: Context, onEvent:OnCallBack) {
        this.arrLixi = arrLixi
        this.context = context
        this.onEvent = onEvent
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lixi, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrLixi.size
    }

    // Each even row shows two items side by side; odd rows are collapsed.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // For five items, rows 0, 2 and 4 show the pairs (0,1) and (2,3) and item 4 alone, since 4
        // is the last index.
        if (position % 2 == 0) {

            holder.tvTypeLeft.text = arrLixi[position].name
            holder.imvLixiLeft.setImageResource(
                Utils.getImageID(
                    context,
                    "bg_" + arrLixi[position].idLixi
                )
            )

            if (position < arrLixi.size - 1) {
                holder.tvTypeRight.text = arrLixi[position + 1].name
                holder.imvLixiRight.setImageResource(
                    Utils.getImageID(
                        context,
                        "bg_" + arrLixi[position + 1].idLixi
                    )
                )


                holder.rlRight.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // Reports the item index, not the row position.
                        onEvent.onClickItem(position + 1)
                    }

                })
            } else holder.rlRight.visibility = View.GONE

            holder.rlLeft.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    onEvent.onClickItem(position)
                }

            })
        } else {
            val lnParent: LinearLayout = holder.lnParent
            val layoutParams = lnParent.layoutParams
            // Reassigning layoutParams applies the zero height, so the row takes no space.
            layoutParams.height = 0
            lnParent.layoutParams = layoutParams
        }

    }

    override fun getItemViewType(position: Int): Int {

        // A distinct view type for each position keeps a holder from being reused at another
        // position, so a collapsed row or a hidden right half stays where it was set.
        return position
    }
}
