package id.go.valdazo.epresence.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_service_history.xml, a business-travel submission (PerformanceListAdapter
 * mode 2, which looks the views up and builds this). The root is the clickable row.
 */
public final class ItemServiceHistoryBinding {

	public final ConstraintLayout root;
	public final TextView dateText;
	public final TextView typeText;

	public ItemServiceHistoryBinding(ConstraintLayout root, TextView dateText, TextView typeText) {
		this.root = root;
		this.dateText = dateText;
		this.typeText = typeText;
	}
}
