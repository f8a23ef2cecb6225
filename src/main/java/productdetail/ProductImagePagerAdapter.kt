/*
 * Builds one ImageView per photo URL for a ViewPager. instantiateItem creates, loads and adds each
 * page's view, then returns that same view as the page's key. isViewFromObject matches views to
 * keys by identity, and destroyItem removes the key view again.
 */
package productdetail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.product.sheets.ImageClickListener
import com.bumptech.glide.Glide
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.ixvadex.barista.R

/** The product page's photos, one page each (the product's picture when it has no list); the first carries the transition name it was opened with. */
class ProductImagePagerAdapter(
    @JvmField val activity: MyAppCompatActivity,
    @JvmField val product: MenuItemObject,
    @JvmField val collectionData: CollectionData?,
    private val transitionId: String?,
) : PagerAdapter() {
    /**
     * With no listed images, the list holds just the item's own image URL, so getCount is at least
     * one.
     */
    private val images: List<String?> = product.images.ifEmpty { listOf(product.getItemImageUrl()) }

    override fun getCount() = images.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(activity)
        if (position == 0) image.transitionName = transitionId
        // The listener gets this page's URL, the adapter and the view it is bound to.
        image.setOnClickListener(ImageClickListener(images[position], this, image))
        // Glide shows the placeholder drawable until the URL's image has loaded into the view.
        Glide.with(activity).load(images[position]).placeholder(R.drawable.placeholder).into(image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
