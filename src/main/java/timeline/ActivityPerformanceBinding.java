package timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the letter history timeline (layout/item_letter_history.xml), built by
 * PerformanceListAdapter from the views it looked up.
 */
public final class ActivityPerformanceBinding {

	public final LinearLayout root;
	public final View bottomLine;
	public final TextView messageText;
	public final ImageView statusIcon;
	public final View topLine;
	public final TextView flowText;
	public final TextView dateText;
	public final TextView senderText;
	public final TextView timeText;

	public ActivityPerformanceBinding(LinearLayout linearlayout, View bottomline, TextView messagetext, ImageView statusicon, View topline, TextView flowtext, TextView datetext, TextView sendertext, TextView timetext) {
		root = linearlayout;
		bottomLine = bottomline;
		messageText = messagetext;
		statusIcon = statusicon;
		topLine = topline;
		flowText = flowtext;
		dateText = datetext;
		senderText = sendertext;
		timeText = timetext;
	}
}
