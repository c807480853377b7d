/*
 * Binds refill cart items into rows grouped by member, with a header at the start of each member's
 * group and a divider after its last item. Grouping comes from memberCounts, whose entries give
 * each member's name and item count in the same order as cartItems. The header count text is
 * looked up by name, and divider positions come from running totals of the counts. Each bind also
 * shows a refill-user marker when the item's member matches a name in the session's refill users
 * list. onBindViewHolder must set the shared binding field before calling the holder's bind,
 * because bind writes through that field.
 */
package app.drug.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppLogger;
import app.binding.refill.RefillCartItemBinding;
import app.refill.viewmodel.RefillCartViewModel;
import app.resources.LayoutIds;
import app.resources.PharmacySession;

import java.util.ArrayList;
import java.util.List;

import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

public class RefillCartAdapter extends RecyclerView.Adapter<RefillCartAdapter.ItemHolder> {
    public final List<RxRefillShoppingCartItem> cartItems;
    public final RefillCartViewModel viewModel;
    // Entries have the form "memberName~itemCount".
    public final ArrayList<String> memberCounts;
    public LayoutInflater layoutInflater;
    public final List<RxRefillUserData> refillUsers;
    public int groupRemaining;
    /**
     * Shared by all holders and reassigned on every create and bind, so it points at whichever row
     * was set up last.
     */
    public RefillCartItemBinding binding;
    public RefillCartFragment fragment;

    public RefillCartAdapter(List<RxRefillShoppingCartItem> cartItems, ArrayList<String> memberCounts, RefillCartViewModel viewModel, RefillCartFragment fragment) {
        this.fragment = fragment;
        this.cartItems = cartItems;
        this.memberCounts = memberCounts;
        this.viewModel = viewModel;
        refillUsers = PharmacySession.getInstance().getRxRefillUsersList();
        // Index one past the end of the first member's group. For ["A~2", "B~3"] it starts at 2,
        // so the divider shows at position 1. Later group ends are summed again on each bind.
        // memberCounts must not be empty, and each entry needs an integer after "~".
        groupRemaining = Integer.parseInt(this.memberCounts.get(0).split("~")[1]);
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        binding = holder.itemBinding;
        holder.bind(cartItems.get(position));
        // A header starts the first row and any row whose member name differs, ignoring case, from
        // the previous row's; for members A, A, B the headers show at positions 0 and 2.
        if (position <= 0 || !cartItems.get(position - 1)
                .getMemberName()
                .equalsIgnoreCase(cartItems.get(position)
                        .getMemberName())
        ) {
            // Scans every entry without stopping, so if two entries share a name (ignoring case),
            // the later entry's count is the one shown.
            for (int i = 0; i < memberCounts.size(); i++) {
                String memberName = memberCounts.get(i).split("~")[0];
                if (memberName
                        .equalsIgnoreCase(cartItems.get(position)
                                .getMemberName())
                ) {
                    String memberItemCount = memberCounts.get(i).split("~")[1];
                    binding.itemCountText.setText(memberItemCount);
                }
            }
            binding.groupDivider.setVisibility(View.GONE);
            binding.memberHeader.setVisibility(View.VISIBLE);
        } else {
            binding.memberHeader.setVisibility(View.GONE);
            // Both views are hidden here because the row may be recycled from a group start; the
            // divider check below turns the divider back on when needed.
            binding.groupDivider.setVisibility(View.GONE);

        }

        // Show the divider on the last item of a member's group and move on to the next group's end.
        try {
        // Group ends are summed from the start on every bind, so any bind order works. A
        // malformed count is caught and logged.
        int groupEnd = 0;
        // For ["A~1", "B~2"] the running totals are 1 and 3, so the divider shows at positions 0
        // and 2.
        for (int i = 0; i < memberCounts.size(); i++) {
            groupEnd += Integer.parseInt(memberCounts.get(i)
                .split("~")[1]);
            if (position == groupEnd - 1){
                binding.groupDivider.setVisibility(View.VISIBLE);
            }

        }
        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        }
        // Stops at the first user whose name matches the item's member, ignoring case; each miss
        // before that sets the view to GONE, so only a match leaves it visible.
        for (int j = 0; j < refillUsers.size(); j++) {
            if (cartItems.get(position).getMemberName().equalsIgnoreCase(refillUsers.get(j).getUserName())) {
                binding.refillUserView.setVisibility(View.VISIBLE);
                break;
            } else {
                binding.refillUserView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created lazily from the first parent's context and reused for later rows.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.refill_cart_item, parent, false);
        return new ItemHolder(binding);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private final RefillCartItemBinding itemBinding;

        public ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.itemBinding = (RefillCartItemBinding) binding;
        }

        /**
         * Works through the adapter's binding field, which onBindViewHolder sets to this holder's
         * binding just before calling here; executePendingBindings applies the values at once,
         * before the row is drawn.
         */
        public void bind(RxRefillShoppingCartItem item) {
            binding.setItem(item);
            binding.setViewModel(viewModel);
            binding.setContext(fragment);
            binding.executePendingBindings();
        }
    }
}
