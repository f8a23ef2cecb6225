/*
 * Handles clicks for three adapters, choosing the behaviour by the integer action given at
 * construction. Each branch casts owner and argument to the types that branch expects. Action 0
 * opens the clicked store's service-provider screen under a favorites collection. Action 1 gives
 * the holder's questionnaire a rating of "5.0", recolours its vote views and reports the change.
 * Any other action forwards the holder's grid item to the adapter's plus listener.
 */
package app.favorites.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feedback.FeedbackProductAdapter
import app.feedback.FeedbackProductAdapter.ProductViewHolder
import app.feedback.OnQuestionnaireChangeListener
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.Questionnaire
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter

class ClickActionListener(
    private val owner: RecyclerView.Adapter<*>,
    private val argument: Any?,
    private val action : Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // The casts are unchecked up front, so an owner or argument of the wrong type for the
        // action throws ClassCastException only when the view is clicked.
        when (action) {
            0 -> {
                val adapter = owner as FavoriteStoresAdapter
                val serviceObject = argument as ServiceObject
                ViewRouter.getInstance().goToServiceProvider(
                    adapter.activity as MyAppCompatActivity,
                    serviceObject.slug,
                    null,
                    null,
                    null,
                    CollectionData("my_favorites", "Favorites", CollectionData.Type.FAVORITES)
                )
            }
            1 -> {
                val adapter = owner as FeedbackProductAdapter
                val viewHolder = argument as ProductViewHolder
                val holder: ProductViewHolder = viewHolder
                // The position is read at click time rather than at bind time, so it follows the
                // holder if the list has shifted since binding.
                val questionnaire: Questionnaire =
                    adapter.questionnaires[holder.bindingAdapterPosition]
                holder.updateVoteColors(true)
                // The rating is stored as a string, and every click on this view sets the same
                // value.
                questionnaire.rating = "5.0"
                val changeListener: OnQuestionnaireChangeListener? = adapter.changeListener
                // With no listener set, the new rating stays only in the questionnaire object.
                changeListener?.onQuestionnaireChanged(questionnaire)
            }
            else -> {
                val adapter = owner as ItemsGridViewAdapter<*>
                val viewHolder = argument as ItemsGridViewAdapter<*>.ItemViewHolder<*>

                val holder: ItemsGridViewAdapter<*>.ItemViewHolder<*> =
                    viewHolder
                // Nothing happens if the grid adapter has no plus listener.
                adapter.plusClickListener?.also {
                    // The minimum interval is set to 0 before each call, on the shared listener
                    // object.
                    it.minIntervalMillis = 0
                    // The as? cast passes null when the item at that position is not a
                    // MenuItemObject.
                    it.invokeThrottled(
                        adapter.getItemAt(holder.bindingAdapterPosition) as? MenuItemObject,
                        holder.bindingAdapterPosition
                    );
                }
            }
        }
    }
}
