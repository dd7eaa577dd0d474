// Stand-in for Material's ExtendableSavedState as a saved-state base with public constructors (the Parcel one is private in the library).
package state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
    }
}
