/*
 * Holds the follow-up screen's action list, note field and send button. inflate() creates the
 * layout without a parent, and the constructor resolves each view through find(), so none of the
 * three fields is left null.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_disposisi_lanjutan.xml (DisposisiLanjutanActivity): the actions list,
 * the note (etLainnya) and the send button.
 */
public final class ActivityDisposisiLanjutanBinding {

	public final LinearLayout root;
	public final RecyclerView recyclerView;
	public final EditText etLainnya;
	public final Button submitButton;

	private ActivityDisposisiLanjutanBinding(View root) {
		// The root must be a LinearLayout; any other root type throws ClassCastException before
		// any view lookup.
		this.root = (LinearLayout) root;
		recyclerView = find(root, R.id.recycler_view);
		etLainnya = find(root, R.id.et_lainnya);
		submitButton = find(root, R.id.submit_button);
	}

	public LinearLayout getRoot() {
		return root;
	}

	/** A missing view throws a NullPointerException naming its ID. */
	public static ActivityDisposisiLanjutanBinding inflate(LayoutInflater inflater) {
		return new ActivityDisposisiLanjutanBinding(inflater.inflate(R.layout.activity_disposisi_lanjutan, null, false));
	}

	/**
	 * Generic, so each field gets its own type without an explicit cast; the type comes from the
	 * assignment target.
	 */
	private static <T extends View> T find(View root, int id) {
		T view = root.findViewById(id);
		if (view == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		return view;
	}
}
