package B;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/activity_face_record.xml (FaceRecordActivity looks them up and builds this). The
 * camera result (TaskDispatcher 23) reads button, layout and imageView as first, second and third.
 */
public final class ActivityBinding {

	public final ConstraintLayout root;
	public final Button button;
	public final ConstraintLayout layout;
	public final ImageView imageView;
	public final Toolbar toolbar;
	public final View first;
	public final View second;
	public final View third;

	public ActivityBinding(ConstraintLayout root, Button button, ConstraintLayout layout, ImageView imageView, Toolbar toolbar) {
		this.root = root;
		this.button = button;
		this.layout = layout;
		this.imageView = imageView;
		this.toolbar = toolbar;
		this.first = button;
		this.second = layout;
		this.third = imageView;
	}

	public ConstraintLayout getRoot() {
		return root;
	}
}
