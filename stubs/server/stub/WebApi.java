/*
 * Part of the server stand-in (see StubServer): what the web pages and their bridge call (the
 * salary list, share points), the files the server hands out (the update APK, share pictures),
 * and the push device token that a login sends.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.Random;


class WebApi {

    static void register(StubServer s) {
        // The salary ranges that the pages' salary picker (SarlayActivity) lists.
        s.route("api/common/getsalary", r -> s.array("web_salary"));
        // A share to QQ earns the store a point.
        s.route("api/common/getpointshare", r -> {
            String id = r.get("mendianid");
            if (s.find("accounts", "mendianid", id) == null) {
                return StubServer.result(false, "门店不存在", null);
            }
            JsonObject points = s.data.getAsJsonObject("web_sharepoints");
            points.addProperty(id, (points.has(id) ? points.get(id).getAsInt() : 0) + 1);
            return StubServer.result(true, "分享成功", null);
        });
        for (JsonElement e : s.array("web_files")) {
            JsonObject file = e.getAsJsonObject();
            s.route(file.get("path").getAsString(), r -> bytes(file));
        }
    }

    /** The file's bytes, made here: an APK-like archive of the given size, or a PNG picture. */
    private static byte[] bytes(JsonObject file) {
        if ("png".equals(file.get("kind").getAsString())) {
            return StubServer.png(file.get("width").getAsInt(), file.get("height").getAsInt(), Color.ORANGE);
        }
        byte[] apk = new byte[file.get("size").getAsInt()];
        // Only the four-byte ZIP signature is real; the random bytes after it will not open as an
        // APK.
        new Random(apk.length).nextBytes(apk);
        System.arraycopy(new byte[]{'P', 'K', 3, 4}, 0, apk, 0, 4);
        return apk;
    }
}
