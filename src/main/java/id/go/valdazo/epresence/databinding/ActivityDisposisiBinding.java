package id.go.valdazo.epresence.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/activity_disposisi.xml that DisposisiActivity keeps after looking them up: the
 * error layout and its text, the next button and the subordinates list.
 */
public final class ActivityDisposisiBinding {

	public final RelativeLayout root;
	public final LinearLayout errorLayout;
	public final TextView errorText;
	public final Button btnNext;
	public final RecyclerView listDataDisposisi;

	public ActivityDisposisiBinding(RelativeLayout root, LinearLayout errorLayout, TextView errorText, Button btnNext, RecyclerView listDataDisposisi) {
		this.root = root;
		this.errorLayout = errorLayout;
		this.errorText = errorText;
		this.btnNext = btnNext;
		this.listDataDisposisi = listDataDisposisi;
	}

	public RelativeLayout getRoot() {
		return root;
	}
}
