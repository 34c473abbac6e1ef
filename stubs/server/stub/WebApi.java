/*
 * Part of the server stand-in (see StubServer): what the web pages and their bridge call (the
 * salary list, share points), the files the server hands out (the update APK, share pictures),
 * and the push device token that a login sends.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import javax.imageio.ImageIO;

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
        keepDeviceToken(s, "api/delivery/accountlogin");
        keepDeviceToken(s, "api/delivery/mobilelogin");
    }

    /** The file's bytes, made here: an APK-like archive of the given size, or a PNG picture. */
    private static byte[] bytes(JsonObject file) {
        if ("png".equals(file.get("kind").getAsString())) {
            BufferedImage image = new BufferedImage(file.get("width").getAsInt(), file.get("height").getAsInt(),
                    BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, Color.ORANGE.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        }
        byte[] apk = new byte[file.get("size").getAsInt()];
        new Random(apk.length).nextBytes(apk);
        System.arraycopy(new byte[]{'P', 'K', 3, 4}, 0, apk, 0, 4);
        return apk;
    }

    /**
     * The server keeps on the account the push device token that a login sends (the login itself
     * is AccountApi's route, wrapped here).
     */
    @SuppressWarnings("unchecked")
    private static void keepDeviceToken(StubServer s, String path) {
        Function<StubServer.Request, Object> login;
        try {
            Field routes = StubServer.class.getDeclaredField("routes");
            routes.setAccessible(true);
            login = ((Map<String, Function<StubServer.Request, Object>>) routes.get(s)).get(path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        s.route(path, r -> {
            Object answer = login.apply(r);
            Object data = ((Map<String, Object>) answer).get("data");
            if (data instanceof JsonObject) {
                s.account(((JsonObject) data).get("token").getAsString())
                        .addProperty("device_token", r.get("device_token"));
            }
            return answer;
        });
    }
}
