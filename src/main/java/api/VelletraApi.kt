/*
 * Declares the Retrofit endpoints of the letters service. They cover draft, incoming and
 * special-draft lists, letter details and histories, the paged archive lists, and the actions
 * taken on a letter, such as disposition, review, approval, signing, withdrawal, marking and
 * archiving. Every method except getSuratNotifCount returns a Retrofit Call, so nothing is sent
 * until the caller enqueues or executes it. Most letter actions address the letter by id_surat
 * plus a history id, both in the path. The action calls share ResponStandar as their reply type.
 * Retrofit throws when a path value is null, while a null field or header value is simply left out
 * of the request.
 */
package api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST

import retrofit2.Call

import id.go.valdazo.epresence.model.velletra.BawahanResponse
import id.go.valdazo.epresence.model.velletra.KonsepKhususDetailResponse
import id.go.valdazo.epresence.model.velletra.KonsepKhususResponse
import id.go.valdazo.epresence.model.velletra.ResponStandar
import id.go.valdazo.epresence.model.velletra.ResponsePenerimaDispo
import id.go.valdazo.epresence.model.velletra.ResultArsip
import id.go.valdazo.epresence.model.velletra.ResultArsipDiajukan
import id.go.valdazo.epresence.model.velletra.ResultArsipDikoreksi
import id.go.valdazo.epresence.model.velletra.ResultArsipDisetujui
import id.go.valdazo.epresence.model.velletra.ResultArsipDisposisi
import id.go.valdazo.epresence.model.velletra.ResultArsipDitelaah
import id.go.valdazo.epresence.model.velletra.ResultHistory
import id.go.valdazo.epresence.model.velletra.ResultNotif
import id.go.valdazo.epresence.model.velletra.StatusDelegasiResponse
import id.go.valdazo.epresence.model.velletra.SuratDetailResponse
import id.go.valdazo.epresence.model.velletra.SuratKonsepResponse
import id.go.valdazo.epresence.model.velletra.SuratMasukResponse
import id.go.valdazo.epresence.model.velletra.TindakanResponse
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra

import java.util.ArrayList

/**
 * Request paths are relative and each placeholder is filled from the matching PathParam. Every
 * call sends the Authorization header except loginUser and getSuratNotifCount.
 */
interface VelletraApi {

    /**
     * Keyed by the letter id alone, whereas getInboxHistory also needs the unit id; both parse
     * into ResultHistory.
     */
    @GET("index.php/suratinternalget/keluarinternalhistory/{id_surat}")
    fun getOutgoingHistory(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?): Call<ResultHistory>

    /**
     * Archive lists are paged. The page number travels as a path segment given as a String, not as
     * a query parameter.
     */
    @GET("index.php/arsip/diajukan/index2/{page}")
    fun getSubmittedArchive(@Header("Authorization") authorization: String?, @Path("page") page: String?): Call<ResultArsipDiajukan>

    /**
     * No id is sent, so the Authorization header is the request's only input.
     */
    @GET("index.php/instansi/status_delegasi")
    fun getDelegationStatus(@Header("Authorization") authorization: String?): Call<StatusDelegasiResponse>

    /**
     * The letter id fills the first segment and the history id the second, matching the argument
     * order.
     */
    @GET("index.php/suratinternalget/detail/{id_surat}/{id_histori}")
    fun getSuratDetail(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?): Call<SuratDetailResponse>

    /**
     * Pages like the other archive lists, but under index rather than index2. Its reply type,
     * ResultArsip, is shared with getFollowUpArchive.
     */
    @GET("index.php/arsip/arsiplain/index/{page}")
    fun getArchiveList(@Header("Authorization") authorization: String?, @Path("page") page: String?): Call<ResultArsip>

    /**
     * Recipients and actions go as repeated list fields named with a "[]" suffix. An empty list
     * sends no values for that field.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/disposisi/{id_surat}/{id_history}")
    fun submitDisposition(@Header("Authorization") authorization: String?, @Field("pesan") message: String?, @Field("bawahan[]") subordinate: ArrayList<String>?, @Field("tindakan[]") action: ArrayList<String>?, @Path("id_surat") idSurat: String?, @Path("id_history") idHistory: String?): Call<ResponStandar>

    /**
     * A state-changing action sent as a GET with no body; only the two path ids identify the
     * letter.
     */
    @GET("index.php/suratinternalprocess/kirim/{id_surat}/{id_histori}")
    fun sendSurat(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?): Call<ResponStandar>

    /**
     * Archives under arsipkan, a different path from archivePlain's arsiplain, though both take
     * the same two ids.
     */
    @GET("index.php/suratinternalprocess/arsipkan/{id_surat}/{id_histori}")
    fun archiveSurat(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?): Call<ResponStandar>

    /**
     * Fetched with the header alone; no letter id is sent, so the reply is not tied to one letter.
     */
    @GET("index.php/suratinternalget/tindakan")
    fun getActionList(@Header("Authorization") authorization: String?): Call<TindakanResponse>

    /**
     * The path ends in a literal "masukinternal" segment after the unit id. Only id_surat and
     * id_unit_kerja are substituted.
     */
    @GET("index.php/suratinternalget/masukhistory/{id_surat}/{id_unit_kerja}/masukinternal")
    fun getInboxHistory(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_unit_kerja") idUnitKerja: String?): Call<ResultHistory>

    /**
     * Three path segments, the last being asisten, plus a pesan note; submitSekdaReview has the
     * same shape under telaah_sekda.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/telaah_kasubbagtu/{id_surat}/{id_history}/{asisten}")
    fun submitStaffReview(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_history") idHistory: String?, @Path("asisten") asisten: String?, @Field("pesan") pesan: String?): Call<ResponStandar>

    /**
     * The inbox count for a NIP, sent with the header as a Call; getSuratNotifCount reads a
     * different count path and also yields ResultNotif.
     */
    @GET("index.php/suratinternalget/count_inbox/{nip}")
    fun getInboxCount(@Header("Authorization") authorization: String?, @Path("nip") nip: String?): Call<ResultNotif>

    /**
     * Withdraws by letter id alone, with no history segment, and a null message drops the pesan
     * field from the body.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/tarik/{id_surat}")
    fun withdrawSurat(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Field("pesan") message: String?): Call<ResponStandar>

    /**
     * This withdrawal is keyed by a notification id, unlike cancelDisposition, which takes a
     * history id.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/tarik_disposisi_android/{id_surat}/{id_pemberitahuan}")
    fun withdrawDispositionNotif(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_pemberitahuan") idPemberitahuan: String?, @Field("pesan") message: String?): Call<ResponStandar>

    /**
     * This is the only call with neither an Authorization header nor a callback. Credentials go as
     * plain form fields.
     */
    @FormUrlEncoded
    @POST("index.php/authandroid/login")
    fun loginUser(@Field("username") username: String?, @Field("password") password: String?): Call<UserResponseVelletra>

    /**
     * Unlike sendSurat, which is a GET with no body, this submission is a form POST that carries a
     * pesan note.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/ajukan/{id_surat}/{id_histori}")
    fun submitRequest(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?, @Field("pesan") message: String?): Call<ResponStandar>

    /**
     * Not paged, unlike the archive lists; the header is the only input.
     */
    @GET("index.php/suratinternalget/konsep")
    fun getDraftList(@Header("Authorization") authorization: String?): Call<SuratKonsepResponse>

    /**
     * The message parameter comes before the path ids here. Retrofit binds by annotation, so the
     * order matters only to callers.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/koreksi/{id_surat}/{id_histori}")
    fun submitCorrection(@Header("Authorization") authorization: String?, @Field("pesan") message: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistory: String?): Call<ResponStandar>

    /**
     * Keyed by the notification id alone, as a GET with no body.
     */
    @GET("index.php/suratinternalprocess/read_notif/{id_pemberitahuan}")
    fun markNotifRead(@Header("Authorization") authorization: String?, @Path("id_pemberitahuan") idPemberitahuan: String?): Call<ResponStandar>

    /**
     * A GET on the tindaklanjuti path with the letter and history ids and no body.
     */
    @GET("index.php/suratinternalprocess/tindaklanjuti/{id_surat}/{id_histori}")
    fun processSurat(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?): Call<ResponStandar>

    /**
     * Same arguments as submitStaffReview: letter id, history id and asisten in the path, with the
     * note in pesan.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/telaah_sekda/{id_surat}/{id_history}/{asisten}")
    fun submitSekdaReview(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_history") idHistory: String?, @Path("asisten") asisten: String?, @Field("pesan") message: String?): Call<ResponStandar>

    /**
     * Posts to tarik_disposisi with the letter and history ids, the reason going in pesan.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/tarik_disposisi/{id_surat}/{id_histori}")
    fun cancelDisposition(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?, @Field("pesan") message: String?): Call<ResponStandar>

    /**
     * The path ends with a slash after id_history and has no asisten segment, unlike the staff and
     * Sekda reviews.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/telaah_asisten/{id_surat}/{id_history}/")
    fun submitAssistantReview(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_history") idHistory: String?, @Field("pesan") message: String?): Call<ResponStandar>

    /**
     * signKonsepKhusus, signSurat and approveSurat send the passphrase as a form field in the
     * body, never in the path.
     */
    @FormUrlEncoded
    @POST("index.php/konsepkhusus/ttd/{idkhusus}")
    fun signKonsepKhusus(@Header("Authorization") authorization: String?, @Path("idkhusus") idkhusus: String?, @Field("passphrase") passphrase: String?): Call<ResponStandar>

    /**
     * A single id segment addresses the special draft, and no history id is involved.
     */
    @GET("index.php/konsepkhusus/get/{id}")
    fun getKonsepKhususDetail(@Header("Authorization") authorization: String?, @Path("id") id: String?): Call<KonsepKhususDetailResponse>

    /**
     * Unpaged, and fetched with the header alone.
     */
    @GET("index.php/suratinternalget/masuk")
    fun getIncomingList(@Header("Authorization") authorization: String?): Call<SuratMasukResponse>

    /**
     * A GET on kerjakan with the two ids and no body.
     */
    @GET("index.php/suratinternalprocess/kerjakan/{id_surat}/{id_histori}")
    fun startWork(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?): Call<ResponStandar>

    /**
     * Files the letter under the suratinternalprocess/arsiplain path, which differs from the
     * arsip/arsiplain path that getArchiveList reads.
     */
    @GET("index.php/suratinternalprocess/arsiplain/{id_surat}/{id_histori}")
    fun archivePlain(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?): Call<ResponStandar>

    /**
     * Keyed by the letter id alone, under permohonan_ttd rather than suratinternalprocess.
     */
    @FormUrlEncoded
    @POST("index.php/permohonan_ttd/tandatangan/{id_surat}")
    fun signSurat(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Field("passphrase") passphrase: String?): Call<ResponStandar>

    /**
     * Paged under index rather than index2.
     */
    @GET("index.php/arsip/dikoreksi/index/{page}")
    fun getCorrectedArchive(@Header("Authorization") authorization: String?, @Path("page") page: String?): Call<ResultArsipDikoreksi>

    /**
     * This endpoint reads the text from a field named "message", while most other calls here use
     * "pesan".
     */
    @FormUrlEncoded
    @POST("index.php/konsepkhusus/aksi/{idkhusus}/{idaksi}")
    fun actionKonsepKhusus(@Header("Authorization") authorization: String?, @Path("idkhusus") idkhusus: String?, @Path("idaksi") idaksi: String?, @Field("message") message: String?): Call<ResponStandar>

    /**
     * Unlike the rest, this is a suspend function that returns the answer itself. It
     * also sends no Authorization header.
     */
    @GET("index.php/surat/count/{nip}")
    suspend fun getSuratNotifCount(@Path("nip") nip: String?): ResultNotif

    /**
     * Same arguments as cancelDisposition but under kembalikan_disposisi, and its history
     * placeholder is spelled id_history.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/kembalikan_disposisi/{id_surat}/{id_history}")
    fun returnDisposition(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_history") idHistory: String?, @Field("pesan") message: String?): Call<ResponStandar>

    /**
     * Needs both ids and the passphrase; a null passphrase is left out of the form body rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/setujui/{id_surat}/{id_histori}")
    fun approveSurat(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?, @Field("passphrase") passphrase: String?): Call<ResponStandar>

    /** The review decision of LetterApprovalViewModel: approve, to the given addressee. */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/setujui_telaah/{id_surat}")
    fun approveLetter(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Field("tujuan") tujuan: String?): Call<ResponStandar>

    /** The review decision of LetterApprovalViewModel: send back with a note. */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/tolak_telaah/{id_surat}")
    fun rejectLetter(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Field("keterangan") keterangan: String?, @Field("tujuan") tujuan: String?): Call<ResponStandar>

    /**
     * The plain review action: only the letter and history ids are in the path, while the staff
     * and Sekda variants add an asisten segment.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/telaah/{id_surat}/{id_histori}")
    fun submitReview(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?, @Field("pesan") message: String?): Call<ResponStandar>

    /**
     * This shares its path prefix with submitDisposition but adds a third segment for the
     * subordinate. It takes one message instead of lists.
     */
    @FormUrlEncoded
    @POST("index.php/suratinternalprocess/disposisi/{id_surat}/{id_histori}/{nip_bawahan}")
    fun submitSubordinateDisposition(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("id_histori") idHistori: String?, @Path("nip_bawahan") nipBawahan: String?, @Field("pesan") message: String?): Call<ResponStandar>

    /**
     * No id is sent; the subordinate list is requested with the header alone.
     */
    @GET("index.php/pegawai/bawahan")
    fun getSubordinates(@Header("Authorization") authorization: String?): Call<BawahanResponse>

    /**
     * An unpaged list under konsepkhusus/index.
     */
    @GET("index.php/konsepkhusus/index")
    fun getKonsepKhususList(@Header("Authorization") authorization: String?): Call<KonsepKhususResponse>

    /**
     * Paged under index2, like getSubmittedArchive.
     */
    @GET("index.php/arsip/disposisi/index2/{page}")
    fun getDispositionArchive(@Header("Authorization") authorization: String?, @Path("page") page: String?): Call<ResultArsipDisposisi>

    /**
     * The status is passed as a raw path segment, so its value must be URL-safe.
     */
    @GET("index.php/suratinternalprocess/tandai/{id_surat}/{status}")
    fun markSurat(@Header("Authorization") authorization: String?, @Path("id_surat") idSurat: String?, @Path("status") status: String?): Call<ResponStandar>

    /**
     * Returns ResultArsip, the same reply type as getArchiveList.
     */
    @GET("index.php/arsip/ditindaklanjuti/index/{page}")
    fun getFollowUpArchive(@Header("Authorization") authorization: String?, @Path("page") page: String?): Call<ResultArsip>

    /**
     * Paged under index, with its own reply type.
     */
    @GET("index.php/arsip/disetujui/index/{page}")
    fun getApprovedArchive(@Header("Authorization") authorization: String?, @Path("page") page: String?): Call<ResultArsipDisetujui>

    /**
     * Keyed by the history id alone, with no letter id, and not paged.
     */
    @GET("index.php/arsip/disposisi/penerima_disposisi/{id_histori}")
    fun getDispositionRecipients(@Header("Authorization") authorization: String?, @Path("id_histori") idHistori: String?): Call<ResponsePenerimaDispo>

    /**
     * The last paged archive list. Each archive list has its own reply type, except the two that
     * share ResultArsip.
     */
    @GET("index.php/arsip/ditelaah/index/{page}")
    fun getReviewedArchive(@Header("Authorization") authorization: String?, @Path("page") page: String?): Call<ResultArsipDitelaah>
}
