/*
 * Gives typed access to the views of one inflated editing screen. inflate builds the hierarchy,
 * resolves each required view by ID and passes them to the constructor, which stores them in final
 * fields. The header section is wrapped by LayoutServiceHeaderBinding rather than stored as a
 * view. root and nameFileText are filled in only by inflate, after construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.go.valdazo.epresence.databinding.LayoutServiceHeaderBinding;
import id.go.valdazo.epresence.R;

public final class EditPageBinding {

	public final Button primaryButton;
	public final Button secondaryButton;
	public final LayoutServiceHeaderBinding headerSection;
	public final ConstraintLayout contentLayout;
	public final ConstraintLayout footerLayout;
	public final EditText titleInput;
	public final EditText bodyInput;
	public final ImageView coverImage;
	public final ImageView iconImage;
	public final ImageView closeImage;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView countText;
	public final ProgressBar loadingBar;
	public final Toolbar toolbar;
	/** The root (editLayout) and the photo's caption, set by inflate. */
	public ConstraintLayout root;
	public TextView nameFileText;

	public EditPageBinding(ConstraintLayout constraintlayout, Button button, Button button1, LayoutServiceHeaderBinding layoutserviceheaderbinding,
	                       ConstraintLayout linearlayoutcompat, ConstraintLayout linearlayout, EditText edittext,
	                       EditText edittext1, ImageView imageview, ImageView imageview1, ImageView imageview2,
	                       TextView textview, TextView textview1, TextView textview2, ProgressBar progressbar, Toolbar toolbar1) {
		primaryButton = button;
		secondaryButton = button1;
		headerSection = layoutserviceheaderbinding;
		contentLayout = linearlayoutcompat;
		footerLayout = linearlayout;
		titleInput = edittext;
		bodyInput = edittext1;
		coverImage = imageview;
		iconImage = imageview1;
		closeImage = imageview2;
		titleText = textview;
		subtitleText = textview1;
		countText = textview2;
		loadingBar = progressbar;
		toolbar = toolbar1;
	}

	/**
	 * Returns null on an instance built with the constructor directly, since only inflate assigns
	 * root.
	 */
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Inflates layout/activity_service.xml (ServiceActivity) with a null parent; a missing view
	 * throws a NullPointerException naming its ID.
	 */
	public static EditPageBinding inflate(LayoutInflater layoutinflater) {
		// With a null parent and attachToRoot false, the view gets no parent layout params and
		// stays detached, so the caller must attach it.
		View view = layoutinflater.inflate(R.layout.activity_service, null, false);
		// Java evaluates arguments left to right, so when several views are missing, the one
		// earliest in this list is reported.
		EditPageBinding binding = new EditPageBinding((ConstraintLayout) view, find(view, R.id.primary_button),
				find(view, R.id.secondary_button), LayoutServiceHeaderBinding.bind(find(view, R.id.header_section)),
				find(view, R.id.content_layout), find(view, R.id.footer_layout), find(view, R.id.title_input),
				find(view, R.id.body_input), find(view, R.id.cover_image), find(view, R.id.icon_image),
				find(view, R.id.close_image), find(view, R.id.title_text), find(view, R.id.subtitle_text),
				find(view, R.id.count_text), find(view, R.id.loading_bar), find(view, R.id.toolbar));
		binding.root = (ConstraintLayout) view;
		// name_file_text is looked up last, so it is checked only after every constructor view has
		// been found.
		binding.nameFileText = find(view, R.id.name_file_text);
		return binding;
	}

	/**
	 * T is inferred from where the result is used. A view of another type passes this null check
	 * and then fails with ClassCastException at that point.
	 */
	private static <T extends View> T find(View view, int id) {
		T child = view.findViewById(id);
		if (child == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return child;
	}
}
