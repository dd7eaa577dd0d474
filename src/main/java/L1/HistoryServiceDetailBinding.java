package L1;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/activity_history_service_detail.xml (HistoryServiceDetailActivity looks them up
 * and builds this): the service fields, the download text (viewButton) and the preview text
 * (downloadButton).
 */
public final class HistoryServiceDetailBinding {

	public final ConstraintLayout root;
	public final TextView viewButton;
	public final TextView downloadButton;
	public final TextView date;
	public final TextView description;
	public final TextView fileName;
	public final TextView name;
	public final TextView statusService;
	public final TextView typeLabel;
	public final Toolbar toolbar;

	public HistoryServiceDetailBinding(ConstraintLayout root, TextView viewButton, TextView downloadButton, TextView date,
	                                  TextView description, TextView fileName, TextView name, TextView statusService,
	                                  TextView typeLabel, Toolbar toolbar) {
		this.root = root;
		this.viewButton = viewButton;
		this.downloadButton = downloadButton;
		this.date = date;
		this.description = description;
		this.fileName = fileName;
		this.name = name;
		this.statusService = statusService;
		this.typeLabel = typeLabel;
		this.toolbar = toolbar;
	}

	public ConstraintLayout getRoot() {
		return root;
	}
}
