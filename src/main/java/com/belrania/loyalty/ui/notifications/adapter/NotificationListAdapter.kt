/*
 * Shows a list of notifications in a RecyclerView, one row per NotificationListDataModel, inflated
 * from item_notification_list and filled through data binding. onCreateViewHolder inflates a row,
 * and onBindViewHolder passes the model at that position to ViewHolder.bind. bind sets the
 * binding's model, puts the notification text into tvTitle with the title bolded and coloured by
 * getCusomTextWithSpecificTextWithDiffColor, and writes the formatted date. addData swaps the
 * whole list and redraws every row.
 */
package com.belrania.loyalty.ui.notifications.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.belrania.loyalty.R
import com.belrania.loyalty.databinding.ItemNotificationListBinding
import com.belrania.loyalty.ui.notifications.model.NotificationListDataModel
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Utils

import java.util.Locale

class NotificationListAdapter(mContext: Context, arrayList: ArrayList<NotificationListDataModel>, private val activity: HomeActivity) : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {
    /**
     * Holds the caller's list by reference rather than a copy, so later changes the caller makes
     * to that list show up only after a notify call.
     */
    private var itemList: ArrayList<NotificationListDataModel>? = arrayList
    private var context: Context? = mContext


    private var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(model: NotificationListDataModel)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Requires item_notification_list to be a data-binding layout, since every use below
         * unwraps the binding with !!.
         */
        private var binding: ItemNotificationListBinding? = DataBindingUtil.bind(itemView)
        fun bind(model: NotificationListDataModel, position: Int) {
            binding!!.model = model
            // Stores the row's model on the view so code that holds only the view can reach it.
            itemView.tag = model
            // If context is null, tvTitle is not set here and keeps whatever the model binding or
            // a recycled row left in it.
            context?.let {
                // A null title or text becomes the string "null" through toString(). A title that
                // does not appear inside text leaves the text unstyled.
                binding!!.tvTitle.setText(
                    getCusomTextWithSpecificTextWithDiffColor(
                        model.title.toString(),
                        model.text.toString(),
                        ContextCompat.getColor(it, R.color.genaral_color)
                    )
                )
            }

            // Item clicks are currently ignored
            itemView.setOnClickListener(View.OnClickListener {
            })


            // A null datetime reaches the parser as the string "null".
            binding!!.tvDateTime.setText(Utils.parseDateToddMMyyyy(model.datetime.toString()))
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // position comes from RecyclerView and stays below getItemCount, which reads the same
        // list.
        val model: NotificationListDataModel = itemList!![position]
        holder.bind(model, position)
    }

    override fun getItemCount(): Int {
        return itemList!!.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Replaces the list reference instead of merging, and notifyDataSetChanged rebinds all visible
     * rows with no item animations.
     */
    fun addData(list: ArrayList<NotificationListDataModel>) {
        itemList = list
        notifyDataSetChanged()
    }

    // Bolds and colours the first occurrence of textToBold within fullText
    fun getCusomTextWithSpecificTextWithDiffColor(
        textToBold: String,
        fullText: String,
        targetColor: Int
    ): SpannableStringBuilder {
        val spannableText = SpannableStringBuilder(fullText)
        // When textToBold does not occur in fullText, the text is returned unstyled. Only the
        // first match is styled. For example, "Bonus" in "Your Bonus is ready" spans 5 to 10.
        if (fullText.indexOf(textToBold) < 0) return spannableText
        // The bold and colour spans are two separate span objects covering the same range.
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            fullText.indexOf(textToBold),
            fullText.indexOf(textToBold) + textToBold.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            ForegroundColorSpan(targetColor),
            fullText.indexOf(textToBold),
            fullText.indexOf(textToBold) + textToBold.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableText
    }
    /**
     * Bolds and colours one word in red inside sentence, then shows the result in textView.
     */
    fun makeTextBold(sentence: String, word: String, textView: AppCompatTextView) {
        val spanTxt = SpannableStringBuilder()
        // The word is trimmed and lowercased, but sentence is searched as given. For example, "
        // Points " becomes "points", which in "earn points" starts at 5 and ends at 11.
        val startIndex = sentence.indexOf(word.lowercase(Locale.getDefault()).trim())
        val endIndex = startIndex + word.lowercase( Locale.getDefault()).trim().length
        val spannableString = SpannableString(sentence)
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.RED),
            startIndex,
            endIndex, // end of span
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanTxt.append(spannableString)
        // SPANNABLE lets the spans on the text be changed after it is set.
        textView.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }
}
