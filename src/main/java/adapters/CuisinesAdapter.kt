package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.databinding.ItemCuisineVerticalBinding
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.ui.model.EventManager

/**
 * The cuisines that stores are filtered by. Mode 1 lists every cuisine with a check box that
 * selects it; any other mode lists the chosen ones, each with a button that unselects it.
 */
class CuisinesAdapter(
    private val activity: FragmentActivity,
    private val cuisines: List<Cuisine>,
    private val mode: Int
) : RecyclerView.Adapter<CuisinesAdapter.CuisineHolder>() {

    interface ActionListener {
        fun onAction()
    }

    /** Told after a check box changes a cuisine's selection. */
    var actionListener: ActionListener? = null

    class CuisineHolder(val binding: ItemCuisineVerticalBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CuisineHolder(ItemCuisineVerticalBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount() = cuisines.size

    override fun onBindViewHolder(holder: CuisineHolder, position: Int) {
        val cuisine = cuisines[position]
        val binding = holder.binding
        binding.textViewCuisineName.text = cuisine.cuisineName
        binding.checkbox.visibility = if (mode == 1) View.VISIBLE else View.GONE
        binding.imageViewRemoveSelection.visibility = if (mode == 1) View.GONE else View.VISIBLE
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = cuisine.isSelected
        binding.checkbox.setOnCheckedChangeListener { _, checked ->
            cuisine.isSelected = checked
            actionListener?.onAction()
        }
        binding.imageViewRemoveSelection.setOnClickListener {
            cuisine.isSelected = false
            EventManager.instance.updateCuisines()
        }
    }
}
