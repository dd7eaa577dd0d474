package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_aksi_surat.xml (AksiInputPenomoranScan, AksiPromosi, MasukanAlurSurat):
 * the draft's subject and what the caller passed.
 */
public final class ActivityAksiSuratBinding {

	public final ScrollView root;
	public final TextView subjectText;
	public final TextView infoTextAksi;

	private ActivityAksiSuratBinding(View root) {
		this.root = (ScrollView) root;
		subjectText = find(root, R.id.subject_text);
		infoTextAksi = find(root, R.id.info_text_aksi);
	}

	public ScrollView getRoot() {
		return root;
	}

	/** A missing view throws a NullPointerException naming its ID. */
	public static ActivityAksiSuratBinding inflate(LayoutInflater inflater) {
		return new ActivityAksiSuratBinding(inflater.inflate(R.layout.activity_aksi_surat, null, false));
	}

	private static <T extends View> T find(View root, int id) {
		T view = root.findViewById(id);
		if (view == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		return view;
	}
}
