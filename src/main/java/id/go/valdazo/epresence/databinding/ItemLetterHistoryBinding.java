package id.go.valdazo.epresence.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of layout/item_letter_history.xml: one step of a letter's history, drawn as a timeline
 * (PerformanceListAdapter mode 0). The adapter looks the views up and builds this.
 */
public final class ItemLetterHistoryBinding {

	public final LinearLayout rootView;
	public final View bottomLine;
	public final TextView messageText;
	public final ImageView statusIcon;
	public final View topLine;
	public final TextView flowText;
	public final TextView historyDateText;
	public final TextView senderText;
	public final TextView timeText;

	public ItemLetterHistoryBinding(LinearLayout root, View bottomLine, TextView messageText, ImageView statusIcon, View topLine,
	                                TextView flowText, TextView historyDateText, TextView senderText, TextView timeText) {
		rootView = root;
		this.bottomLine = bottomLine;
		this.messageText = messageText;
		this.statusIcon = statusIcon;
		this.topLine = topLine;
		this.flowText = flowText;
		this.historyDateText = historyDateText;
		this.senderText = senderText;
		this.timeText = timeText;
	}

	public LinearLayout getRoot() {
		return rootView;
	}
}
