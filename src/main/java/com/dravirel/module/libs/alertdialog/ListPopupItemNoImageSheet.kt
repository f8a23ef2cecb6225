/*
 * Shows a bottom sheet list of either language options or nearby stores. The list type and title
 * come from arguments built by createArgs and are read in onCreate. onViewCreated then binds the
 * model, sets the title, sets up scrolling, picks the list by type and builds the adapter with its
 * click handler. The arguments must be set before the sheet is created.
 */
package com.dravirel.module.libs.alertdialog

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SectionedListAdapter
import com.dravirel.module.databinding.SheetListPopupItemNoImageLayoutBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvadex.barista.R
import app.dialogs.ListPopupItemSelectListener
import localization.getLanguageOptions

class ListPopupItemNoImageSheet : BottomSheetDialogFragment() {
  private lateinit var binding: SheetListPopupItemNoImageLayoutBinding
  private lateinit var adapter: SectionedListAdapter
  /**
   * Null until onViewCreated sets it from findNavController; readable from Java as a plain field.
   */
  @JvmField
  var navController: NavController? = null
  /**
   * Set in onViewCreated; reading it earlier throws.
   */
  private lateinit var list: ArrayList<IListItem>

  /**
   * These -1 values are always replaced in onCreate. A missing key gives 0 from getInt, not -1.
   */
  private var titleId: Int = -1
  private var layout: Int = -1
  private var type: Int = -1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requireArguments throws if the sheet was created without arguments.
    titleId = requireArguments().getInt(TITLE)
    layout = requireArguments().getInt(LAYOUT)
    type = requireArguments().getInt(TYPE)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The cloned inflater gives the sheet's views MaterialAppTheme whatever the host activity's
    // theme is.
    binding = SheetListPopupItemNoImageLayoutBinding.inflate(
      inflater.cloneInContext(
        ContextThemeWrapper(
          requireActivity(),
          R.style.MaterialAppTheme
        )
      ), null, false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    navController = findNavController()
    binding.apply {
      model = ServicesModel.instance()
      callback = this@ListPopupItemNoImageSheet
      executePendingBindings()
      // titleId must be a valid string resource; 0 from a missing TITLE would make getString
      // throw.
      titleText.text = resources.getString(titleId)
    }

    // Nested scrolling is re-enabled only when the last scroll moved down
    var scrolledY = 0
    binding.list.isNestedScrollingEnabled = false
    binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Only the last delta counts. If the final onScrolled had dy = 12 the list becomes
          // nestable, and if it had dy = -5 it does not.
          binding.list.isNestedScrollingEnabled = scrolledY > 0
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrolledY = dy
      }
    })

    // The type must match a Type key, as createArgs expects.
    list = when (type) {
      Type.LANGUAGE.key -> {
        ArrayList(getLanguageOptions(requireActivity()))
      }
      Type.STORE_LIST.key -> ArrayList(ServicesModel.instance().nearByStores)
      else -> emptyList<IListItem>() as ArrayList<IListItem>
    }

    // The adapter gets its own copy, so later changes to list do not reach it.
    adapter = SectionedListAdapter(requireActivity(), ArrayList(list), layout)
    binding.list.adapter = adapter
    binding.list.layoutManager = LinearLayoutManager(requireContext())
    // The handler receives both this sheet and the adapter, so a selection can act on either.
    adapter.clickHandler = ListPopupItemSelectListener(this, adapter)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireActivity(), R.style.MaterialBottomSheetDialogTheme)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Pass key, not the enum itself, to createArgs.
   */
  enum class Type(val key: Int) {
    LANGUAGE(0),
    STORE_LIST(1)
  }

  companion object {
    const val TITLE = "title"
    const val LAYOUT = "layout"
    const val TYPE = "type"

    /**
     * The layout is always list_popup_item_no_image; callers choose only the title and type.
     */
    fun createArgs(title: Int, type: Int): Bundle {
      return Bundle().apply {
        putInt(TITLE, title)
        putInt(TYPE, type)
        putInt(LAYOUT, R.layout.list_popup_item_no_image)
      }
    }
  }

}
