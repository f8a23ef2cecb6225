/*
 * Shows one onboarding page for each entry in pages. Each row inflates the onboarding page layout,
 * loads a background image and an icon with Glide, and fills in a headline and a description. The
 * item count follows the list size, so after pages is replaced or changed the adapter must be
 * notified before the view shows the change.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dravirel.module.pojos.response.OnBoarding;
import com.dranebex.ui.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingAdapter extends RecyclerView.Adapter {
	/**
	 * This list is public and mutable. It is read on every bind and on every count, and starts out
	 * empty, so nothing shows until it is filled.
	 */
	public List<OnBoarding> pages = new ArrayList<>();

	public final class PageViewHolder extends RecyclerView.ViewHolder {
		public PageViewHolder(View view) {
			super(view);
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		PageViewHolder holder = (PageViewHolder)viewHolder;
		Intrinsics.checkNotNullParameter(holder, "holder");
		OnBoarding data = (OnBoarding)pages.get(position);
		View view = holder.itemView;
		// Glide is bound to the application context, so these loads are not tied to the lifecycle
		// of the screen that holds the view.
		RequestManager requestManager = Glide.with(view.getContext().getApplicationContext());
		// The background view's id comes from a different R class than the other three views in
		// this row.
		requestManager.load(data.getBackgroundImageUrl()).into((ImageView)view.findViewById(R.id.container));
		requestManager.load(data.getIconImageUrl()).into((ImageView)view.findViewById(com.ixvadex.barista.R.id.ivScreenIcon));
		((TextView)view.findViewById(com.ixvadex.barista.R.id.tvScreenHeadline)).setText(((OnBoarding)pages.get(position)).getTitle());
		((TextView)view.findViewById(com.ixvadex.barista.R.id.tvScreenDescription)).setText(((OnBoarding)pages.get(position)).getDescription());
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		// attachToRoot is false because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.ixvadex.barista.R.layout.onboarding_page, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026ding_page, parent, false)");
		return new PageViewHolder(view);
	}

	@Override
	public final int getItemCount() {
		return pages.size();
	}
}
