package api;

import http.FieldParam;
import http.FormEncoded;
import http.GetRequest;
import http.PostRequest;
import http.QueryParam;

import callback.Continuation2;

import id.go.valdazo.epresence.model.performance.DefaultResponse;
import id.go.valdazo.epresence.model.performance.DetailPerformanceResponse;
import id.go.valdazo.epresence.model.performance.DurationResponse;
import id.go.valdazo.epresence.model.performance.JobResponse;
import id.go.valdazo.epresence.model.performance.PerformanceResponse;
import id.go.valdazo.epresence.model.performance.UserPerformanceResponse;

/**
 * Every call here completes through a Continuation2 callback and returns Object. Authorization,
 * where needed, is a token query parameter, not a header.
 */
public interface PerformanceApi {

    @FormEncoded
    @PostRequest("Rekam/simpan_aktivitas")
    Object saveActivity(@QueryParam("token") String token, @FieldParam("idsubpekerjaan") String idSubPekerjaan, @FieldParam("tgl_kinerja") String tglKinerja, @FieldParam("jam_mulai") String jamMulai, @FieldParam("jam_selesai") String jamSelesai, @FieldParam("uraian_pekerjaan") String uraianPekerjaan, Continuation2<? super DefaultResponse> callback);

    /**
     * Deletion is a GET, with the record id and the token both in the query string.
     */
    @GetRequest("Rekam/hapusPekerjaan")
    Object deleteJob(@QueryParam("token") String token, @QueryParam("id_data_kinerja") String idDataKinerja, Continuation2<? super DefaultResponse> callback);

    @GetRequest("Rekam/daftar_aktivitas")
    Object getActivityList(@QueryParam("token") String token, @QueryParam("status") int status, @QueryParam("id_pns") String idPns, Continuation2<? super PerformanceResponse> callback);

    /**
     * The password field is named "passw", while the Velletra login uses "password".
     */
    @FormEncoded
    @PostRequest("Login/proseslogin")
    Object loginUser(@FieldParam("username") String nip, @FieldParam("passw") String password, Continuation2<? super UserPerformanceResponse> callback);

    /**
     * The record id goes in the query while the edited values go as form fields. Field names match
     * saveActivity.
     */
    @FormEncoded
    @PostRequest("Rekam/update")
    Object updateActivity(@QueryParam("token") String token, @QueryParam("id_data_kinerja") String idDataKinerja, @FieldParam("idsubpekerjaan") String idSubPekerjaan, @FieldParam("tgl_kinerja") String tglKinerja, @FieldParam("jam_mulai") String jamMulai, @FieldParam("jam_selesai") String jamSelesai, @FieldParam("uraian_pekerjaan") String uraianPekerjaan, Continuation2<? super DefaultResponse> callback);

    /**
     * The numeric filters kelas_jabatan and id_pekerjaan are ints, while record ids elsewhere in
     * this interface are Strings.
     */
    @GetRequest("Rekam/get_pekerjaan")
    Object getJobs(@QueryParam("token") String token, @QueryParam("kelas_jabatan") int kelasJabatan, Continuation2<? super JobResponse> callback);

    @GetRequest("Rekam/get_sub_pekerjaan")
    Object getSubJobs(@QueryParam("token") String token, @QueryParam("id_pekerjaan") int idPekerjaan, Continuation2<? super DurationResponse> callback);

    @GetRequest("Rekam/get_detail")
    Object getPerformanceDetail(@QueryParam("token") String token, @QueryParam("id_data_kinerja") String idDataKinerja, Continuation2<? super DetailPerformanceResponse> callback);
}
