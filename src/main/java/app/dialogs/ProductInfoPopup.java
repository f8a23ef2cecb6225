/*
 * A dialog with two modes, chosen by constructor: given a menu item, it lists that item's
 * additives and allergens under section headers; without one, it shows a referral link that copies
 * itself to the clipboard. Each constructor sets type2, and getLayoutResId maps it to a layout.
 * contentView holds the RecyclerView in list mode and the link TextView in referral mode, so casts
 * on it must match the mode.
 */
package app.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.product.sheets.AdditivePopAdapter;

import com.dravirel.module.pojos.ProductAdditives;
import com.dravirel.module.pojos.ProductAllergens;
import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.lists.items.SearchResultItem;
import com.dravirel.module.utils.Utilities;
import com.dravirel.module.utils.preference.PreferencesEnums;
import com.dravirel.module.ui.model.IListItem;
import com.ixvadex.barista.R;

import java.util.ArrayList;

public final class ProductInfoPopup extends NokAlertDialog {

    // 0: referral layout, 1: additives and allergens list
    public final int type2;

    @Override
    public int getLayoutResId() {
        // Value 1 picks the additives layout, and any other value falls back to the referral
        // layout.
        switch (type2) {
            case 1:
                return R.layout.additives_popup;
            default:
                return R.layout.nok_referral_layout;
        }
    }

    public View contentView;

    public ProductInfoPopup(@Nullable FragmentActivity context, MenuItemObject item){
        super(context, 1);
        this.type2 = 1;
        contentView = (RecyclerView) findViewByIdTyped(R.id.list);
        ArrayList<IListItem> list = new ArrayList<>();
        // A null or empty additives list adds nothing, not even its header, so the section
        // disappears entirely.
        boolean isEmpty = item.getAdditives()==null || item.getAdditives().isEmpty();
        if (!isEmpty) {
            String subtitle2 = context.getResources().getString(R.string.additives);
            // The header title is a fixed string, while its subtitle comes from the localized
            // resource.
            list.add(new SectionHeaderItem("Additives",subtitle2,null));
            // Each element is cast to ProductAdditives and only its label is copied into a new
            // row; for example, two additives give three rows, a header and then two items.
            for (Object o : item.getAdditives()) {
                SearchResultItem resultItem = new SearchResultItem();
                resultItem.label = ((ProductAdditives) o).getLabel();
                list.add(resultItem);
            }
        }
        // Allergens are appended after the additives, so the list always reads additives first;
        // with both lists empty the adapter gets no rows.
        boolean isEmpty2 = item.getAllergens() == null || item.getAllergens().isEmpty();
        if (!isEmpty2) {
            String subtitle1 = context.getResources().getString(R.string.allergens);
            list.add(new SectionHeaderItem("Allergens",subtitle1,null));
            for (Object o : item.getAllergens()) {
                SearchResultItem resultItem = new SearchResultItem();
                resultItem.label = ((ProductAllergens) o).getLabel();
                list.add(resultItem);
            }
        }
        AdditivePopAdapter adapter = new AdditivePopAdapter(context, list);
        // Turned off so rows are drawn without the grouped background.
        adapter.groupedBackground = false;
        ((RecyclerView) contentView).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) contentView).setAdapter(adapter);
    }

    public ProductInfoPopup(@Nullable FragmentActivity context) {
        super(context, 1);
        this.type2 = 0;
        // Referral mode has no list. Only the link text is wired: a click copies it, with the
        // promo-code key as the clip label.
        contentView = (TextView) super.findViewByIdTyped(R.id.link);
        ((TextView) contentView).setOnClickListener(v -> {
            // The text copied is whatever the link view shows at click time, not a value stored in
            // this class.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(PreferencesEnums.PROMO_CODE.getKey(), ((TextView) contentView).getText().toString()));
            // A short message confirms the copy once the clip is set.
            Utilities.showMessage(context.getString(R.string.link_copied), null);
        });
    }
}
