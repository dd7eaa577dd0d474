/*
 * Declares the work-log server's endpoints as Retrofit calls, each parsed into one of the
 * performance model responses. Entries are written with form fields and read or deleted with query
 * parameters. An entry's id_data_kinerja is the key shared by update, delete and detail.
 */
package api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import id.go.valdazo.epresence.model.performance.DefaultResponse
import id.go.valdazo.epresence.model.performance.DetailPerformanceResponse
import id.go.valdazo.epresence.model.performance.DurationResponse
import id.go.valdazo.epresence.model.performance.JobResponse
import id.go.valdazo.epresence.model.performance.PerformanceResponse
import id.go.valdazo.epresence.model.performance.UserPerformanceResponse

/**
 * Every call here is a suspend function. Authorization, where needed, is a token query parameter,
 * not a header.
 */
interface PerformanceApi {

    /**
     * The five entry values go in the form body, while the token stays in the URL.
     */
    @FormUrlEncoded
    @POST("Rekam/simpan_aktivitas")
    suspend fun saveActivity(@Query("token") token: String?, @Field("idsubpekerjaan") idSubPekerjaan: String?, @Field("tgl_kinerja") tglKinerja: String?, @Field("jam_mulai") jamMulai: String?, @Field("jam_selesai") jamSelesai: String?, @Field("uraian_pekerjaan") uraianPekerjaan: String?): DefaultResponse

    /**
     * Deletion is a GET, so the entry's id travels in the query string.
     */
    @GET("Rekam/hapusPekerjaan")
    suspend fun deleteJob(@Query("token") token: String?, @Query("id_data_kinerja") idDataKinerja: String?): DefaultResponse

    /**
     * status is sent as a number that selects which entries the server lists; id_pns names whose
     * entries they are.
     */
    @GET("Rekam/daftar_aktivitas")
    suspend fun getActivityList(@Query("token") token: String?, @Query("status") status: Int, @Query("id_pns") idPns: String?): PerformanceResponse

    /**
     * The password field is named "passw", while the Velletra login uses "password".
     */
    @FormUrlEncoded
    @POST("Login/proseslogin")
    suspend fun loginUser(@Field("username") nip: String?, @Field("passw") password: String?): UserPerformanceResponse

    /**
     * The form fields match saveActivity's, and the entry being changed is named in the query.
     */
    @FormUrlEncoded
    @POST("Rekam/update")
    suspend fun updateActivity(@Query("token") token: String?, @Query("id_data_kinerja") idDataKinerja: String?, @Field("idsubpekerjaan") idSubPekerjaan: String?, @Field("tgl_kinerja") tglKinerja: String?, @Field("jam_mulai") jamMulai: String?, @Field("jam_selesai") jamSelesai: String?, @Field("uraian_pekerjaan") uraianPekerjaan: String?): DefaultResponse

    @GET("Rekam/get_pekerjaan")
    suspend fun getJobs(@Query("token") token: String?, @Query("kelas_jabatan") kelasJabatan: Int): JobResponse

    /**
     * Takes a job id and returns its sub-jobs as a DurationResponse.
     */
    @GET("Rekam/get_sub_pekerjaan")
    suspend fun getSubJobs(@Query("token") token: String?, @Query("id_pekerjaan") idPekerjaan: Int): DurationResponse

    /**
     * Fetches one entry by the same id that update and delete use.
     */
    @GET("Rekam/get_detail")
    suspend fun getPerformanceDetail(@Query("token") token: String?, @Query("id_data_kinerja") idDataKinerja: String?): DetailPerformanceResponse
}
