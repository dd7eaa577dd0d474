/*
 * Holds the personal information screen's views: the toolbar, the avatar, four text fields and the
 * locations list. inflate builds the layout detached. The private constructor resolves every child
 * through ActivityPresenceListBinding's find, which throws on the first absent ID. Because that
 * helper is shared, any change to its behaviour applies here as well.
 */
package id.go.valdazo.epresence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.go.valdazo.epresence.R;

/**
 * Views of layout/activity_personal_information.xml (PersonalInformationActivity).
 */
public final class ActivityPersonalInformationBinding {

	public final ConstraintLayout root;
	public final Toolbar toolbar;
	public final ImageView avatarImage;
	public final TextView nipText;
	public final TextView nameText;
	public final TextView positionText;
	public final TextView organizationText;
	public final RecyclerView locationsList;

	private ActivityPersonalInformationBinding(View view) {
		// Throws ClassCastException if the layout root is not a ConstraintLayout. A missing child
		// fails later, inside find.
		root = (ConstraintLayout) view;
		// find is static and package-private in ActivityPresenceListBinding. Changing its
		// signature or visibility breaks this class and the two preview bindings that also call
		// it.
		toolbar = ActivityPresenceListBinding.find(view, R.id.toolbar);
		avatarImage = ActivityPresenceListBinding.find(view, R.id.avatar_image);
		nipText = ActivityPresenceListBinding.find(view, R.id.nip_text);
		nameText = ActivityPresenceListBinding.find(view, R.id.name_text);
		positionText = ActivityPresenceListBinding.find(view, R.id.position_text);
		organizationText = ActivityPresenceListBinding.find(view, R.id.organization_text);
		locationsList = ActivityPresenceListBinding.find(view, R.id.locations_list);
	}

	/** Inflates with a null parent; a missing view throws a NullPointerException naming its ID. */
	public static ActivityPersonalInformationBinding inflate(LayoutInflater layoutinflater) {
		return new ActivityPersonalInformationBinding(layoutinflater.inflate(R.layout.activity_personal_information, null, false));
	}
}
