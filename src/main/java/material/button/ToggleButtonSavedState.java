/*
 * Saved view state that adds a checked flag to what ExtendableSavedState stores. The flag is
 * written as an int after the parent's data.
 */
package material.button;

import creator.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ToggleButtonSavedState extends state.ExtendableSavedState {

	public static final Parcelable.Creator<ToggleButtonSavedState> CREATOR = new SavedStateCreator(7);
	public boolean checked;

	public ToggleButtonSavedState(Parcel parcel, ClassLoader loader) {
		super(parcel, loader);
		if (loader == null) {
			loader = ToggleButtonSavedState.class.getClassLoader();
		}
		// Read after super, so the parcel position matches the order in writeToParcel. Any value
		// other than 1 reads as false.
		checked = parcel.readInt() == 1;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeInt(checked ? 1 : 0);
	}

	/**
	 * checked starts false here.
	 */
	public ToggleButtonSavedState(Parcelable parcel) {
		super(parcel);
	}
}
