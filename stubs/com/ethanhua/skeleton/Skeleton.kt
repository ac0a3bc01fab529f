/*
 * Stand-in for the unserved com.ethanhua skeleton library: Skeleton.bind(recyclerView)
 * .adapter(..).load(layout).shimmer(..).show() puts a handful of rows of the given layout on the
 * list in place of its adapter; SkeletonScreen.hide() puts the real adapter back.
 */
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

object Skeleton {

    fun bind(recyclerView: RecyclerView) = Builder(recyclerView)

    class Builder internal constructor(private val recyclerView: RecyclerView) {
        private var adapter: RecyclerView.Adapter<*>? = null
        private var layout = 0
        private var shimmer = true

        /** The real adapter that hide() restores; without one, the list's adapter at show(). */
        fun adapter(adapter: RecyclerView.Adapter<*>?) = apply { this.adapter = adapter }

        fun load(@LayoutRes layout: Int) = apply { this.layout = layout }

        /** With shimmer on, the placeholder rows pulse; off, they stand still. */
        fun shimmer(shimmer: Boolean) = apply { this.shimmer = shimmer }

        fun show(): SkeletonScreen {
            val screen = SkeletonScreen(recyclerView, adapter ?: recyclerView.adapter)
            recyclerView.adapter = PlaceholderAdapter(layout, shimmer)
            return screen
        }
    }

    private class PlaceholderAdapter(
        private val layout: Int,
        private val shimmer: Boolean
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = ROWS

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            if (shimmer) {
                row.startAnimation(AlphaAnimation(1f, 0.4f).apply {
                    duration = 800
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                })
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    private const val ROWS = 5
}
