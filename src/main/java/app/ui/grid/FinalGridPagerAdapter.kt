/*
 * Pager adapter backed by the shared ServicesModel singleton: the page count, titles and optional
 * image URLs all come from its finalGridPagerList, indexed by pager position. getItem builds a
 * fresh PageObjectFragment whose arguments carry the position, the active service slug and that
 * position's title. So the list must already hold a category for every position, and an active
 * service must be set, before pages are created.
 */
package app.ui.grid

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.PageAdapter
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities

/**
 * Pager adapter showing one [PageObjectFragment] per category of the final grid.
 */
class FinalGridPagerAdapter(
    fm: FragmentManager,
    finalGridFragment: FinalGridFragment,
    private val showImages: Boolean
) : PageAdapter(fm) {
  private val servicesModel: ServicesModel = ServicesModel.instance()

  override fun getItem(position: Int): Fragment {
      val args = Bundle()
      args.putInt("object", position)
      // The !! makes page creation throw if no service is active.
      args.putString("activeService", servicesModel.activeService!!.slug)
      args.putString("pageTitle", getPageTitle(position).toString())
      return PageObjectFragment().apply { arguments = args }
  }

  override fun getPageTitle(position: Int): CharSequence {
    val mItem: MenuCategoryObject = servicesModel.finalGridPagerList.get(position)
    return mItem.label
  }

  override fun getCount(): Int {
    return ServicesModel.instance().finalGridPagerList.size
  }

  override fun getPageImageUri(position: Int): String? {
    if (!showImages) {
      return null
    }
    val mItem: MenuCategoryObject = servicesModel.finalGridPagerList.get(position)
    // A missing or empty image URL yields null, the same result as when images are turned off.
    return if (!Utilities.isNullOrEmpty(mItem.imageUrl)) {
      mItem.imageUrl
    } else {
      null
    }
  }

}
