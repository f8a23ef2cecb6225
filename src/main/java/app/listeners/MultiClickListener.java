/*
 * Dispatches clicks by an integer variant using two stored objects: an owner and an argument that
 * the action needs, such as a dialog, a view holder or a web view bean. Each case casts both to
 * the types it expects, and any variant outside 0 to 2 treats them as a BaseListAdapter and one of
 * its view holders. A mismatch between variant and stored types throws ClassCastException only
 * when the click arrives.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import app.home.blocks.BaseListAdapter;
import app.home.blocks.ItemClickHandler;
import app.home.blocks.ThrottledAction;
import app.items.ui.ItemsAdapter;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.pojos.CredibilityResponseBean;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.model.ViewRouter;

public final class MultiClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    /**
     * The per-click data; like owner, its type is fixed by variant.
     */
    public final Object argument;

    public MultiClickListener(Object obj, Object obj2, int variant) {
        this.variant = variant;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                OrderVoiceAndImageDialog.restartRecording((OrderVoiceAndImageDialog) this.owner, (Dialog) this.argument);
                return;
            case 1:
                ItemsAdapter itemsAdapter = (ItemsAdapter) this.owner;
                ItemsAdapter.ItemCellViewHolder itemCellViewHolder = (ItemsAdapter.ItemCellViewHolder) this.argument;
                DiffUtil.ItemCallback diffCallback = ItemsAdapter.DIFF_CALLBACK;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemsAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemCellViewHolder, "$this_apply");
                ThrottledAction throttledAction = itemsAdapter.pagingItems;
                // If the adapter has no pagingItems action, the click is ignored.
                if (throttledAction != null) {
                    // lastRunTime is cleared on every click, just before run, so any time check
                    // inside run starts from zero rather than from the previous click's time.
                    throttledAction.lastRunTime = 0L;
                    ServicesModel servicesModel = itemsAdapter.servicesModel;
                    // getBindingAdapterPosition returns NO_POSITION (-1) when the holder is not
                    // bound to this adapter. If getItem yields null, a null id is passed to
                    // findMenuItemById.
                    MenuItemObject item = itemsAdapter.getItem(itemCellViewHolder.getBindingAdapterPosition());
                    throttledAction.run(servicesModel.findMenuItemById(item != null ? item.id : null), itemCellViewHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            case 2:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                CredibilityResponseBean.WebView webView = (CredibilityResponseBean.WebView) this.argument;
                int placeholderId = ProfileFragment.PLACEHOLDER_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "$webView");
                ViewRouter viewRouter = ViewRouter.Companion.getInstance();
                FragmentActivity requireActivity = profileFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                String url = webView.getUrl();
                // Throws NullPointerException when the bean has no URL, so the web view is never
                // opened with a null address.
                kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                viewRouter.loadWebview(requireActivity, url);
                return;
            default:
                BaseListAdapter baseListAdapter = (BaseListAdapter) this.owner;
                BaseListAdapter.BaseViewHolder baseViewHolder = (BaseListAdapter.BaseViewHolder) this.argument;
                int none = BaseListAdapter.BaseViewHolder.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseListAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "this$1");
                ItemClickHandler itemClickHandler = baseListAdapter.clickHandler;
                // clickHandler must be set before any item is clicked; a null handler throws here.
                kotlin.jvm.internal.Intrinsics.checkNotNull(itemClickHandler);
                // The position is read at click time, so it reflects moves made since the holder
                // was bound.
                itemClickHandler.dispatchClick(baseViewHolder.getBindingAdapterPosition());
                return;
        }
    }
}
