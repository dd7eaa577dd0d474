package api;

import http.FieldParam;
import http.FormEncoded;
import http.GetRequest;
import http.HeaderParam;
import http.PathParam;
import http.PostRequest;

import mainthread.ApiCall;

import callback.Continuation2;

import id.go.valdazo.epresence.model.velletra.BawahanResponse;
import id.go.valdazo.epresence.model.velletra.KonsepKhususDetailResponse;
import id.go.valdazo.epresence.model.velletra.KonsepKhususResponse;
import id.go.valdazo.epresence.model.velletra.ResponStandar;
import id.go.valdazo.epresence.model.velletra.ResponsePenerimaDispo;
import id.go.valdazo.epresence.model.velletra.ResultArsip;
import id.go.valdazo.epresence.model.velletra.ResultArsipDiajukan;
import id.go.valdazo.epresence.model.velletra.ResultArsipDikoreksi;
import id.go.valdazo.epresence.model.velletra.ResultArsipDisetujui;
import id.go.valdazo.epresence.model.velletra.ResultArsipDisposisi;
import id.go.valdazo.epresence.model.velletra.ResultArsipDitelaah;
import id.go.valdazo.epresence.model.velletra.ResultHistory;
import id.go.valdazo.epresence.model.velletra.ResultNotif;
import id.go.valdazo.epresence.model.velletra.StatusDelegasiResponse;
import id.go.valdazo.epresence.model.velletra.SuratDetailResponse;
import id.go.valdazo.epresence.model.velletra.SuratKonsepResponse;
import id.go.valdazo.epresence.model.velletra.SuratMasukResponse;
import id.go.valdazo.epresence.model.velletra.TindakanResponse;
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra;

import java.util.ArrayList;

/**
 * Request paths are relative and each placeholder is filled from the matching PathParam. Every
 * call sends the Authorization header except loginUser and getSuratNotifCount.
 */
public interface VelletraApi {

    @GetRequest("index.php/suratinternalget/keluarinternalhistory/{id_surat}")
    ApiCall<ResultHistory> getOutgoingHistory(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat);

    /**
     * Archive lists are paged. The page number travels as a path segment given as a String, not as
     * a query parameter.
     */
    @GetRequest("index.php/arsip/diajukan/index2/{page}")
    ApiCall<ResultArsipDiajukan> getSubmittedArchive(@HeaderParam("Authorization") String authorization, @PathParam("page") String page);

    @GetRequest("index.php/instansi/status_delegasi")
    ApiCall<StatusDelegasiResponse> getDelegationStatus(@HeaderParam("Authorization") String authorization);

    @GetRequest("index.php/suratinternalget/detail/{id_surat}/{id_histori}")
    ApiCall<SuratDetailResponse> getSuratDetail(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori);

    @GetRequest("index.php/arsip/arsiplain/index/{page}")
    ApiCall<ResultArsip> getArchiveList(@HeaderParam("Authorization") String authorization, @PathParam("page") String page);

    /**
     * Recipients and actions go as repeated list fields named with a "[]" suffix. An empty list
     * sends no values for that field.
     */
    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/disposisi/{id_surat}/{id_history}")
    ApiCall<ResponStandar> submitDisposition(@HeaderParam("Authorization") String authorization, @FieldParam("pesan") String message, @FieldParam("bawahan[]") ArrayList<String> subordinate, @FieldParam("tindakan[]") ArrayList<String> action, @PathParam("id_surat") String idSurat, @PathParam("id_history") String idHistory);

    @GetRequest("index.php/suratinternalprocess/kirim/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> sendSurat(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori);

    @GetRequest("index.php/suratinternalprocess/arsipkan/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> archiveSurat(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori);

    @GetRequest("index.php/suratinternalget/tindakan")
    ApiCall<TindakanResponse> getActionList(@HeaderParam("Authorization") String authorization);

    /**
     * The path ends in a literal "masukinternal" segment after the unit id. Only id_surat and
     * id_unit_kerja are substituted.
     */
    @GetRequest("index.php/suratinternalget/masukhistory/{id_surat}/{id_unit_kerja}/masukinternal")
    ApiCall<ResultHistory> getInboxHistory(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_unit_kerja") String idUnitKerja);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/telaah_kasubbagtu/{id_surat}/{id_history}/{asisten}")
    ApiCall<ResponStandar> submitStaffReview(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_history") String idHistory, @PathParam("asisten") String asisten, @FieldParam("pesan") String pesan);

    @GetRequest("index.php/suratinternalget/count_inbox/{nip}")
    ApiCall<ResultNotif> getInboxCount(@HeaderParam("Authorization") String authorization, @PathParam("nip") String nip);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/tarik/{id_surat}")
    ApiCall<ResponStandar> withdrawSurat(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @FieldParam("pesan") String message);

    /**
     * This withdrawal is keyed by a notification id, unlike cancelDisposition, which takes a
     * history id.
     */
    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/tarik_disposisi_android/{id_surat}/{id_pemberitahuan}")
    ApiCall<ResponStandar> withdrawDispositionNotif(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_pemberitahuan") String idPemberitahuan, @FieldParam("pesan") String message);

    /**
     * This is the only call with neither an Authorization header nor a callback. Credentials go as
     * plain form fields.
     */
    @FormEncoded
    @PostRequest("index.php/authandroid/login")
    ApiCall<UserResponseVelletra> loginUser(@FieldParam("username") String username, @FieldParam("password") String password);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/ajukan/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> submitRequest(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori, @FieldParam("pesan") String message);

    @GetRequest("index.php/suratinternalget/konsep")
    ApiCall<SuratKonsepResponse> getDraftList(@HeaderParam("Authorization") String authorization);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/koreksi/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> submitCorrection(@HeaderParam("Authorization") String authorization, @FieldParam("pesan") String message, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistory);

    @GetRequest("index.php/suratinternalprocess/read_notif/{id_pemberitahuan}")
    ApiCall<ResponStandar> markNotifRead(@HeaderParam("Authorization") String authorization, @PathParam("id_pemberitahuan") String idPemberitahuan);

    @GetRequest("index.php/suratinternalprocess/tindaklanjuti/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> processSurat(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/telaah_sekda/{id_surat}/{id_history}/{asisten}")
    ApiCall<ResponStandar> submitSekdaReview(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_history") String idHistory, @FieldParam("pesan") String message);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/tarik_disposisi/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> cancelDisposition(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori, @FieldParam("pesan") String message);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/telaah_asisten/{id_surat}/{id_history}/")
    ApiCall<ResponStandar> submitAssistantReview(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_history") String idHistory, @FieldParam("pesan") String message);

    /**
     * signKonsepKhusus, signSurat and approveSurat send the passphrase as a form field in the
     * body, never in the path.
     */
    @FormEncoded
    @PostRequest("index.php/konsepkhusus/ttd/{idkhusus}")
    ApiCall<ResponStandar> signKonsepKhusus(@HeaderParam("Authorization") String authorization, @PathParam("idkhusus") String idkhusus, @FieldParam("passphrase") String passphrase);

    @GetRequest("index.php/konsepkhusus/get/{id}")
    ApiCall<KonsepKhususDetailResponse> getKonsepKhususDetail(@HeaderParam("Authorization") String authorization, @PathParam("id") String id);

    @GetRequest("index.php/suratinternalget/masuk")
    ApiCall<SuratMasukResponse> getIncomingList(@HeaderParam("Authorization") String authorization);

    @GetRequest("index.php/suratinternalprocess/kerjakan/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> startWork(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori);

    @GetRequest("index.php/suratinternalprocess/arsiplain/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> archivePlain(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori);

    @FormEncoded
    @PostRequest("index.php/permohonan_ttd/tandatangan/{id_surat}")
    ApiCall<ResponStandar> signSurat(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @FieldParam("passphrase") String passphrase);

    @GetRequest("index.php/arsip/dikoreksi/index/{page}")
    ApiCall<ResultArsipDikoreksi> getCorrectedArchive(@HeaderParam("Authorization") String authorization, @PathParam("page") String page);

    /**
     * This endpoint reads the text from a field named "message", while most other calls here use
     * "pesan".
     */
    @FormEncoded
    @PostRequest("index.php/konsepkhusus/aksi/{idkhusus}/{idaksi}")
    ApiCall<ResponStandar> actionKonsepKhusus(@HeaderParam("Authorization") String authorization, @PathParam("idkhusus") String idkhusus, @PathParam("idaksi") String idaksi, @FieldParam("message") String message);

    /**
     * Unlike the rest, this returns Object and completes through the continuation callback. It
     * also sends no Authorization header.
     */
    @GetRequest("index.php/surat/count/{nip}")
    Object getSuratNotifCount(@PathParam("nip") String nip, Continuation2<? super ResultNotif> callback);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/kembalikan_disposisi/{id_surat}/{id_history}")
    ApiCall<ResponStandar> returnDisposition(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_history") String idHistory, @FieldParam("pesan") String message);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/setujui/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> approveSurat(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori, @FieldParam("passphrase") String passphrase);

    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/telaah/{id_surat}/{id_histori}")
    ApiCall<ResponStandar> submitReview(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori, @FieldParam("pesan") String message);

    /**
     * This shares its path prefix with submitDisposition but adds a third segment for the
     * subordinate. It takes one message instead of lists.
     */
    @FormEncoded
    @PostRequest("index.php/suratinternalprocess/disposisi/{id_surat}/{id_histori}/{nip_bawahan}")
    ApiCall<ResponStandar> submitSubordinateDisposition(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("id_histori") String idHistori, @PathParam("nip_bawahan") String nipBawahan, @FieldParam("pesan") String message);

    @GetRequest("index.php/pegawai/bawahan")
    ApiCall<BawahanResponse> getSubordinates(@HeaderParam("Authorization") String authorization);

    @GetRequest("index.php/konsepkhusus/index")
    ApiCall<KonsepKhususResponse> getKonsepKhususList(@HeaderParam("Authorization") String authorization);

    @GetRequest("index.php/arsip/disposisi/index2/{page}")
    ApiCall<ResultArsipDisposisi> getDispositionArchive(@HeaderParam("Authorization") String authorization, @PathParam("page") String page);

    /**
     * The status is passed as a raw path segment, so its value must be URL-safe.
     */
    @GetRequest("index.php/suratinternalprocess/tandai/{id_surat}/{status}")
    ApiCall<ResponStandar> markSurat(@HeaderParam("Authorization") String authorization, @PathParam("id_surat") String idSurat, @PathParam("status") String status);

    @GetRequest("index.php/arsip/ditindaklanjuti/index/{page}")
    ApiCall<ResultArsip> getFollowUpArchive(@HeaderParam("Authorization") String authorization, @PathParam("page") String page);

    @GetRequest("index.php/arsip/disetujui/index/{page}")
    ApiCall<ResultArsipDisetujui> getApprovedArchive(@HeaderParam("Authorization") String authorization, @PathParam("page") String page);

    @GetRequest("index.php/arsip/disposisi/penerima_disposisi/{id_histori}")
    ApiCall<ResponsePenerimaDispo> getDispositionRecipients(@HeaderParam("Authorization") String authorization, @PathParam("id_histori") String idHistori);

    @GetRequest("index.php/arsip/ditelaah/index/{page}")
    ApiCall<ResultArsipDitelaah> getReviewedArchive(@HeaderParam("Authorization") String authorization, @PathParam("page") String page);
}
