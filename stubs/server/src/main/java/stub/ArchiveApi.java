// Stands in for the app's letters server (see StubServer): the archive lists and a disposition's recipients.
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /letters/index.php/arsip/: the seven archive lists of the letters server (VelletraApi's
 * get...Archive and getArchiveList) and the recipients of an archived disposition. An archive
 * holds what the token's user did to the stored letters: each step the user sent with the action's
 * alur (see ACTIONS), newest first, ten to a page ({page} counts from 1). A disposition to several
 * people (steps of one letter from the user with alur "Disposisi" and the same timestamp) is one
 * row; its recipients are those steps' recipients.
 */
final class ArchiveApi {
    static final String PREFIX = LettersApi.PREFIX + "arsip/";
    static final int PAGE_SIZE = 10;

    /** The list paths and the alur (a pattern) of the step an action leaves on its letter. */
    static final Map<String, String> ACTIONS = new LinkedHashMap<>();

    static {
        ACTIONS.put("diajukan/index2", "Diajukan");
        ACTIONS.put("dikoreksi/index", "Dikoreksi");
        ACTIONS.put("disetujui/index", "Disetujui");
        ACTIONS.put("disposisi/index2", "Disposisi");
        ACTIONS.put("ditelaah/index", "Ditelaah");
        ACTIONS.put("ditindaklanjuti/index", "Ditindaklanjuti");
        ACTIONS.put("arsiplain/index", "Diarsipkan|Arsip Lain");
    }

    private ArchiveApi() {}

    static void register(StubServer server) {
        Store store = server.store;

        // Authorization: token, page → ResultArsip* {status, total, total_page, data}: one page of
        // the user's archive of that action.
        for (Map.Entry<String, String> list : ACTIONS.entrySet()) {
            String alur = list.getValue();
            server.route("GET", PREFIX + list.getKey() + "/{page}", request -> {
                Store.User user = store.byToken(request.header("Authorization"));
                if (user == null) return page(LettersApi.error(UnitApi.BAD_TOKEN), List.of(), 1);
                int page;
                try {
                    page = Integer.parseInt(request.pathParams.get("page"));
                } catch (NumberFormatException e) {
                    return page(LettersApi.error("Halaman tidak valid"), List.of(), 1);
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.Letter letter : store.letters) {
                    for (int i = 0; i < letter.history.size(); i++) {
                        Store.Step step = letter.history.get(i);
                        if (step.from.equals(user.nip) && step.alur.matches(alur) && first(letter, i)) {
                            rows.add(row(store, letter, i));
                        }
                    }
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("status", "success");
                return page(answer, LettersApi.newestFirst(rows), page);
            });
        }

        // Authorization: token, id_histori (a disposition step) → ResponsePenerimaDispo {status,
        // data[nama, jabatan]}: everyone that disposition went to.
        server.route("GET", PREFIX + "disposisi/penerima_disposisi/{id_histori}", request -> {
            if (store.byToken(request.header("Authorization")) == null) return LettersApi.error(UnitApi.BAD_TOKEN);
            String id = request.pathParams.get("id_histori");
            for (Store.Letter letter : store.letters) {
                Store.Step disposition = LettersApi.step(letter, id);
                if (disposition == null) continue;
                List<Map<String, Object>> recipients = new ArrayList<>();
                for (Store.Step step : letter.history) {
                    if (sameAct(step, disposition)) {
                        Store.User recipient = store.user(step.to);
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("nama", recipient == null ? step.to : recipient.nama);
                        row.put("jabatan", recipient == null ? "" : recipient.jabatan);
                        recipients.add(row);
                    }
                }
                return LettersApi.success(recipients);
            }
            return LettersApi.error("Disposisi tidak ditemukan");
        });
    }

    /** answer with total, total_page and the rows of that page (none past the last page). */
    static Map<String, Object> page(Map<String, Object> answer, List<Map<String, Object>> rows, int page) {
        int total = rows.size();
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, total);
        answer.put("total", total);
        answer.put("total_page", (total + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.put("data", new ArrayList<>(rows.subList(from, Math.min(from + PAGE_SIZE, total))));
        return answer;
    }

    /** Steps of one act: the same sender, action and time. */
    static boolean sameAct(Store.Step a, Store.Step b) {
        return a.from.equals(b.from) && a.alur.equals(b.alur) && a.timestamp.equals(b.timestamp);
    }

    /** Whether the step at index is the first of its act, so that an act gives one row. */
    static boolean first(Store.Letter letter, int index) {
        for (int i = 0; i < index; i++) {
            if (sameAct(letter.history.get(i), letter.history.get(index))) return false;
        }
        return true;
    }

    /**
     * The archive row of the step at index (the fields of the DataItemArsip* models): the letter,
     * the step's note as message, its alur as status; from is whoever passed the letter to the
     * user before it, inisiator whoever began the letter, penerima the step's recipient.
     */
    static Map<String, Object> row(Store store, Store.Letter letter, int index) {
        Store.Step step = letter.history.get(index);
        Store.Step received = step;
        for (int i = index - 1; i >= 0; i--) {
            Store.Step earlier = letter.history.get(i);
            if (earlier.to.equals(step.from) && !earlier.from.equals(step.from)) {
                received = earlier;
                break;
            }
        }
        String initiator = letter.history.get(0).from;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("IsImportant", letter.important);
        row.put("unit_kerja", LettersApi.unitName(store, initiator));
        row.put("inisiator", LettersApi.name(store, initiator));
        row.put("from", LettersApi.name(store, received.from));
        row.put("subject", letter.subject);
        row.put("message", step.pesan);
        row.put("id_surat", letter.id);
        row.put("nomor", letter.nomor);
        row.put("picture", "");
        row.put("jenis_tujuan", received.jenisTujuan);
        row.put("koreksi", String.valueOf(letter.koreksi));
        row.put("isread", "1");
        row.put("lampiran", letter.lampiran);
        row.put("id_history", step.id);
        row.put("status", step.alur);
        row.put("timestamp", step.timestamp);
        if (step.alur.equals(ACTIONS.get("ditelaah/index"))) {
            Map<String, Object> penerima = new LinkedHashMap<>();
            penerima.put("nama", LettersApi.name(store, step.to));
            penerima.put("proses", step.done ? "Selesai" : step.read ? "Dibaca" : "Belum dibaca");
            row.put("penerima", penerima);
        } else {
            row.put("penerima", LettersApi.name(store, step.to));
        }
        return row;
    }
}
