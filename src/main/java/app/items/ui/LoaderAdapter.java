/*
 * Shows one progress-bar row as the load-state header or footer of a paged list, inflated from
 * loader_item. The bar is visible only while the state is LoadState.Loading; for any other state
 * it is GONE.
 */
package app.items.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.barista.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderAdapter extends LoadStateAdapter {

    public static final class LoaderViewHolder extends RecyclerView.ViewHolder {

        public final ProgressBar progressBar;

        public LoaderViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        LoaderViewHolder holder1 = (LoaderViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(holder1, "holder");
        Intrinsics.checkParameterIsNotNull(loadState, "loadState");
        // GONE, unlike INVISIBLE, takes the bar out of layout, so it uses no space when nothing is
        // loading.
        holder1.progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(loadState, "loadState");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.loader_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new LoaderViewHolder(view);
    }
}
