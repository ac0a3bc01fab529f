/*
 * Shows a list of stores as rows inflated from item_shop_list, with each row's fields filled
 * through data binding from its StoreDataModel. When a row is bound, any pending logo load on its
 * recycled view is cancelled, then the store's base64 logo is decoded and loaded into the image
 * through Glide. Tapping a row passes its model to onItemClickListener, so that listener must be
 * set before the first tap. addData swaps in a new list and redraws every row.
 */
package com.belrania.loyalty.ui.home.adapter

import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.belrania.loyalty.R
import com.belrania.loyalty.databinding.ItemShopListBinding
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.ui.transactions.model.StoreDataModel
import com.bumptech.glide.Glide

import java.util.ArrayList

class ShopListAdapter(mContext: Context, arrayList: ArrayList<StoreDataModel>, private val activity: HomeActivity) : RecyclerView.Adapter<ShopListAdapter.ViewHolder>() {

    private var context: Context? = mContext
    var onItemClickListener: OnItemClickListener? = null

    private var itemList: ArrayList<StoreDataModel>? = arrayList


    interface OnItemClickListener {
        fun onItemShopClick(model: StoreDataModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopListAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_shop_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ShopListAdapter.ViewHolder, position: Int) {
        val model = itemList!![position]
        holder.bind(model, position)
    }


    override fun getItemCount(): Int {
        return itemList!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding = DataBindingUtil.bind<ItemShopListBinding>(itemView)

        fun bind(model: StoreDataModel, position: Int) {
            binding!!.model = model
            itemView.tag = model
            // Rows are recycled, so clearing first stops an earlier store's logo from staying on a
            // row whose store has no logo.
            Glide.with(context!!).clear(binding!!.ivShop)

            if (!model.logo.isNullOrEmpty()) {
                // Malformed base64 makes decode throw, which the catch below logs, so the row just
                // shows no logo.
                try {
                    // Logo arrives as a base64 data string; Glide decodes the raw bytes
                    val decodedString =
                        Base64.decode(model.logo.toString().removePrefix("data:jpg;base64"),
                            Base64.DEFAULT)
                    Glide.with(context!!)
                        .asBitmap()
                        .load(decodedString)
                        .into(binding!!.ivShop)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }


            itemView.setOnClickListener {
                // Throws if no listener was set before the tap.
                onItemClickListener!!.onItemShopClick(model)
            }
        }

    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here without a refresh
     * call.
     */
    fun addData(list: ArrayList<StoreDataModel>) {
        this.itemList = list
        notifyDataSetChanged()
    }

}
