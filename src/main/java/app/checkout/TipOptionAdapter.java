/*
 * Shows tip options as buttons in a RecyclerView and styles each button from its option's selected
 * flag. Each holder wires its button to a ClickDispatcher of kind 0. That listener updates the tip
 * on the services model, rewrites the selected flags, calls notifyDataSetChanged and then invokes
 * onTipSelected. Binding then restyles every button from those flags. The selected state set on
 * the button here is what the next click reads to choose between selecting and clearing the tip.
 */
package app.checkout;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.blocks.BaseListAdapter;

import com.dravirel.module.databinding.TipOptionCellBinding;
import com.dravirel.module.ui.model.TipOption;
import com.ixvadex.barista.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.core.content.res.ResourcesCompat;

public final class TipOptionAdapter extends BaseListAdapter<TipOption> {

    /**
     * Called after every tip click with the tapped option, including a click that clears the tip.
     */
    public final Function1<TipOption, Unit> onTipSelected;
    
    /**
     * Constructor
     * <p>The first parameter represents the activity context.</p>
     * <p>The second parameter represents the array list of objects.</p>
     *
     * @param context Activity Context
     * @param list    List of objects
     */
    public TipOptionAdapter(FragmentActivity context, ArrayList<TipOption> list, Function1<? super TipOption, Unit> onTipSelected) {
        super(context, list, false, false);
        // The cast narrows the wildcard so the callback can be stored with a fixed TipOption
        // parameter. A function that accepts a supertype still accepts a TipOption.
        this.onTipSelected = (Function1<TipOption, Unit>) onTipSelected;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.tip_option_cell, parent, false, null);
        TipOptionCellBinding binding1 = (TipOptionCellBinding) binding;
        return new TipViewHolder(binding1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof final TipViewHolder tipLayoutBinding) {
            TipOption item = getItem(position);
            tipLayoutBinding.binding.tipOptionButton.setText(item.getTipLabel());
            // Both branches set the background, typeface, text color and selected state. A
            // recycled holder therefore never keeps styling from the option it showed before.
            if (item.isSelected()) {
                Button tipOptionButton = tipLayoutBinding.binding.tipOptionButton;
                Resources resources = context.getResources();
                Resources.Theme theme = context.getTheme();
                tipOptionButton.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.tips_item_bg_selected, theme));
                tipOptionButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tipOptionButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                // ClickDispatcher reads this flag on the next tap to decide whether to clear the
                // tip.
                tipOptionButton.setSelected(true);
            } else {
                Button tipOptionButton = tipLayoutBinding.binding.tipOptionButton;
                Resources resources = context.getResources();
                Resources.Theme theme = context.getTheme();
                tipOptionButton.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.tips_item_bg, theme));
                tipOptionButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tipOptionButton.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
                tipOptionButton.setSelected(false);
            }
        }
    }

    public final class TipViewHolder extends RecyclerView.ViewHolder {
        public final TipOptionCellBinding binding;

        public TipViewHolder(TipOptionCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One listener is made per holder. It resolves the option by binding position at click
            // time, so it stays correct when the holder is rebound.
            binding.tipOptionButton.setOnClickListener(new ClickDispatcher(TipOptionAdapter.this, this, 0));
        }
    }
}
