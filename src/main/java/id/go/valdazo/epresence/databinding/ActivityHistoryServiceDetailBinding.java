/*
 * Holds the service-history detail screen's views exactly as passed: its root, toolbar and the
 * texts that show the service's fields and document actions. The constructor only assigns, with no
 * lookups or checks, so the caller must supply each view, and a null argument stays null.
 */
package id.go.valdazo.epresence.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/activity_history_service_detail.xml (HistoryServiceDetailActivity looks them up
 * and builds this): the service fields, the download text (view_file_text, "Unduh Dokumen") and
 * the preview text (action_text, "Lihat Dokumen").
 */
public final class ActivityHistoryServiceDetailBinding {

	public final ConstraintLayout root;
	public final TextView viewFileText;
	public final TextView actionText;
	public final TextView dateText;
	public final TextView descriptionText;
	public final TextView fileNameText;
	public final TextView tvName;
	public final TextView statusText;
	public final TextView typeText;
	public final Toolbar toolbar;

	/**
	 * Argument order matters. Every parameter but the first and last is a TextView, so swapping
	 * two of them still compiles and binds the wrong text.
	 */
	public ActivityHistoryServiceDetailBinding(ConstraintLayout root, TextView viewFileText, TextView actionText, TextView dateText,
	                                          TextView descriptionText, TextView fileNameText, TextView tvName, TextView statusText,
	                                          TextView typeText, Toolbar toolbar) {
		this.root = root;
		this.viewFileText = viewFileText;
		this.actionText = actionText;
		this.dateText = dateText;
		this.descriptionText = descriptionText;
		this.fileNameText = fileNameText;
		this.tvName = tvName;
		this.statusText = statusText;
		this.typeText = typeText;
		this.toolbar = toolbar;
	}

	public ConstraintLayout getRoot() {
		return root;
	}
}
