/*
 * Shows TransacationDataModel rows in a RecyclerView by binding each one to a data-binding item
 * layout. In each row the balance is signed and coloured by direction, and the date is
 * reformatted. The adapter holds the caller's list by reference; addData swaps in a new list and
 * redraws every row. Row clicks go to a listener that must be registered through
 * setOnItemClickListener before any row is tapped.
 */
package com.belrania.loyalty.ui.transactions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrania.loyalty.R
import com.belrania.loyalty.databinding.ItemTransacationListBinding
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.ui.transactions.model.TransacationDataModel
import com.belrania.loyalty.utility.Utils

class TransacationListAdapter(
    mContext: Context,
    arrayList: ArrayList<TransacationDataModel>,
    private val activity: HomeActivity
) : RecyclerView.Adapter<TransacationListAdapter.ViewHolder>() {

    private var context: Context? = null
    /**
     * Holds the same list object that was passed in, not a copy, so changes the caller makes
     * appear after the next notify call.
     */
    private var itemList: ArrayList<TransacationDataModel>? = null
    private var onItemClickListener: OnItemClickListener? = null

    init {
        context = mContext
        itemList = arrayList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transacation_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = itemList!![position]
        holder.bind(model, position)
    }

    override fun getItemCount(): Int {
        return itemList!!.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * notifyDataSetChanged rebinds every visible row without item animations, whatever actually
     * changed.
     */
    fun addData(list: ArrayList<TransacationDataModel>) {
        itemList=list
        this.notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: ItemTransacationListBinding? = null

        init {
            // Returns null if the item layout is not a data-binding layout, which would make bind
            // fail on its first line.
            binding = DataBindingUtil.bind(itemView)
        }

        fun bind(model: TransacationDataModel, position: Int) {
            binding!!.transacationDataModel = model
            itemView.tag = model

            val balance = model.balance
            // Example: a balance of 150 shows "+ 150 ₽" in the credit colour, while -40 shows "-40
            // ₽" and 0 shows "0 ₽", both in the debit colour.
            if (balance!!.toInt() > 0) {
                binding!!.tvBalance.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.transcation_price_color
                    )
                )
                binding!!.tvBalance.text = "+ " + model.balance + " ₽"
            } else {
                binding!!.tvBalance.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.transcation_deb_price_color
                    )
                )
                binding!!.tvBalance.text = model.balance + " ₽"
            }
            // A null datetime reaches the parser as the text "null".
            binding!!.tvDateTime
                .text = Utils.parseDateToddMMyyyy(model.datetime.toString())
            binding!!.tvTitle
                .text = model.type


            // The listener is read at click time, so one registered after binding still receives
            // clicks; with none registered, a tap throws NullPointerException.
            itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(model)
                } else {
                    throw NullPointerException()
                }
            }


        }
    }


    interface OnItemClickListener {
        fun onItemClick(model: TransacationDataModel)
    }
}
