package app.presence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The change-shift screen's state: the shift list (fetchShiftJob) and the result of sending the
 * chosen shift (sendDefaultJob). Both hold LoadingState, ApiSuccess or ApiError.
 */
class ShiftViewModel : ViewModel() {
    val _shiftResult = MutableLiveData<Any>()
    val shiftResult: LiveData<Any> get() = _shiftResult

    /** The shift list, set to LoadingState before the fetch starts. */
    val loadingState: MutableLiveData<Any> get() = _shiftResult

    val _defaultResult = MutableLiveData<Any>()

    /** The send result, observed by ChangeShiftResultHandler kind 1. */
    val errorMessage: LiveData<Any> get() = _defaultResult

    /** The send result, set to LoadingState before the send starts. */
    val state: MutableLiveData<Any> get() = _defaultResult
}
