package api

/**
 * The state of one request as a view model posts it to its LiveData: LoadingState while it runs,
 * then ApiSuccess with the parsed answer or ApiError with the failure's text.
 */
sealed class Resource<out T>

data class ApiSuccess<out T>(val data: T) : Resource<T>()

data class ApiError(val message: String) : Resource<Nothing>()

object LoadingState : Resource<Nothing>()
