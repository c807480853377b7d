/*
 * Lists the cart items for order review, grouped by member, using data binding. memberCounts holds
 * one "name~count" entry per member, in the same order as the items. The bind step uses these
 * entries to show a header with the count on each member's first item and a divider on each
 * member's last item. Each holder keeps its own binding, which onBindViewHolder makes current
 * before calling bind.
 */
package app.drug.webview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppLogger;
import app.resources.LayoutIds;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.binding.refill.RxRefillItemBinding2;
import app.refill.viewmodel.RefillCartViewModel;

import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

public class RxReviewAdapter extends RecyclerView.Adapter<RxReviewAdapter.RxReviewViewHolder> {

	public final ArrayList<String> memberCounts;
	public final List<RxRefillShoppingCartItem> cartItems;
	public final RefillCartViewModel viewModel;
	public final List<RxRefillUserData> rxRefillUsers;
	public LayoutInflater inflater;
	public RxRefillItemBinding2 currentBinding;
	public Context context;
	public ReviewOrderFragment listener = null;
	public int remainingInGroup;

	public RxReviewAdapter(List<RxRefillShoppingCartItem> cartItems, ArrayList<String> membersCount, RefillCartViewModel viewModel, ReviewOrderFragment listener) {
		this.cartItems = cartItems;
		this.memberCounts = membersCount;
		this.viewModel = viewModel;
		this.listener = listener;
		// Takes the count part of the first "name~count" entry, so the list must hold at least one
		// entry with a number after the tilde.
		remainingInGroup = Integer.parseInt(memberCounts.get(0).split("~")[1]);
		rxRefillUsers = PharmacySession.getInstance().getRxRefillUsersList();
	}

	@Override
	public int getItemCount() {
		return cartItems.size();
	}

	@Override
	public void onBindViewHolder(RxReviewViewHolder holder, int position) {
		currentBinding = holder.itemBinding;
		holder.bind(cartItems.get(position));
		// A price equal to the not-available text is shown as is; "0.00" becomes the dollar symbol
		// followed by 0, and any other price follows the symbol unchanged.
		currentBinding.mPriceView.setText(
				(cartItems.get(position).getPrice().equalsIgnoreCase(context.getString(StringResources.cost_na))) ? context.getString(StringResources.cost_na)
						: context.getString(StringResources.dollar_symbol).concat("0.00".equalsIgnoreCase(cartItems.get(position).getPrice())?"0":cartItems.get(position).getPrice()));
		// Items of one member must sit next to each other: an item whose member matches the
		// previous one hides the header, while a member's first item shows it with the count from
		// that member's entry.
		if (position > 0 && cartItems.get(position - 1).getMemberName().equalsIgnoreCase(cartItems.get(position).getMemberName())) {
			currentBinding.mMemberHeaderView.setVisibility(View.GONE);
			currentBinding.mDividerView.setVisibility(View.GONE);
		} else {
			for (int index = 0; index < memberCounts.size(); index++) {
				if(memberCounts.get(index).split("~")[0].equalsIgnoreCase(cartItems.get(position).getMemberName())) {
					currentBinding.mMedicationsCountView.setText(memberCounts.get(index).split("~")[1]);
				}
			}
			currentBinding.mMemberHeaderView.setVisibility(View.VISIBLE);
			currentBinding.mDividerView.setVisibility(View.GONE);
		}

		// remainingInGroup is recomputed on each bind as the running exclusive end index of each
		// group. A non-numeric count ends the loop in the catch, which only logs.
		try {
			remainingInGroup = 0;
			for (int j = 0; j < memberCounts.size(); j++) {
				remainingInGroup = remainingInGroup + Integer.parseInt(memberCounts.get(j).split("~")[1]);
				// With entries "A~2" and "B~3" the running total is 2 and then 5, so positions 1
				// and 4 get a divider.
				if (position == (remainingInGroup - 1)) {
					currentBinding.mDividerView.setVisibility(View.VISIBLE);
				}
			}
		} catch(Exception e) {
			AppLogger.info(e.getMessage());
		}

		// The member name shows only when it matches a user in the session list; with an empty
		// list, the visibility left from the holder's last bind stays.
		for (int i = 0; i < rxRefillUsers.size(); i++) {
			if(cartItems.get(position).getMemberName().equalsIgnoreCase(rxRefillUsers.get(i).getUserName())) {
				currentBinding.mMemberNameView.setVisibility(View.VISIBLE);
				break;
			} else {
				currentBinding.mMemberNameView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public RxReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The context is taken from the parent here, before any bind reads string resources
		// through it.
		context = parent.getContext();
		if (inflater == null)
			inflater = LayoutInflater.from(parent.getContext());
		currentBinding = DataBindingUtil.inflate(inflater, LayoutIds.rx_review_item_list_new, parent, false);
		return new RxReviewViewHolder(currentBinding);
	}

	public class RxReviewViewHolder extends RecyclerView.ViewHolder {
		private final RxRefillItemBinding2 itemBinding;

		public RxReviewViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.itemBinding = (RxRefillItemBinding2) binding;
		}

		public void bind(RxRefillShoppingCartItem item) {
			// Writes into currentBinding, which onBindViewHolder has just set to this holder's
			// binding; calling bind without that step would update a different row.
			currentBinding.setItem(item);
			currentBinding.setViewModel(viewModel);
			currentBinding.setContext(listener);
			currentBinding.executePendingBindings();
		}
	}
}
