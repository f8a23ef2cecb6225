/*
 * Base RecyclerView adapter that keeps its rows in one mutable list and replaces them through
 * DiffUtil, so only changed rows are redrawn. Each row is styled as part of a rounded card. When a
 * LiveData is given, each emission goes to an AdapterListObserver built on this adapter. Otherwise
 * the list starts empty. onCreateViewHolder stores the parent context and links each holder back
 * to the adapter. onBindViewHolder then reads that context for drawables and passes the row's item
 * to the subclass holder's bind. Subclasses supply only the holder, through createViewHolder.
 */
package com.dravirel.module.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.listeners.AdapterListObserver
import app.listeners.DiffCallback
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R

abstract class AppRecyclerViewAdapter<T : IDiffItem>(
    viewLifecycleOwner: LifecycleOwner?,
    data: LiveData<List<T>>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * submitList clears and refills this same list, so the reference itself does not change.
     */
    var items = arrayListOf<T>()

    /**
     * Both flags are fixed at false, so getItemCount equals items.size and getItem reads the
     * position directly.
     */
    private val hasHeader: Boolean = false
    private val hasFooter: Boolean = false
    lateinit var context : Context

    init {
        // A non-null data needs a non-null owner, because of the !!. With null data the list is
        // set empty through submitList, and an empty-to-empty diff dispatches nothing.
        data?.observe(viewLifecycleOwner!!, AdapterListObserver(this)) ?: submitList(
            arrayListOf()
        )
    }


    override fun getItemCount(): Int {
        return items.size +
                (if (hasHeader) 1 else 0) +
                (if (hasFooter) 1 else 0)
    }

    /**
     * Returns null for an empty list or an out-of-range position, such as the -1 a click can
     * report for a row with no position. With a header, position 1 would map to items[0].
     */
    fun getItem(position: Int): T? {

        if (items.size == 0) return null
        if (hasHeader) {
            val actualPosition = position - 1
            if (actualPosition in 0..(items.size - 1))
                return items[actualPosition]
        } else {
            if (position in 0..(items.size - 1))
                return items[position]
        }
        return null
    }

    fun submitList(newItems: List<T>) {
        // The diff is computed against the old contents before they are cleared. Computing it
        // after the clear would compare the new list with an empty one.
        val diffCallback = DiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.run {
            clear()
            addAll(newItems)
        }
        // Dispatching after the list is replaced makes the notified positions match the new items.
        diffResult.dispatchUpdatesTo(this)
    }


    enum class Layout {
        HORIZONTAL,
        VERTICAL,
        GRID
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as AppViewHolder<T>) {
            if (holder.container != null && holder.divider != null) {
                // A row counts as first or last at either end of the list or next to a row of view
                // type 12. A lone row gets full rounding, 1dp top and 2dp bottom margins, and no
                // divider. The first row gets top rounding, the last gets bottom rounding, and
                // middle rows get square edges with the divider shown.
                val isFirst = position == 0 || getItemViewType(position -1) == 12
                val isLast = position == itemCount-1 || (position+1 < itemCount && getItemViewType(position +1) == 12)
                if (isFirst && isLast) {
                    holder.container.background = ContextCompat.getDrawable(getContext3(), R.drawable.rounded_corners_white_10)
                    // This cast requires the container's parent to be a RelativeLayout.
                    val params = holder.container.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(Utilities.dpToPx(24), Utilities.dpToPx(1), Utilities.dpToPx(24), Utilities.dpToPx(2))
                    holder.divider.visibility = View.GONE
                } else if (isFirst) {
                    holder.container.background =ContextCompat.getDrawable(getContext3(), R.drawable.rounded_corners_white_10_top)
                    val params = holder.container.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(Utilities.dpToPx(24), Utilities.dpToPx(1), Utilities.dpToPx(24), 0)
                    holder.divider.visibility = View.GONE
                } else if (isLast) {
                    holder.container.background =ContextCompat.getDrawable(getContext3(), R.drawable.rounded_corners_white_10_bottom)
                    val params = holder.container.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(Utilities.dpToPx(24), 0, Utilities.dpToPx(24), Utilities.dpToPx(2))
                    holder.divider.visibility = View.VISIBLE
                } else {
                    holder.container.background = ContextCompat.getDrawable(getContext3(), R.color.backgroundColor)
                    val params = holder.container.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(Utilities.dpToPx(24), 0, Utilities.dpToPx(24), 0)
                    holder.divider.visibility = View.VISIBLE
                }

            }
            // This reads items[position] directly, unlike getItem, so the position must lie within
            // items.
            bind(items[position])

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Kept for getContext3 in onBindViewHolder. Since it is lateinit, reading it before any
        // holder has been created throws.
        context = parent.context
        // Header (888) and footer (999) view types have no holder
        return when (viewType) {
            888 ->
                throw NullPointerException()
            999 ->
                throw NullPointerException()
            else -> createViewHolder(parent).also {
                // The holder's click listener needs this back-reference to look up its item.
                it.adapter = this
            }
        }
    }
    abstract fun createViewHolder(parent: ViewGroup): AppViewHolder<T>
    fun getContext3(): Context {
        return context
    }
}
