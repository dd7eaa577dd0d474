/*
 * Gives the special-draft detail screen typed references to its sender and title texts, attachment
 * bar and notice, detail list, and preview and approve buttons. inflate() builds the layout
 * without a parent. The constructor resolves each field through find(), which stops at the first
 * missing ID, so a constructed binding has no null field.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_detail_konsep_khusus.xml (DetailKonsepKhusus): sender (messageText),
 * titles (topView, bottomView), the attachment bar with its notice (loadingView), the
 * detail rows (listView) and the preview and approve buttons.
 */
public final class ActivityDetailKonsepKhususBinding {

	public final ScrollView root;
	public final TextView messageText;
	public final TextView topView;
	public final TextView bottomView;
	public final LinearLayout attachmentBar;
	/**
	 * Typed as TextView despite its name, so it holds text and has no progress methods.
	 */
	public final TextView loadingView;
	public final RecyclerView listView;
	public final Button previewButton;
	public final Button approveButton;

	private ActivityDetailKonsepKhususBinding(View root) {
		this.root = (ScrollView) root;
		messageText = find(root, R.id.message_text);
		topView = find(root, R.id.top_view);
		bottomView = find(root, R.id.bottom_view);
		attachmentBar = find(root, R.id.attachment_bar);
		loadingView = find(root, R.id.loading_view);
		listView = find(root, R.id.list_view);
		previewButton = find(root, R.id.preview_button);
		approveButton = find(root, R.id.approve_button);
	}

	public ScrollView getRoot() {
		return root;
	}

	/** A missing view throws a NullPointerException naming its ID. */
	public static ActivityDetailKonsepKhususBinding inflate(LayoutInflater inflater) {
		return new ActivityDetailKonsepKhususBinding(inflater.inflate(R.layout.activity_detail_konsep_khusus, null, false));
	}

	/**
	 * T is inferred from the field being assigned, so one helper serves every view type. A view of
	 * another type throws ClassCastException at the assignment rather than in here.
	 */
	private static <T extends View> T find(View root, int id) {
		T view = root.findViewById(id);
		if (view == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		return view;
	}
}
