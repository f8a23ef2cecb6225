/*
 * Shows Cuisine items in a RecyclerView using one of two data-bound row layouts, and the
 * constructor's viewType picks that layout for the whole list. onCreateViewHolder inflates the
 * layout and wraps it in CuisineViewHolder, which looks up the name text, the checkbox and the
 * remove icon. onBindViewHolder then fills in the name and attaches listeners built from the
 * cuisine, this adapter and the bound position. The two binding fields hold only the most recently
 * created binding.
 */
package cuisine

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.databinding.ItemCuisineHorizontalBinding
import com.dravirel.module.databinding.ItemCuisineVerticalBinding
import com.dravirel.module.pojos.Cuisine
import com.ixvadex.barista.R

// viewType 1 shows the vertical layout with checkboxes; any other value the horizontal one with a remove icon
class CuisineAdapter(
    activity: Activity, val cuisinesList: List<Cuisine>,
    private val viewType: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading either lateinit field before a holder of its kind exists throws
     * UninitializedPropertyAccessException, and each new holder overwrites it.
     */
    private lateinit var horizontalBinding: ItemCuisineHorizontalBinding
    private lateinit var verticalBinding: ItemCuisineVerticalBinding
    @JvmField
    var actionListener: ActionListener? = null


    interface ActionListener {
        fun onAction()
    }

    inner class CuisineViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameText: TextView = binding.root.findViewById(R.id.textViewCuisineName)
        /**
         * All three lookups run for both layouts, so each layout must contain all three ids or
         * holder creation fails on these non-null properties.
         */
        val checkBox: CheckBox = binding.root.findViewById(com.dranebex.ui.R.id.checkbox)
        val removeIcon: ImageView = binding.root.findViewById(R.id.imageViewRemoveSelection)

        init {
            // The cast matches the binding that onCreateViewHolder inflated for the same viewType.
            if (viewType == 1)
                verticalBinding = binding as ItemCuisineVerticalBinding
            else
                horizontalBinding = binding as ItemCuisineHorizontalBinding
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cuisineViewHolder: CuisineViewHolder = holder as CuisineViewHolder
        val cuisine = cuisinesList[position]
        cuisineViewHolder.nameText.text = cuisine.cuisineName

        if (viewType == 1) {
            // Detaching first stops a recycled holder's previous listener from firing, with its
            // old cuisine and position, when isChecked is restored below.
            cuisineViewHolder.checkBox.setOnCheckedChangeListener(null)
            cuisineViewHolder.checkBox.isChecked = cuisine.isSelected
            cuisineViewHolder.checkBox.isSelected = cuisine.isSelected
            cuisineViewHolder.itemView.setOnClickListener(CuisineClickListener(cuisine, this, position))
            cuisineViewHolder.checkBox.setOnCheckedChangeListener(
                CuisineCheckedListener(
                    cuisine, this, position
                )
            )
        } else {
            // Horizontal rows only wire the remove icon and leave the checkbox state untouched.
            cuisineViewHolder.removeIcon.setOnClickListener(ResetCuisineListener(this,position))
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The layout follows this.viewType, and the viewType parameter passed in by RecyclerView
        // is ignored.
        return if (this.viewType == 1) {

            val binding: ItemCuisineVerticalBinding = DataBindingUtil.inflate(
                inflater, R.layout.item_cuisine_vertical, parent, false, null
            )
            verticalBinding = binding
            CuisineViewHolder(verticalBinding)
        } else {
            val binding: ItemCuisineHorizontalBinding = DataBindingUtil.inflate(
                inflater, R.layout.item_cuisine_horizontal, parent, false, null
            )
            horizontalBinding = binding
            CuisineViewHolder(horizontalBinding)
        }
    }


    override fun getItemCount(): Int {
        return cuisinesList.size
    }
}
