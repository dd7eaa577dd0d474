// Stands in for the app's letters server (see StubServer).
package stub;

import java.util.LinkedHashMap;
import java.util.Map;

/** /letters/: the letters API (VelletraApi via ApiClient.getVelletraService). */
final class LettersApi {
    private LettersApi() {}

    static void register(StubServer server) {
        Store store = server.store;

        // nip → ResultNotif: the user's drafts and unread incoming letters. No Authorization header.
        server.route("GET", "/letters/index.php/surat/count/{nip}", request -> {
            String nip = request.pathParams.get("nip");
            if (store.user(nip) == null) return StubServer.fail("NIP tidak dikenal");
            int konsep = 0;
            int masuk = 0;
            for (Store.Letter letter : store.letters) {
                if (!letter.nip.equals(nip)) continue;
                if (letter.type.equals("konsep")) konsep++;
                else if (letter.type.equals("masuk") && !letter.read) masuk++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("konsep", konsep);
            data.put("masuk", masuk);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "success");
            answer.put("data", data);
            return answer;
        });
    }
}
