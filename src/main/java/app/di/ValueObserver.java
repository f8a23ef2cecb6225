/*
 * Reacts to observed values for three screens, with kind picking the branch. Kind 0 shows or hides
 * the no internet banner in MainActivity by connection state. Kind 1 filters recent orders to the
 * active ones and shows or hides the home screen's active order card. Any other kind formats the
 * wallet amount on the profile screen. Each branch casts owner and value to the types it expects.
 * Branch 1 stores the active list on HomeFragment and attaches ClickHandler kind 8, which reads
 * that list when the card is tapped.
 */
package app.di;

import android.content.Context;
import android.widget.TextView;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dravirel.module.MainActivity;
import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.databinding.MainActivityBinding;
import com.dravirel.module.databinding.ProfileFragmentBinding;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.pojos.VerifiedUser;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import app.network2.ConnectionState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class ValueObserver implements Observer {

	// Selects which handler runs
	public final int kind;
	public final Object owner;

	public ValueObserver(Object inputOwner, int methodIndex) {
		this.kind = methodIndex;
		this.owner = inputOwner;
	}

	@Override
	public final void onChanged(Object value) {
		switch (this.kind) {
			case 0: {
				MainActivity mainActivity = (MainActivity) owner;
				ConnectionState connectionState = (ConnectionState) value;
				// A state that is neither Connected nor Disconnected leaves the banner as it was.
				if (connectionState instanceof ConnectionState.Connected) {
					MainActivityBinding mainActivityBinding = mainActivity.binding;
					mainActivityBinding.internetLayout.setVisibility(View.GONE);
					return;
				} else if (connectionState instanceof ConnectionState.Disconnected) {
					MainActivityBinding mainActivityBinding2 = mainActivity.binding;
					mainActivityBinding2.internetLayout.setText(mainActivity.getString(R.string.fui_no_internet));
					MainActivityBinding mainActivityBinding3 = mainActivity.binding;
					mainActivityBinding3.internetLayout.setVisibility(View.VISIBLE);
				}
				return;
			}
			case 1: {
				HomeFragment homeFragment = (HomeFragment) owner;
				List<RecentOrdersDto> list = (List<RecentOrdersDto>) value;

				// A null list leaves activeOrders null, which hides the card and makes its click
				// do nothing; otherwise only orders whose isActive() is true are kept before p0 is
				// applied to them.
				ArrayList<RecentOrdersDto> arrayList = null;
				if (list != null) {
					Iterable<RecentOrdersDto> iterableFrom = list;
					ArrayList<RecentOrdersDto> aList = new ArrayList<>();
					for (RecentOrdersDto recentOrdersDto : iterableFrom) {
						if (recentOrdersDto.isActive()) {
							aList.add(recentOrdersDto);
						}
					}
					arrayList = (ArrayList<RecentOrdersDto>) CollectionsKt___CollectionsKt.p0(aList);
				}
				homeFragment.activeOrders = arrayList;
				boolean emptyActiveOrders = arrayList == null || arrayList.isEmpty();
				// The ETA is shown only for orders due within a day
				if (!emptyActiveOrders && homeFragment.getResources().getBoolean(R.bool.showScheduledOrderEtaMintuesOnHome)) {
					ArrayList<RecentOrdersDto> arrayList2 = homeFragment.activeOrders;
					Objects.requireNonNull(arrayList2);
					// Compares the etaMin of the element N returns with 1440 minutes; for example,
					// 90 shows the formatted ETA and the card, while 1500 hides the card.
					if (((RecentOrdersDto) CollectionsKt___CollectionsKt.N(arrayList2)).getEtaMin() <= ((long) 1440)) {
						HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
						TextView textView = homeFragmentBinding.activeOrderEta;
						ArrayList<RecentOrdersDto> p0Collection = homeFragment.activeOrders;
						Objects.requireNonNull(p0Collection);
						textView.setText(Utilities.formatEtaMinutes(Long.valueOf(CollectionsKt___CollectionsKt.N(p0Collection).getEtaMin())));
						HomeFragmentBinding homeFragmentBinding2 = homeFragment.binding;
						homeFragmentBinding2.activeOrderLayout.setVisibility(View.VISIBLE);
					} else {
						HomeFragmentBinding homeFragmentBinding3 = homeFragment.binding;
						homeFragmentBinding3.activeOrderLayout.setVisibility(View.GONE);
					}
				} else {
					HomeFragmentBinding homeFragmentBinding3 = homeFragment.binding;
					homeFragmentBinding3.activeOrderLayout.setVisibility(View.GONE);
				}

				VerifiedUser verifiedUser = homeFragment.getServicesModel().getVerifiedUser();
				boolean z = false;
				// A verified flag of exactly FALSE hides the card even if the ETA check just
				// showed it; a null user, or a null or true flag, leaves the card as set above.
				if (verifiedUser != null) {
					z = Objects.equals(verifiedUser.getVerified(), Boolean.FALSE);
				}
				if (z) {
					HomeFragmentBinding homeFragmentBinding3 = homeFragment.binding;
					homeFragmentBinding3.activeOrderLayout.setVisibility(View.GONE);
				}
				// The click listener is set again on every change, including when the card is
				// hidden.
				HomeFragmentBinding homeFragmentBinding3 = homeFragment.binding;
				homeFragmentBinding3.activeOrderLayout.setOnClickListener(new ClickHandler(homeFragment, 8));
				return;
			}
			default: {
				ProfileFragment profFragment = (ProfileFragment) owner;
				// The observed Double is not used; the text is built from amountInWallet, the
				// tenant currency and its hide decimals setting on ServicesModel.
				Double it = (Double) value;
				ProfileFragmentBinding profileFragmentBinding = profFragment.binding;
				TextView textView2 = profileFragmentBinding.walletAmount;
				Context context = profFragment.getContext();
				double amountInWallet = profFragment.getServicesModel().amountInWallet;
				textView2.setText(Utilities.formatPrice(context, Double.valueOf(amountInWallet), profFragment.getServicesModel().tenantCurrency, profFragment.getServicesModel().getTenantCurrencyHideDecimals()));
				return;
			}
		}
	}
}
