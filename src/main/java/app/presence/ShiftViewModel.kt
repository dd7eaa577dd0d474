package app.presence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The change-shift screen's state: the shift list (fetchShiftJob) and the result of sending the
 * chosen shift (sendDefaultJob). Both hold LoadingState, ApiSuccess or ApiError.
 */
class ShiftViewModel : ViewModel() {
    /** The shift list, set to LoadingState before the fetch starts. */
    val shiftResult = MutableLiveData<Any>()

    /** The send result, set to LoadingState before the send starts and observed by ChangeShiftResultHandler kind 1. */
    val changeResult = MutableLiveData<Any>()
}
