/*
 * Turns a list of DateTimeEntry items into list rows. Each row keeps its binding in its tag, so a
 * recycled row skips inflation. getView fills a row, dims inactive entries and sends clicks to the
 * listener.
 */
package app.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.dravirel.module.databinding.ListItemTimePickerBinding
import com.dravirel.module.domain.model.response.DateTimeEntry
import com.ixvadex.barista.R

class TimeEntryAdapter(
    context: Context, var entries: ArrayList<DateTimeEntry>,
    val listener: EntrySelectionListener
) : BaseAdapter() {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds the binding of the row that getView handled last. Each call replaces it, so it is not
     * tied to any one position.
     */
    lateinit var binding: ListItemTimePickerBinding

    override fun getCount(): Int {
        return entries.size
    }

    override fun getItem(position: Int): Any {
        return entries[position]
    }

    /**
     * The position doubles as the row id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        if (convertView == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.list_item_time_picker,
                parent,
                false
            )

            view = binding.getRoot()

            // The else branch below reads this tag back when the row is recycled.
            view.tag = binding
        } else {
            view = convertView
            binding = view.tag as ListItemTimePickerBinding
        }

        val entry = entries[position]

        // An inactive entry is drawn at half opacity, but it still gets the click listener.
        view.alpha =
            if (entry.isActive) 1f else 0.5f
        binding!!.relativeLayout.tag = entry
        binding!!.label.text = entry.label
        // The lambda captures this call's entry, so a reused row reports the entry it now shows.
        binding!!.relativeLayout.setOnClickListener {
            listener.onEntrySelected(
                entry
            )
        }
        return view
    }

    interface EntrySelectionListener {
        fun onEntrySelected(entry: DateTimeEntry)
    }

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
