/*
 * Stand-in for the unserved com.ethanhua skeleton library: the placeholder that Skeleton...show()
 * put on a list; hide() gives the list its real adapter back.
 */
package com.ethanhua.skeleton

import androidx.recyclerview.widget.RecyclerView

class SkeletonScreen internal constructor(
    private val recyclerView: RecyclerView,
    private val adapter: RecyclerView.Adapter<*>?
) {

    fun hide() {
        recyclerView.adapter = adapter
    }
}
