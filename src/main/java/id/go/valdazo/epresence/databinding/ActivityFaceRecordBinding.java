/*
 * Holds the face-record screen's root, record button, placeholder layout, image view and toolbar
 * exactly as the caller passes them. There is no inflate() or lookup here, so a null argument
 * stays null in its field.
 */
package id.go.valdazo.epresence.databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/activity_face_record.xml (FaceRecordActivity looks them up and builds this).
 */
public final class ActivityFaceRecordBinding {

	public final ConstraintLayout root;
	public final Button btnRecordFace;
	public final ConstraintLayout layoutFacePlaceholder;
	public final ImageView faceImage;
	public final Toolbar toolbar;

	public ActivityFaceRecordBinding(ConstraintLayout root, Button btnRecordFace, ConstraintLayout layoutFacePlaceholder, ImageView faceImage, Toolbar toolbar) {
		this.root = root;
		this.btnRecordFace = btnRecordFace;
		this.layoutFacePlaceholder = layoutFacePlaceholder;
		this.faceImage = faceImage;
		this.toolbar = toolbar;
	}

	public ConstraintLayout getRoot() {
		return root;
	}
}
