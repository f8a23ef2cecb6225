/*
 * Lists market tags, showing each tag's image and name in a row. Tapping a row opens the service
 * group named by that tag. The row layout depends on alignment, which the constructor sets to
 * BOTTOM, and only CENTER picks the centred layout. The context must be a MyAppCompatActivity,
 * because the click handler casts it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.ui.model.MarketTag;
import com.dravirel.module.ui.model.ViewRouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagAdapter extends RecyclerView.Adapter {
	public Context context;
	/**
	 * Any value other than CENTER, including null, selects item_tag. A change only affects holders
	 * created after it.
	 */
	public String alignment;
	/**
	 * The list is stored as given and read directly on every bind, count and click.
	 */
	public List<MarketTag> tags;

	public final class TagViewHolder extends RecyclerView.ViewHolder {
		public final SimpleDraweeView image;
		public final TextView label;

		public TagViewHolder(View view) {
			super(view);
			View child = itemView.findViewById(R.id.image);
			Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.image)");
			image = (SimpleDraweeView)child;
			child = itemView.findViewById(R.id.label);
			Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.label)");
			label = (TextView)child;
			// The click listener is created once per holder here, not on every bind. The tag's name is
			// the store group's title and the tag its stores are listed by.
			view.setOnClickListener(v -> {
				int position = getBindingAdapterPosition();
				// An unbound holder reports NO_POSITION, and the click is dropped so the list is
				// never indexed with -1.
				if(position != RecyclerView.NO_POSITION) {
					// The cast throws a ClassCastException if the adapter was built with a context
					// that is not a MyAppCompatActivity.
					ViewRouter.getInstance().goToServiceGroup((MyAppCompatActivity) context, tags.get(position).getName());
				}
			});
		}
	}

	public TagAdapter(Context context, List<MarketTag> tags) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		this.tags = tags;
		alignment = "BOTTOM";
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TagViewHolder viewHolder = (TagViewHolder)holder;
		Intrinsics.checkNotNullParameter(viewHolder, "holder");
		MarketTag tag = (MarketTag)tags.get(position);
		String imageUrl = tag.getImageUrl();
		// With a null URL, the image view is cleared.
		if(imageUrl != null) {
			viewHolder.image.setImageURI(imageUrl);
		} else {
			viewHolder.image.setImageURI((android.net.Uri) null);
		}

		viewHolder.label.setText(tag.getName());
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// For example, CENTER inflates item_tag_center, while BOTTOM or any other value inflates
		// item_tag. Both layouts need views with the ids image and label, because the holder looks
		// them up.
		if(Intrinsics.areEqual(alignment, "CENTER")) {
			View view = layoutInflater.inflate(R.layout.item_tag_center, viewGroup, false);
			Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026ag_center, parent, false)");
			return new TagViewHolder(view);
		} else {
			View view = layoutInflater.inflate(R.layout.item_tag, viewGroup, false);
			Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.item_tag, parent, false)");
			return new TagViewHolder(view);
		}
	}

	@Override
	public final int getItemCount() {
		return tags.size();
	}
}
