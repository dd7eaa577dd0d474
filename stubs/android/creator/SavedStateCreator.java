// Stand-in for Material's shrunk Parcelable.ClassLoaderCreator shared by its saved states; kind 7 = the toggle button's.
package creator;

import android.os.Parcel;
import android.os.Parcelable;

import material.button.ToggleButtonSavedState;

public final class SavedStateCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source, ClassLoader loader) {
        // Ignores kind, always building ToggleButtonSavedState; Material's shared creator chooses
        // by kind.
        return (T) new ToggleButtonSavedState(source, loader);
    }

    @Override
    public T createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) new ToggleButtonSavedState[size];
    }
}
