/*
 * Toggles one game in the one-key download grid and keeps the activity's selectedCount, totalSize
 * and selectedTasks in step with the entry's selected flag. It then refreshes the summary.
 */
package com.lenovo.game.phone.introduce;

import android.view.View;
import android.widget.ImageView;

import com.lenovo.gameworldphone.R;

class ItemCheckListener implements View.OnClickListener {
	final GameListAdapter adapter;

	ItemCheckListener(GameListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is the position that GameListAdapter stored when it bound the cell.
		int i = Integer.parseInt(v.getTag().toString());
		ImageView img = (ImageView) v.findViewById(R.id.check_img);

		// The check mark is flipped according to its current visibility before the model is
		// examined.
		boolean isSelect = img.getVisibility() == View.VISIBLE ? false : true;
		boolean selected = !adapter.items.get(i).selected;
		int nCurrentCount = adapter.activity.selectedCount;

		if (isSelect) {
			img.setVisibility(View.VISIBLE);
		} else {
			img.setVisibility(View.INVISIBLE);
		}

		// While not every item is selected, a tap toggles freely. Once all are selected, only
		// deselecting changes the model: with 3 of 3 selected, a tap sets the flag to false and
		// the count to 2.
		if (nCurrentCount < adapter.activity.items.size()) {
			adapter.items.get(i).selected = selected;
			if (selected) {
				adapter.activity.selectedCount++;

				adapter.activity.totalSize += adapter.activity.items.get(i).game.size;
				adapter.activity.selectedTasks
						.add(adapter.activity.items.get(i).game);
			} else {
				adapter.activity.selectedCount--;

				adapter.activity.totalSize -= adapter.activity.items.get(i).game.size;
				adapter.activity.selectedTasks
						.remove(adapter.activity.items.get(i).game);
			}
		} else {
			if (selected) {
				if (img.getVisibility() == View.VISIBLE) {
					img.setVisibility(View.INVISIBLE);
				}
			} else {
				adapter.items.get(i).selected = selected;
				adapter.activity.selectedCount--;

				adapter.activity.totalSize -= adapter.activity.items.get(i).game.size;
				adapter.activity.selectedTasks
						.remove(adapter.activity.items.get(i).game);
			}
		}
		adapter.activity.updateSummary();
	}
}
