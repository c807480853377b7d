package app.appointment.booking.ui;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**	This is a base class for adapters with sections. Each section has
 * a header and a list of items.
 */

public abstract class SectionedAdapter<VH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<VH> {

	/**
	 * Header type. Item rows default to 101, so the two never collide.
	 */
	protected final static int VIEW_TYPE_HEADER = 100;

	private boolean showEmptySections;
	/**
	 * Maps the absolute position of each header to its section index. It is rebuilt on every
	 * getItemCount call.
	 */
	private final ArrayMap<Integer, Integer> sectionOffsets = new ArrayMap<>();


	protected abstract int getSectionCount();

	protected abstract int getItemCount(int section);

	protected abstract void onBindHeaderViewHolder(VH holder, int section);

	protected abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

	protected int getItemViewType(int section, int relativePosition, int absolutePosition) {
		return 101;
	}

	protected int getHeaderViewType(int section) {
		return VIEW_TYPE_HEADER;
	}

	/**
	 * Returns {section, index within section} by taking the last header offset below position.
	 * This relies on ArrayMap iterating Integer keys in ascending order. Example: section sizes 2
	 * and 3 give headers at 0 and 3, so position 5 resolves to section 1, index 1.
	 */
	private int[] resolvePosition(int position) {
		synchronized (sectionOffsets) {
			Integer offset = -1;
			for (Integer currentOffset : sectionOffsets.keySet()) {
				if (position <= currentOffset) {
					break;
				} else {
					offset = currentOffset;
				}
			}

			return new int[] {
					sectionOffsets.get(offset), position - (offset + 1)
			};
		}
	}

	/**
	 * Override getItemCount(int section) instead.
	 * @return the total number of items + headers
	 */
	@Override
	public final int getItemCount() {
		// Positions can only be resolved after this rebuild. RecyclerView asks for the count
		// before binding.
		sectionOffsets.clear();
		int positionCounter = 0;
		int sectionSizes;
		for (int i = 0, len = getSectionCount(); i < len; i++) {
			sectionSizes = getItemCount(i);
			// Empty sections get no header and take no positions, since showEmptySections is never
			// set to true here.
			if (showEmptySections || sectionSizes > 0) {
				sectionOffsets.put(positionCounter, i);
				// Each kept section takes its header plus its items. Sizes 2 and 3 give 3 + 4 = 7
				// positions.
				positionCounter += (1 + sectionSizes);
			}
		}
		return positionCounter;
	}

	/**
	 * Override getItemViewType(int section, int relativePosition, int absolutePosition) instead.
	 * @param position The (absolute) position that is backing this row/item.
	 * @see #getHeaderViewType(int)
	 * @see #getItemViewType(int, int, int)
	 * @return header viewType or the value specified by `getItemViewType(int, int, int)`.
	 */
	@Override
	@Deprecated
	public final int getItemViewType(int position) {
		if (isHeader(position)) {
			return getHeaderViewType(sectionOffsets.get(position));
		}

		int[] sectionAndPos = resolvePosition(position);
		return getItemViewType(sectionAndPos[0], sectionAndPos[1], position);
	}

	/**
	 * @param position The (absolute) position that is backing this row/item.
	 * @return true if the item is a header, false otherwise
	 */
	private boolean isHeader(int position) {
		return sectionOffsets.get(position) != null;
	}

	/**
	 * @param position The (absolute) position that is backing this row/item.
	 * See onBindHeaderViewHolder(VH holder, int section) and onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition) instead.
	 */
	@Override
	@Deprecated
	public final void onBindViewHolder(VH holder, int position) {
		// In grid layouts, headers span every column and items take a single one.
		StaggeredGridLayoutManager.LayoutParams layoutParams = null;
		if(holder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
			layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		} else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
			layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
		}
		if (isHeader(position)) {
			if(layoutParams != null) {
				layoutParams.setFullSpan(true);
			}
			onBindHeaderViewHolder(holder, sectionOffsets.get(position));
		} else {
			if(layoutParams != null) {
				layoutParams.setFullSpan(false);
			}
			int[] sectionAndPos = resolvePosition(position);
			onBindViewHolder(holder, sectionAndPos[0], sectionAndPos[1], position);
		}
		if(layoutParams!=null) {
			holder.itemView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
	 * @see #onBindHeaderViewHolder(RecyclerView.ViewHolder, int)
	 */
	@Override
	@Deprecated
	public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
		// Delegates to the base class, which ends in the two-argument bind above.
		super.onBindViewHolder(holder, position, payloads);
	}
}
