/*
 * Alert dialog that shows IListItem rows in a RecyclerView, with an optional cancel button and an
 * action button. setItems builds a SectionedListAdapter for the items and a row layout.
 * setOnItemSelected then attaches a handler that passes the clicked item to a callback and closes
 * the dialog. Every close path here goes through the overridden dismissSafely, which runs
 * dismissAction after the base dismissal. The two constructors differ only in whether the row
 * layout comes from the caller.
 */
package app.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.blocks.ClickListener;
import app.home.blocks.ItemClickHandler;
import app.home.blocks.ThrottledClickListener;
import app.ui.SectionedListAdapter;

import com.dravirel.module.ui.model.IListItem;
import com.ixvadex.barista.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ListAlertDialog<T> extends BaseAlertDialog<ListAlertDialog<?>> {

    public TextView cancelButton;
    public Button actionButton;
    public RecyclerView recyclerView;
    /**
     * Run with a null argument when the action button is tapped, followed by closing the dialog.
     * While it is unset, the action button does nothing.
     */
    public ClickListener<?> actionCallback;
    public SectionedListAdapter adapter;
    /**
     * Row layout handed to each adapter that setItems creates, list_popup_item unless a
     * constructor argument replaces it.
     */
    public int layoutResId;
    /**
     * Run with a null argument after every dismissSafely call, including those from the cancel
     * button, item selection and the action button.
     */
    public ClickListener<?> dismissAction;

    @Override
    public final int getLayoutResId() {
        return R.layout.nok_list_alert_layout;
    }

    public ListAlertDialog(FragmentActivity context, int layoutResId) {
        super(context);

        // The default is assigned here and replaced at the end of this constructor by the caller's
        // layout.
        this.layoutResId = R.layout.list_popup_item;
        this.recyclerView = (RecyclerView) findViewByIdTyped(R.id.list);
        this.cancelButton = (TextView) findViewByIdTyped(R.id.cancelButton);
        this.actionButton = (Button) findViewByIdTyped(R.id.actionButton);

        Intrinsics.checkNotNullParameter(context, "context");
        View view = this.cancelButton;

        if (view != null) {
            view.setOnClickListener(v -> dismissSafely());
        }

        Button button = this.actionButton;

        if (button != null) {
            button.setOnClickListener(new ThrottledClickListener() {
                @Override
                public final void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    ClickListener<?> clickListener = actionCallback;

                    if (clickListener != null) {
                        clickListener.click(null);
                        dismissSafely();
                    }
                }
            });
        }

        this.titleColor = R.color.white;
        this.layoutResId = layoutResId;
    }

    public ListAlertDialog(FragmentActivity context) {
        super(context);

        this.layoutResId = R.layout.list_popup_item;
        this.recyclerView = (RecyclerView) findViewByIdTyped(R.id.list);
        this.cancelButton = (TextView) findViewByIdTyped(R.id.cancelButton);
        this.actionButton = (Button) findViewByIdTyped(R.id.actionButton);

        Intrinsics.checkNotNullParameter(context, "context");
        View view = this.cancelButton;

        if (view != null) {
            view.setOnClickListener(v -> dismissSafely());
        }

        Button button = this.actionButton;

        if (button != null) {
            button.setOnClickListener(new ThrottledClickListener() {
                @Override
                public final void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    ClickListener<?> clickListener = actionCallback;

                    if (clickListener != null) {
                        clickListener.click(null);
                        dismissSafely();
                    }
                }
            });
        }

        this.titleColor = R.color.white;
    }

    /** Shows the list alone, without the cancel and action buttons. */
    public final void hideButtons() {
        cancelButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
    }

    public final void setCancelOnTouchOutside(boolean cancel) {
        getDialog().setCanceledOnTouchOutside(cancel);
    }

    @Override

    public final void dismissSafely() {
        super.dismissSafely();
        ClickListener<?> clickListener = this.dismissAction;
        if (clickListener != null) {
            clickListener.click(null);
        }
    }

    /**
     * Passing false also makes the dialog non-cancelable, so it can then be left only through an
     * item, the action button or code.
     */
    public final ListAlertDialog<?> setCancelVisible(boolean visible) {
        setCancelable2(visible);

        View view = this.cancelButton;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        return this;
    }

    /**
     * Throws if the layout has no cancel button.
     */
    public final void setCancelText(String cancelText) {
        TextView textView = this.cancelButton;
        Intrinsics.checkNotNull(textView);

        textView.setText(cancelText);
    }

    /**
     * Must follow setItems, because the adapter does not exist before then. Otherwise an
     * uninitialized-property exception is thrown.
     */
    public final void setAdapterFlag() {
        SectionedListAdapter adpt = this.adapter;
        if (adpt != null) {
            adpt.setHideIcons(true);
        }
        else {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }
    }

    /**
     * Follows the same ordering rule as setAdapterFlag. The handler is attached to the current
     * adapter, so a later setItems call drops it.
     */
    public final ListAlertDialog<?> setOnItemSelected(Function1<? super T, Unit> onItemSelected) {
        SectionedListAdapter adpt = this.adapter;
        if (adpt != null) {
            adpt.clickHandler = new ListItemClickListener(onItemSelected, this, adpt);
        }
        else {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }

        return this;
    }

    /**
     * An ArrayList is passed through as is, while other List types are copied. Each call
     * builds a fresh adapter, so item selection and the icon flag must be set afterwards.
     */
    public final void setItems(List<? extends IListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList<IListItem> itemList = items instanceof ArrayList ? (ArrayList<IListItem>) items : new ArrayList<IListItem>(items);
        this.adapter = new SectionedListAdapter(getContext(), itemList, this.layoutResId);

        RecyclerView view = this.recyclerView;
        Intrinsics.checkNotNull(view);

        SectionedListAdapter adpt = this.adapter;
        if (adpt != null) {
            view.setAdapter(adpt);
        }
        else {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }

        RecyclerView recyclerView2 = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView2);
        // A new vertical LinearLayoutManager is set on every call, replacing the previous one.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Bridges adapter clicks to the Kotlin callback. The item is passed first and the dialog is
     * closed afterwards, so dismissAction runs after onItemSelected.
     */
    private static final class ListItemClickListener extends ItemClickHandler {
        private Function1 onItemSelected;
        private ListAlertDialog dialog;

        public ListItemClickListener(Function1 onItemSelected, ListAlertDialog dialog, SectionedListAdapter adapter) {
            super(adapter);
            this.onItemSelected = onItemSelected;
            this.dialog = dialog;
        }

        @Override
        public final void onItemClick(Object item, Integer position) {
            this.onItemSelected.invoke(item);
            this.dialog.dismissSafely();
        }
    }
}
