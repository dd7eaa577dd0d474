// Stands in for the app's letters server (see StubServer): the letter actions, disposition and special drafts.
package stub;

import java.nio.charset.StandardCharsets;
import java.time.Year;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /letters/ (VelletraApi), the calls that act on letters: each changes the stored letter and adds
 * a step, so the drafts, inbox, counts and histories of LettersApi show it. A draft's actions need
 * the draft to be waiting on the user (its last step went to them); an incoming letter's actions
 * need the user's step not yet acted on, and close it. Steps are named by their action (alur):
 * Diajukan, Dikoreksi, Disetujui, Ditandatangani, Dikirim, Ditarik, Ditelaah, Disposisi,
 * Disposisi Ditarik, Dikembalikan, Ditindaklanjuti, Dikerjakan, Diarsipkan, Arsip Lain. Also the
 * letter page, the attachments (small PDFs made here), the user's subordinates, the disposition
 * actions and the special drafts' detail and actions. Answers are ResponStandar: status "success"
 * or "error" and pesan.
 */
final class LetterActionsApi {
    private static final String PROCESS = LettersApi.PREFIX + "suratinternalprocess/";
    private static final String FILES = "/letters/files/";

    private LetterActionsApi() {}

    /** An action on a letter: the letter, its step and the request, by the user. */
    private interface Action {
        Object act(Store.User user, Store.Letter letter, Store.Step step, Request request);
    }

    static void register(StubServer server) {
        Store store = server.store;

        // → StatusDelegasiResponse: pesan tells whether the user's signature is delegated.
        server.route("GET", LettersApi.PREFIX + "instansi/status_delegasi", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "success");
            answer.put("pesan", user.delegasi);
            return answer;
        });

        // Drafts. ajukan: to the head of the user's unit for signing.
        draft(server, "POST", "ajukan/{id_surat}/{id_histori}", (user, letter, step, request) -> {
            Store.User head = store.head(user.unit);
            if (head == null || head == user) return LettersApi.error("Atasan tidak ditemukan");
            close(step);
            store.addStep(letter, user.nip, head.nip, "tujuan", "Diajukan", request.fields.get("pesan"));
            letter.tahapan = "Penandatanganan";
            return done("Surat diajukan");
        });
        // koreksi: back to its author for correction.
        draft(server, "POST", "koreksi/{id_surat}/{id_histori}", (user, letter, step, request) -> {
            close(step);
            store.addStep(letter, user.nip, letter.history.get(0).from, "tujuan", "Dikoreksi", request.fields.get("pesan"));
            letter.koreksi++;
            letter.tahapan = "Konsep";
            return done("Surat dikembalikan untuk dikoreksi");
        });
        // setujui: approved with the signer's passphrase, signed and sent to its addressees.
        draft(server, "POST", "setujui/{id_surat}/{id_histori}", (user, letter, step, request) -> {
            if (!signs(user, request)) return LettersApi.error("Passphrase salah");
            if (letter.tujuan == null || letter.tujuan.isEmpty()) return LettersApi.error("Tujuan surat belum diisi");
            close(step);
            Store.Step approval = store.addStep(letter, user.nip, user.nip, "tujuan", "Disetujui", "");
            close(approval);
            letter.tandaTangan = user.nama;
            send(store, user, letter);
            return done("Surat disetujui dan dikirim");
        });
        // kirim: sent to its addressees.
        draft(server, "GET", "kirim/{id_surat}/{id_histori}", (user, letter, step, request) -> {
            if (letter.tujuan == null || letter.tujuan.isEmpty()) return LettersApi.error("Tujuan surat belum diisi");
            close(step);
            send(store, user, letter);
            return done("Surat dikirim");
        });

        // permohonan_ttd/tandatangan: signed with the signer's passphrase and back to its author to send.
        server.route("POST", LettersApi.PREFIX + "permohonan_ttd/tandatangan/{id_surat}", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Store.Letter letter = store.letter(request.pathParams.get("id_surat"));
            if (letter == null) return LettersApi.error("Surat tidak ditemukan");
            Store.Step step = Store.lastStep(letter);
            if (!"konsep".equals(letter.state) || !step.to.equals(user.nip)) return LettersApi.error("Surat tidak menunggu tanda tangan Anda");
            if (!signs(user, request)) return LettersApi.error("Passphrase salah");
            close(step);
            store.addStep(letter, user.nip, letter.history.get(0).from, "tujuan", "Ditandatangani", "");
            letter.tandaTangan = user.nama;
            letter.tahapan = "Ditandatangani";
            return done("Surat ditandatangani");
        });

        // tarik: the author takes a draft back while it is not yet sent.
        server.route("POST", PROCESS + "tarik/{id_surat}", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Store.Letter letter = store.letter(request.pathParams.get("id_surat"));
            if (letter == null) return LettersApi.error("Surat tidak ditemukan");
            if (!"konsep".equals(letter.state) || !letter.history.get(0).from.equals(user.nip)) {
                return LettersApi.error("Surat tidak dapat ditarik");
            }
            close(Store.lastStep(letter));
            store.addStep(letter, user.nip, user.nip, "tujuan", "Ditarik", request.fields.get("pesan"));
            letter.tahapan = "Konsep";
            return done("Surat ditarik");
        });

        // Incoming letters.
        incoming(server, "POST", "telaah/{id_surat}/{id_histori}", (user, letter, step, request) -> {
            Store.User head = store.head(user.unit);
            if (head == null || head == user) return LettersApi.error("Atasan tidak ditemukan");
            close(step);
            store.addStep(letter, user.nip, head.nip, "tujuan", "Ditelaah", request.fields.get("pesan"));
            return done("Surat ditelaah");
        });
        // disposisi: to the chosen subordinates (bawahan[]) with the chosen actions (tindakan[]).
        incoming(server, "POST", "disposisi/{id_surat}/{id_histori}", (user, letter, step, request) -> {
            List<String> nips = request.fieldValues("bawahan[]");
            List<String> actions = new ArrayList<>();
            for (String id : request.fieldValues("tindakan[]")) {
                for (Store.Tindakan tindakan : store.tindakan) {
                    if (tindakan.idSuratDisposisiTindakan.equals(id)) actions.add(tindakan.tindakan);
                }
            }
            if (nips.isEmpty() || actions.isEmpty()) return LettersApi.error("Bawahan dan tindakan wajib dipilih");
            for (String nip : nips) if (store.user(nip) == null) return LettersApi.error("Pegawai tidak ditemukan: " + nip);
            close(step);
            String pesan = request.fields.get("pesan") + " (" + String.join(", ", actions) + ")";
            for (String nip : nips) store.addStep(letter, user.nip, nip, "tujuan", "Disposisi", pesan);
            return done("Disposisi terkirim");
        });
        // tarik_disposisi: the user takes back the dispositions made from their step, which opens again.
        server.route("POST", PROCESS + "tarik_disposisi/{id_surat}/{id_histori}", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Store.Letter letter = store.letter(request.pathParams.get("id_surat"));
            Store.Step step = letter == null ? null : LettersApi.step(letter, request.pathParams.get("id_histori"));
            if (step == null || !step.to.equals(user.nip)) return LettersApi.error("Surat tidak ditemukan");
            boolean taken = false;
            for (Store.Step later : letter.history.subList(letter.history.indexOf(step) + 1, letter.history.size())) {
                if (later.from.equals(user.nip) && "Disposisi".equals(later.alur) && !later.done) {
                    close(later);
                    taken = true;
                }
            }
            if (!taken) return LettersApi.error("Tidak ada disposisi yang dapat ditarik");
            close(store.addStep(letter, user.nip, user.nip, "tujuan", "Disposisi Ditarik", request.fields.get("pesan")));
            step.done = false;
            return done("Disposisi ditarik");
        });
        // kembalikan_disposisi: back to whoever passed it to the user.
        incoming(server, "POST", "kembalikan_disposisi/{id_surat}/{id_histori}", (user, letter, step, request) -> {
            close(step);
            store.addStep(letter, user.nip, step.from, "tujuan", "Dikembalikan", request.fields.get("pesan"));
            return done("Surat dikembalikan");
        });
        settle(server, store, "tindaklanjuti", "Ditindaklanjuti");
        settle(server, store, "kerjakan", "Dikerjakan");
        settle(server, store, "arsipkan", "Diarsipkan");
        settle(server, store, "arsiplain", "Arsip Lain");

        // tandai: the letter's mark ("1" marked, "0" not).
        server.route("GET", PROCESS + "tandai/{id_surat}/{status}", request -> {
            if (store.byToken(request.header("Authorization")) == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Store.Letter letter = store.letter(request.pathParams.get("id_surat"));
            if (letter == null) return LettersApi.error("Surat tidak ditemukan");
            letter.tandai = request.pathParams.get("status");
            return done("Tanda surat diperbarui");
        });

        // → BawahanResponse: the other staff of the user's unit.
        server.route("GET", LettersApi.PREFIX + "pegawai/bawahan", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User other : store.users) {
                if (other == user || !other.unit.equals(user.unit)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("unit_kerja", store.unit(other.unit).name);
                row.put("nama", other.nama);
                row.put("jabatan", other.jabatan);
                row.put("kepala", "kepala".equals(other.statusJabatan) ? 1 : 0);
                row.put("nip_baru", other.nip);
                row.put("id_unit_kerja", other.unit);
                rows.add(row);
            }
            return LettersApi.success(rows);
        });

        // → TindakanResponse: the actions a disposition can carry.
        server.route("GET", LettersApi.PREFIX + "suratinternalget/tindakan", request -> {
            if (store.byToken(request.header("Authorization")) == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            return LettersApi.success(store.tindakan);
        });

        // The letter page (WebViewActivity): the letter as it stands at one of its steps.
        server.route("GET", LettersApi.PREFIX + "suratinternalget/view/{id_surat}/{id_histori}", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            Store.Letter letter = store.letter(request.pathParams.get("id_surat"));
            Store.Step step = letter == null ? null : LettersApi.step(letter, request.pathParams.get("id_histori"));
            if (user == null || step == null) return page("Surat", "<p>Surat tidak ditemukan.</p>");
            String body = "<p>Nomor: " + html(letter.nomor) + "<br>Dari: " + html(LettersApi.name(store, step.from))
                    + "<br>Tanggal: " + html(step.timestamp) + "</p><h3>" + html(letter.subject) + "</h3><p>"
                    + html(letter.message) + "</p><p>" + html(step.pesan) + "</p><p>" + html(letter.tandaTangan) + "</p>";
            if (!letter.lampiran.isEmpty()) {
                body += "<p><a href=\"" + fileUrl(request, "lampiran", letter.lampiran) + "\">Lampiran</a></p>";
            }
            return page(letter.subject, body);
        });

        // Attachments: a one-page PDF naming what it belongs to.
        server.route("GET", FILES + "lampiran/{file}", request -> {
            for (Store.Letter letter : store.letters) {
                if (letter.lampiran.equals(request.pathParams.get("file"))) return pdf("Lampiran: " + letter.subject);
            }
            return LettersApi.error("Berkas tidak ditemukan");
        });
        server.route("GET", FILES + "khusus/{file}", request -> {
            for (Store.Special special : store.specials) {
                if (special.lampiran.equals(request.pathParams.get("file"))) return pdf("Lampiran: " + special.title);
            }
            return LettersApi.error("Berkas tidak ditemukan");
        });

        // → KonsepKhususDetailResponse: one of the user's special drafts.
        server.route("GET", LettersApi.PREFIX + "konsepkhusus/get/{id}", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Store.Special special = special(store, user, request.pathParams.get("id"));
            if (special == null) return LettersApi.error("Konsep tidak ditemukan");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("app_name", special.appName);
            data.put("title", special.title);
            data.put("title2", special.title2);
            data.put("preview_lampiran", special.lampiran.isEmpty() ? null : fileUrl(request, "khusus", special.lampiran));
            data.put("preview_url", "http://" + request.header("Host") + LettersApi.PREFIX + "konsepkhusus/preview/" + special.id);
            data.put("aksi", special.aksi);
            data.put("detailkhusus", special.detailkhusus);
            Map<String, Object> answer = LettersApi.success(data);
            answer.put("pesan", "");
            return answer;
        });
        // The special draft's preview page (WebViewKonsepKhususActivity).
        server.route("GET", LettersApi.PREFIX + "konsepkhusus/preview/{id}", request -> {
            Store.Special special = null;
            for (Store.Special each : store.specials) if (each.id.equals(request.pathParams.get("id"))) special = each;
            if (special == null) return page("Konsep", "<p>Konsep tidak ditemukan.</p>");
            StringBuilder rows = new StringBuilder();
            for (Store.Detail detail : special.detailkhusus) {
                rows.append("<tr><td>").append(html(detail.label)).append("</td><td>").append(html(detail.value)).append("</td></tr>");
            }
            return page(special.title, "<p>" + html(special.appName) + "</p><h3>" + html(special.title) + "</h3><p>"
                    + html(special.title2) + "</p><table>" + rows + "</table>");
        });
        // ttd: approved with the user's passphrase.
        server.route("POST", LettersApi.PREFIX + "konsepkhusus/ttd/{idkhusus}", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Store.Special special = special(store, user, request.pathParams.get("idkhusus"));
            if (special == null || special.done) return LettersApi.error("Konsep tidak ditemukan");
            if (!signs(user, request)) return LettersApi.error("Passphrase salah");
            special.done = true;
            special.hasil = "Disetujui";
            return done("Konsep disetujui");
        });
        // aksi: one of the draft's own actions, with a note (message).
        server.route("POST", LettersApi.PREFIX + "konsepkhusus/aksi/{idkhusus}/{idaksi}", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Store.Special special = special(store, user, request.pathParams.get("idkhusus"));
            if (special == null || special.done) return LettersApi.error("Konsep tidak ditemukan");
            for (Store.Aksi aksi : special.aksi) {
                if (String.valueOf(aksi.aksiId).equals(request.pathParams.get("idaksi"))) {
                    special.done = true;
                    special.hasil = aksi.label + ": " + request.fields.get("message");
                    return done("Konsep diproses: " + aksi.label);
                }
            }
            return LettersApi.error("Aksi tidak dikenal");
        });
    }

    /** An action on a draft waiting on the user, at its last step id_histori. */
    private static void draft(StubServer server, String method, String path, Action action) {
        server.route(method, PROCESS + path, request -> {
            Store.User user = server.store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Store.Letter letter = server.store.letter(request.pathParams.get("id_surat"));
            if (letter == null) return LettersApi.error("Surat tidak ditemukan");
            Store.Step step = Store.lastStep(letter);
            if (!"konsep".equals(letter.state) || !step.to.equals(user.nip) || !step.id.equals(request.pathParams.get("id_histori"))) {
                return LettersApi.error("Konsep tidak menunggu Anda");
            }
            return action.act(user, letter, step, request);
        });
    }

    /** An action on the user's step id_histori of a sent letter, not yet acted on. */
    private static void incoming(StubServer server, String method, String path, Action action) {
        server.route(method, PROCESS + path, request -> {
            Store.User user = server.store.byToken(request.header("Authorization"));
            if (user == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            Store.Letter letter = server.store.letter(request.pathParams.get("id_surat"));
            Store.Step step = letter == null ? null : LettersApi.step(letter, request.pathParams.get("id_histori"));
            if (step == null || "konsep".equals(letter.state)) return LettersApi.error("Surat tidak ditemukan");
            if (!step.to.equals(user.nip) || step.done) return LettersApi.error("Surat sudah diproses");
            return action.act(user, letter, step, request);
        });
    }

    /** An incoming letter's action that ends its way at the user: recorded as a step of their own. */
    private static void settle(StubServer server, Store store, String name, String alur) {
        incoming(server, "GET", name + "/{id_surat}/{id_histori}", (user, letter, step, request) -> {
            close(step);
            close(store.addStep(letter, user.nip, user.nip, step.jenisTujuan, alur, ""));
            return done("Surat " + alur.toLowerCase());
        });
    }

    /** The letter goes out: numbered if it has no number yet, and passed to each addressee. */
    private static void send(Store store, Store.User user, Store.Letter letter) {
        letter.state = "terkirim";
        letter.tahapan = "Terkirim";
        if (letter.nomor == null || letter.nomor.isEmpty()) letter.nomor = "000/" + letter.id + "/" + Year.now();
        for (String nip : letter.tujuan) store.addStep(letter, user.nip, nip, "tujuan", "Dikirim", "");
    }

    /** The passphrase sent is the user's signature passphrase. */
    private static boolean signs(Store.User user, Request request) {
        return user.passphrase != null && user.passphrase.equals(request.fields.get("passphrase"));
    }

    private static void close(Store.Step step) {
        step.read = true;
        step.done = true;
    }

    private static Store.Special special(Store store, Store.User user, String id) {
        for (Store.Special special : store.specials) {
            if (special.id.equals(id) && special.nip.equals(user.nip)) return special;
        }
        return null;
    }

    private static Map<String, Object> done(String pesan) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("pesan", pesan);
        return answer;
    }

    /** The address of a file this server serves, on the host the request came to. */
    static String fileUrl(Request request, String folder, String file) {
        return "http://" + request.header("Host") + FILES + folder + "/" + file;
    }

    private static StubServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body>"
                + body + "</body></html>";
        return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF showing the text (Latin-1, Helvetica). */
    private static StubServer.Raw pdf(String text) {
        String line = text.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 14 Tf 50 780 Td (" + line + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new StubServer.Raw("application/pdf", out.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
