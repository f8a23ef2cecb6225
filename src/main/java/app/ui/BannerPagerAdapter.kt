/*
 * Serves one page fragment per banner to a ViewPager2 and can advance that pager on a timer.
 * createFragment packs the page index and the whole banner list, each banner serialized to JSON
 * with Gson, into the fragment's arguments. BannerPageFragment decodes that list and picks its own
 * entry by index, so a page can be rebuilt from its arguments alone. startAutoScroll needs
 * viewPager to be assigned first, and reposts itself on the main-thread handler every delay
 * milliseconds.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravirel.module.databinding.HomePageBannersItemBinding
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.ui.model.EventManager
import com.google.gson.Gson
import com.ixvadex.barista.R
import java.util.ArrayList
import java.util.LinkedHashMap

class BannerPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The page count comes from this list. Pages that already exist keep the JSON snapshot they
     * were created with.
     */
    var banners: ArrayList<BannerDto> = arrayListOf()
    var viewPager: ViewPager2? = null
    @JvmField
    var currentPosition = 0

    override fun getItemCount(): Int = banners.size

    override fun createFragment(position: Int): Fragment {
        return BannerPageFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                // Each page carries the full list, not only its own banner: with three banners,
                // every fragment holds all three JSON strings.
                putStringArray("items", banners.map { Gson().toJson(it) }.toTypedArray())
            }
        }
    }

    val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between automatic page changes.
     */
    private val delay: Long = 3000

    // Only rotates when there is more than one banner to show
    fun startAutoScroll() {
        if (banners.size > 1) {
            handler.postDelayed({
                // If viewPager is null, this block is skipped and nothing is reposted, so the
                // rotation stops.
                viewPager?.currentItem?.let {
                    // Wraps to the first page after the last one. With 4 banners, item 3 goes to 0
                    // and item 1 goes to 2.
                    val nextItem = if (it + 1 >= banners.size) 0 else it + 1
                    viewPager?.setCurrentItem(nextItem, true)
                    startAutoScroll()
                }
            }, delay)
        }
    }

    class BannerPageFragment : Fragment() {
        lateinit var binding : HomePageBannersItemBinding
        private val viewCache = LinkedHashMap<Any, Any>()
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.home_page_banners_item,
                container,
                false
            )
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val position: Int = requireArguments().getInt("position")
            // Banners are passed to the page as JSON strings
            val items = requireArguments().getStringArray("items")?.map{ Gson().fromJson(it, BannerDto::class.java) }
            // position is the same index createFragment received, and it is applied to the decoded
            // list.
            val image: BannerDto = items?.get(position) as BannerDto
            binding.image.setOnClickListener {
                EventManager.getInstance().displayBanner(image)
            }
            binding.image.setImageURI(image.imageUrl)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            viewCache.clear()
        }
    }
}
