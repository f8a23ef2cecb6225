/*
 * Shows a list of payment options in a rounded bottom sheet and reports the option the user taps.
 * The two-argument constructor puts the options into a SectionedListAdapter. setOnPaymentSelected
 * installs a click handler on that adapter, and onViewCreated attaches the adapter to the bound
 * list. Only the two-argument constructor creates the adapter, so setOnPaymentSelected needs that
 * constructor to have run.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.SectionedListAdapter;
import app.home.blocks.ItemClickHandler;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.SheetPaymentLayoutBinding;
import com.dravirel.module.pojos.PaymentOption;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.ixvadex.barista.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PaymentSheetFragment extends RoundedBottomSheetDialogFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    private int layout = R.layout.list_popup_item;
    private SectionedListAdapter adapter;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass has torn down the view, so no cached view outlives it.
        clearViewCache();
    }

    private SheetPaymentLayoutBinding binding;
    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and without attaching; the returned root is attached by the
        // framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.sheet_payment_layout,null, false);
        return binding.getRoot();
    }

    public PaymentSheetFragment() {
        // Used by the framework when it recreates the fragment.
    }

    public PaymentSheetFragment(@Nullable FragmentActivity context,@NotNull List<PaymentOption> paymentOptionsList) {
        // The double cast reuses the caller's list as the adapter's item list, so the list must be
        // an ArrayList at runtime or this throws ClassCastException.
        this.adapter = new SectionedListAdapter(context, (ArrayList<IListItem>) (ArrayList) paymentOptionsList , R.layout.list_popup_item);
    }

    public void setOnPaymentSelected(@NotNull Function1<? super PaymentOption,Unit> listener){
        // Assigning a new handler replaces any earlier one, so only the last listener passed here
        // is called.
        this.adapter.clickHandler = new ItemClickHandler(this.adapter) {
            @Override
            public void onItemClick(@NotNull Object item, @Nullable Integer pos) {
                // The adapter holds only the options given to the constructor, which is why each
                // clicked item can be cast to PaymentOption.
                PaymentOption option = (PaymentOption)item;
                listener.invoke(option);
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Model and callback are set before executePendingBindings so the bound expressions see
        // them on the first frame rather than on a later pass.
        binding.setModel(ServicesModel.Companion.instance());
        binding.setCallback(this);
        binding.executePendingBindings();
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
