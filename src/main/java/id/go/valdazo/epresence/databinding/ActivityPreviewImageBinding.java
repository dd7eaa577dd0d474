/*
 * Holds the image preview screen's toolbar and image view. Both are resolved with
 * ActivityPresenceListBinding.find after inflate builds the layout with no parent.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_preview_image.xml (PreviewImageActivity).
 */
public final class ActivityPreviewImageBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final ImageView previewImage;

	private ActivityPreviewImageBinding(View view) {
		// Fails with ClassCastException if the layout root is not a ConstraintLayout. A missing
		// child fails inside find instead.
		root = (ConstraintLayout) view;
		toolbar = ActivityPresenceListBinding.find(view, R.id.toolbar);
		previewImage = ActivityPresenceListBinding.find(view, R.id.preview_image);
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static ActivityPreviewImageBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityPreviewImageBinding(layoutinflater.inflate(R.layout.activity_preview_image, null, false));
	}
}
