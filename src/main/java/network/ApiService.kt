/*
 * Declares the attendance server's HTTP calls as Retrofit suspend functions, and ApiClient builds
 * their implementation for a given base URL. Each call returns the body already converted by Gson.
 * A non-success status is thrown as an HttpException, which is Retrofit's rule for suspend calls
 * that return a body type. Relative paths are resolved against the base, which is why ApiClient
 * needs the trailing "/". Form calls send url-encoded fields, and the photo and document calls
 * send multipart bodies.
 */
package network

import id.go.valdazo.epresence.model.CheckBusinessTravelResponse
import id.go.valdazo.epresence.model.ClockInOutResponse
import id.go.valdazo.epresence.model.DefaultResponse
import id.go.valdazo.epresence.model.FaceRecordResponse
import id.go.valdazo.epresence.model.FeatureResponse
import id.go.valdazo.epresence.model.HistoryItem
import id.go.valdazo.epresence.model.HistoryServiceResponse
import id.go.valdazo.epresence.model.ServiceResponse
import id.go.valdazo.epresence.model.ShiftResponse
import id.go.valdazo.epresence.model.TimeVerifiedResponse
import id.go.valdazo.epresence.model.UserResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The attendance service. login, verifyTime and getRecords are called on the central server
 * (ApiClient.getDefaultService), the rest on the user's unit server (ApiClient.getService). The
 * session token goes in the Authorization header as given, the app version in "version".
 */
interface ApiService {

    /**
     * The three values go as url-encoded form fields in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("nip") nip: String, @Field("password") password: String, @Field("version") version: String): UserResponse

    /** Minutes worked this month. */
    @GET("verify-time/{nip}")
    suspend fun verifyTime(@Path("nip") nip: String): TimeVerifiedResponse

    /**
     * month may be null: Retrofit leaves a null query parameter out, so the request then carries
     * only nip and year. getHistory below works the same way.
     */
    @GET("records")
    suspend fun getRecords(@Header("Authorization") token: String, @Query("nip") nip: String, @Query("year") year: String, @Query("month") month: String?): ArrayList<HistoryItem>

    /**
     * The app version travels here as a header, not as a field.
     */
    @GET("features")
    suspend fun getFeatures(@Header("Authorization") token: String, @Header("version") appVersion: String): FeatureResponse

    /** date is yyyy-MM-dd. */
    @GET("business-travel")
    suspend fun checkBusinessTravel(@Header("Authorization") token: String, @Header("version") appVersion: String, @Query("date") date: String): CheckBusinessTravelResponse

    /** Business-travel submissions. */
    @GET("service/history")
    suspend fun getHistory(@Query("nip") nip: String, @Query("year") year: String, @Query("month") month: String?): HistoryServiceResponse

    /**
     * Each named RequestBody becomes a part of that name. The image part has no name in its
     * annotation, so its MultipartBody.Part must carry its own form-data name and file name. Every
     * text part is required here.
     */
    @Multipart
    @POST("clock/photo")
    suspend fun clockInOutWithPhoto(
        @Header("Authorization") token: String,
        @Header("version") appVersion: String,
        @Part image: MultipartBody.Part,
        @Part("date") date: RequestBody,
        @Part("time") time: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("long") long: RequestBody,
        @Part("distance") distance: RequestBody,
        @Part("type") type: RequestBody,
        @Part("remark") remark: RequestBody,
        @Part("capture_time") captureTime: RequestBody,
        @Part("is_emulator") isEmulator: RequestBody,
        @Part("device_info") deviceInfo: RequestBody,
        @Part("extra_info") extraInfo: RequestBody,
        @Part("abi") abi: RequestBody
    ): ClockInOutResponse

    /**
     * The photo-less counterpart of clockInOutWithPhoto sends the same values as form fields,
     * except that android_id takes the place of extra_info and there is no image.
     */
    @FormUrlEncoded
    @POST("clock")
    suspend fun clockInOut(
        @Header("Authorization") token: String,
        @Header("version") appVersion: String,
        @Field("date") date: String,
        @Field("time") time: String,
        @Field("lat") lat: String,
        @Field("long") long: String,
        @Field("distance") distance: String,
        @Field("type") type: String,
        @Field("remark") remark: String,
        @Field("capture_time") captureTime: String,
        @Field("is_emulator") isEmulator: String,
        @Field("device_info") deviceInfo: String,
        @Field("android_id") androidId: String,
        @Field("abi") abi: String
    ): ClockInOutResponse

    /**
     * The image part is the only body, and like the other image uploads it must be built with its
     * own part name.
     */
    @Multipart
    @POST("face-record")
    suspend fun uploadFaceRecord(@Header("Authorization") token: String, @Header("version") appVersion: String, @Part image: MultipartBody.Part): FaceRecordResponse

    /** The user's current data (locations). */
    @GET("user/{nip}")
    suspend fun fetchUser(@Path("nip") nip: String): UserResponse

    /** employeeType is "blud" or "asn". */
    @GET("shifts")
    suspend fun fetchShift(@Header("Authorization") token: String, @Query("date") date: String, @Query("employee_type") employeeType: String): ShiftResponse

    /** shift: the chosen shift's id ("blud") or code. */
    @FormUrlEncoded
    @POST("shift")
    suspend fun sendDefault(@Header("Authorization") token: String, @Field("employee_type") employeeType: String, @Field("date") date: String, @Field("shift") shift: String): DefaultResponse

    /** mode "dl"/"dd", direction "in"/"out"; a null part is left out. */
    @Multipart
    @POST("service")
    suspend fun submitService(
        @Header("Authorization") token: String,
        @Header("version") appVersion: String,
        @Part("mode") mode: RequestBody?,
        @Part("direction") direction: RequestBody?,
        @Part image: MultipartBody.Part?,
        @Part document: MultipartBody.Part?,
        @Part("date") date: RequestBody?,
        @Part("remark") remark: RequestBody?,
        @Part("time") time: RequestBody?,
        @Part("lat") lat: RequestBody,
        @Part("long") long: RequestBody,
        @Part("detail") detail: RequestBody?
    ): ServiceResponse
}
