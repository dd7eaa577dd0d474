/*
 * Gathers the home screen's views into one object of final public fields. bind receives an
 * already-inflated root, resolves each child by ID through required, which throws when a view is
 * absent, wraps the six tile includes with ItemBinding.bind, and passes every result to the
 * constructor by position. Java evaluates those arguments left to right, so lookups happen in the
 * order written and the exception names the first absent ID in that order.
 */
package id.go.valdazo.epresence.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.valdazo.epresence.R;
import ui.binding.ItemBinding;

/**
 * Every field is final and assigned once in the constructor, so a binding never changes which
 * views it refers to; a new root needs a new bind call.
 */
public final class FragmentHomeBinding {

	public final CardView cardView;
	public final ItemBinding firstItem;
	public final ItemBinding secondItem;
	public final ItemBinding thirdItem;
	public final ItemBinding fourthItem;
	public final ItemBinding fifthItem;
	public final ItemBinding sixthItem;
	public final ImageView avatarImage;
	public final ImageView iconImage;
	public final ImageView thumbImage;
	public final TextView nameText;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView dateText;
	public final SwipeRefreshLayout refreshLayout;
	public final TextView priceText;
	public final TextView ratingText;
	public final TextView tagText;
	public final TextView countText;
	public final TextView statusText;

	/**
	 * The six ItemBinding arguments fill firstItem through sixthItem in order. The
	 * SwipeRefreshLayout sits between the fourth and fifth TextView, so TextView positions after
	 * it map to priceText onward. The root layout is not stored.
	 */
	public FragmentHomeBinding(ConstraintLayout constraintlayout, CardView cardview, ItemBinding itembinding, ItemBinding itembinding1,
	                       ItemBinding itembinding2, ItemBinding itembinding3, ItemBinding itembinding4,
	                       ItemBinding itembinding5, ImageView circleimageview, ImageView imageview, ImageView thumbnailView,
	                       TextView textview, TextView textview1, TextView textview2, TextView textview3, SwipeRefreshLayout swiperefreshlayout,
	                       TextView textview4, TextView textview5, TextView textview6, TextView textview7, TextView textview8) {
		cardView = cardview;
		firstItem = itembinding;
		secondItem = itembinding1;
		thirdItem = itembinding2;
		fourthItem = itembinding3;
		fifthItem = itembinding4;
		sixthItem = itembinding5;
		avatarImage = circleimageview;
		iconImage = imageview;
		thumbImage = thumbnailView;
		nameText = textview;
		titleText = textview1;
		subtitleText = textview2;
		dateText = textview3;
		refreshLayout = swiperefreshlayout;
		priceText = textview4;
		ratingText = textview5;
		tagText = textview6;
		countText = textview7;
		statusText = textview8;
	}

	/**
	 * Binds layout/fragment_home.xml; the six tiles are its includes, bound with ItemBinding.bind.
	 * The first missing view's ID is named in the NullPointerException.
	 */
	public static FragmentHomeBinding bind(View view) {
		// The root cast runs before any lookup, so a root that is not a ConstraintLayout fails
		// with ClassCastException rather than a missing-view error. Each tile's include root is
		// found here first and only then passed to ItemBinding.bind.
		return new FragmentHomeBinding((ConstraintLayout) view, required(view, R.id.card_view),
				ItemBinding.bind(required(view, R.id.first_item)), ItemBinding.bind(required(view, R.id.second_item)),
				ItemBinding.bind(required(view, R.id.third_item)), ItemBinding.bind(required(view, R.id.fourth_item)),
				ItemBinding.bind(required(view, R.id.fifth_item)), ItemBinding.bind(required(view, R.id.sixth_item)),
				required(view, R.id.avatar_image), required(view, R.id.icon_image), required(view, R.id.thumb_image),
				required(view, R.id.name_text), required(view, R.id.title_text), required(view, R.id.subtitle_text),
				required(view, R.id.date_text), required(view, R.id.refresh_layout), required(view, R.id.price_text),
				required(view, R.id.rating_text), required(view, R.id.tag_text), required(view, R.id.count_text),
				required(view, R.id.status_text));
	}

	/**
	 * T is inferred from the parameter each result fills, for example CardView for the second
	 * argument, so a view of the wrong type fails with ClassCastException at the call in bind, not
	 * here.
	 */
	private static <T extends View> T required(View view, int id) {
		T found = view.findViewById(id);
		if (found == null) {
			// getResourceName gives the full package:type/entry name of the ID, so the message
			// points at the exact layout entry.
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		return found;
	}
}
