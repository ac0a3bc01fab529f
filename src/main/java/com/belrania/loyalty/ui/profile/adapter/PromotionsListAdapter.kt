/*
 * Fills a RecyclerView with StoryListDataModel items, one item_promotions_list row each. Binding a
 * row sets the data-binding model and tags the row view with the item. It clears ivProduct, then
 * decodes the item's base64 background and loads the bytes as a bitmap with Glide. Clicks go to a
 * listener set through setOnItemClickListener. addData swaps in a new list and redraws every row.
 */
package com.belrania.loyalty.ui.profile.adapter

import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.belrania.loyalty.R
import com.belrania.loyalty.databinding.ItemPromotionsListBinding
import com.belrania.loyalty.ui.home.model.StoryListDataModel
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.bumptech.glide.Glide

import java.util.ArrayList

class PromotionsListAdapter(
    mContext: Context, arrayList: ArrayList<StoryListDataModel>, private val activity: HomeActivity
) : RecyclerView.Adapter<PromotionsListAdapter.ViewHolder>() {

    private var context: Context? = mContext
    private var itemList: ArrayList<StoryListDataModel>? = arrayList

    /**
     * Must be set before any row is tapped, because the click handler dereferences it with !!.
     */
    private var onItemClickListener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_promotions_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemList is always non-null here because the constructor and addData take non-null
        // lists.
        val model = itemList!!.get(position)
        holder.bind(model, position)
    }

    override fun getItemCount(): Int {
        return itemList!!.size
    }

    /**
     * Inner class, so it can reach the adapter's context and click listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: ItemPromotionsListBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView)
        }

        fun bind(model: StoryListDataModel, position: Int) {
            binding!!.model = model
            itemView.tag = model

           // Only non-empty backgrounds are decoded; ivProduct is cleared first, so a recycled row
           // shows no earlier image.
           Glide.with(context!!).clear(binding!!.ivProduct)
           // A null or empty background skips decoding, so the row shows the cleared ImageView.
           if(model.background!=null && model.background!!.isNotEmpty()) {
               try {
                   // Only the literal prefix is stripped; a string without it, such as "QUJD", is
                   // decoded unchanged.
                   val img = Base64.decode(
                       model.background.toString().removePrefix("data:jpg;base64"),
                       Base64.DEFAULT
                   )
                   Glide.with(context!!)
                       .asBitmap()
                       .load(img)
                       .into(binding!!.ivProduct)
               }catch (e: Exception){
                   e.printStackTrace()
               }
           }

            // The position is captured at bind time and passed to the listener unchanged.
            itemView.setOnClickListener { onItemClickListener!!.onItemClick(model, position) }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun addData(list: ArrayList<StoryListDataModel>) {
        // Keeps the caller's list rather than a copy, so later changes to that list appear only
        // after another notify.
        this.itemList = list
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(model: StoryListDataModel, position: Int)
    }

}
