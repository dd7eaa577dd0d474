package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/activity_disposisi.xml that DisposisiActivity keeps after looking them up: the
 * error layout and its text, the next button and the subordinates list.
 */
public final class ActivityBinding {

	public final RelativeLayout root;
	public final LinearLayout errorLayout;
	public final TextView errorText;
	public final Button nextButton;
	public final RecyclerView recyclerView;

	public ActivityBinding(RelativeLayout root, LinearLayout errorLayout, TextView errorText, Button nextButton, RecyclerView recyclerView) {
		this.root = root;
		this.errorLayout = errorLayout;
		this.errorText = errorText;
		this.nextButton = nextButton;
		this.recyclerView = recyclerView;
	}

	public RelativeLayout getRoot() {
		return root;
	}
}
