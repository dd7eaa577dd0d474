/*
 * Holds the archived-disposition detail layout under a ScrollView root. It contains six letter
 * texts, a progress bar, the recipients RecyclerView and four LinearLayout sections. inflate
 * builds the layout detached and looks up twelve IDs in array order, throwing on the first one
 * that is absent. It then casts each result by index into the public constructor. The constructor
 * can also take views obtained elsewhere, and that path does no null check.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/arsip_disposisi_detail.xml, an archived disposition: the letter's rows as in the
 * other archive details, the recipients list with its progress bar, the attachment row and the
 * archive section (layout) with the letter-flow and history rows.
 */
public final class ArsipDisposisiDetailBinding {

	/**
	 * The root is the ScrollView, so the whole detail scrolls as one unit. The cast in inflate
	 * requires the layout's root element to be a ScrollView.
	 */
	public final ScrollView root;
	public final TextView fromText;
	public final TextView dateText;
	public final TextView subjectText;
	public final TextView nomorText;
	public final TextView messageText;
	public final TextView noteText;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	public final LinearLayout lampiranLayout;
	public final LinearLayout layout;
	public final LinearLayout primaryActionLayout;
	public final LinearLayout secondaryActionLayout;

	public ArsipDisposisiDetailBinding(ScrollView root, TextView fromText, TextView dateText, TextView subjectText, TextView nomorText,
	                                   TextView messageText, TextView noteText, ProgressBar progressBar, RecyclerView recyclerView,
	                                   LinearLayout lampiranLayout, LinearLayout layout, LinearLayout primaryActionLayout,
	                                   LinearLayout secondaryActionLayout) {
		this.root = root;
		this.fromText = fromText;
		this.dateText = dateText;
		this.subjectText = subjectText;
		this.nomorText = nomorText;
		this.messageText = messageText;
		this.noteText = noteText;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.lampiranLayout = lampiranLayout;
		this.layout = layout;
		this.primaryActionLayout = primaryActionLayout;
		this.secondaryActionLayout = secondaryActionLayout;
	}

	public ScrollView getRoot() {
		return root;
	}

	/** The first missing view throws a NullPointerException naming its ID. */
	public static ArsipDisposisiDetailBinding inflate(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.arsip_disposisi_detail, null, false);
		// The order matters: indices 0 to 5 are the text views, 6 is the progress bar, 7 is the
		// list, and 8 to 11 are the layouts, mirroring the constructor parameters. The six texts
		// all share TextView and the four layouts all share LinearLayout. Reordering IDs within
		// either group therefore compiles and runs, but puts views into the wrong fields.
		int[] ids = {R.id.from_text, R.id.date_text, R.id.subject_text, R.id.nomor_text, R.id.message_text, R.id.note_text,
				R.id.progress_bar, R.id.recycler_view, R.id.lampiran_layout, R.id.layout, R.id.primary_action_layout,
				R.id.secondary_action_layout};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = root.findViewById(ids[i]);
			if (views[i] == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// Every element is non-null at this point, so a cast fails only when the view at an ID has
		// another class. For example, if R.id.layout were a FrameLayout, the cast of views[9]
		// would throw ClassCastException.
		return new ArsipDisposisiDetailBinding((ScrollView) root, (TextView) views[0], (TextView) views[1], (TextView) views[2],
				(TextView) views[3], (TextView) views[4], (TextView) views[5], (ProgressBar) views[6], (RecyclerView) views[7],
				(LinearLayout) views[8], (LinearLayout) views[9], (LinearLayout) views[10], (LinearLayout) views[11]);
	}
}
