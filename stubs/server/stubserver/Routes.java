/*
 * Part of the stand-in server (see StubServer): registers the routes of every host that the app calls.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Routes {

    private Routes() {
    }

    static void registerAll() {
        // images: a solid square whose colour follows the path, so that each game's icon differs
        StubServer.route(".png", Routes::image);
        StubServer.route(".jpg", Routes::image);
        // apk files of the catalogue's games: a zip that names the game's package
        StubServer.route(".apk", Routes::apk);
        // the large games' packages (.xpk): a zip that holds the game's apk
        StubServer.route(".xpk", Routes::xpk);
        SusRoutes.register();
        GameCenterRoutes.register();
        ContentRoutes.register();
        AccountRoutes.register();
        AdRoutes.register();
    }

    static StubServer.Response image(StubServer.Request request) throws IOException {
        if (!request.path.endsWith(".png") && !request.path.endsWith(".jpg")) {
            return null;
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((request.path.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StubServer.Response(200, "image/png", out.toByteArray());
    }

    static StubServer.Response apk(StubServer.Request request) throws IOException {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1, request.path.length() - 4);
        JSONObject game = Catalogue.byPackage(name) != null ? Catalogue.byPackage(name) : Catalogue.byId(name);
        if (game == null) {
            return new StubServer.Response(404, "text/plain", new byte[0]);
        }
        return new StubServer.Response(200, "application/vnd.android.package-archive", apkBytes(game.getString("packageName")));
    }

    static StubServer.Response xpk(StubServer.Request request) throws IOException {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1, request.path.length() - 4);
        if (Catalogue.byPackage(name) == null) {
            return new StubServer.Response(404, "text/plain", new byte[0]);
        }
        return new StubServer.Response(200, "application/octet-stream", xpkBytes(name));
    }

    private static final Map<String, byte[]> APKS = new HashMap<>();
    private static final Map<String, byte[]> XPKS = new HashMap<>();

    /** The .xpk of a game: a zip that holds the game's apk; the same bytes on every call. */
    static synchronized byte[] xpkBytes(String packageName) throws IOException {
        byte[] xpk = XPKS.get(packageName);
        if (xpk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                ZipEntry entry = new ZipEntry(packageName + ".apk");
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(apkBytes(packageName));
                zip.closeEntry();
            }
            xpk = bytes.toByteArray();
            XPKS.put(packageName, xpk);
        }
        return xpk;
    }

    /**
     * The apk file of a game of the catalogue: a zip that names the package, padded with a stored entry to the
     * catalogue's size in bytes; the same bytes on every call.
     */
    static synchronized byte[] apkBytes(String packageName) throws IOException {
        byte[] apk = APKS.get(packageName);
        if (apk == null) {
            JSONObject game = Catalogue.byPackage(packageName);
            int size = game == null ? 0 : game.getIntValue("size");
            apk = zip(packageName, 0);
            apk = zip(packageName, Math.max(0, size - apk.length));
            APKS.put(packageName, apk);
        }
        return apk;
    }

    private static byte[] zip(String packageName, int padding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("package.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(packageName.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            byte[] pad = new byte[padding];
            CRC32 crc = new CRC32();
            crc.update(pad);
            ZipEntry padEntry = new ZipEntry("assets/pad");
            padEntry.setTime(0);
            padEntry.setMethod(ZipEntry.STORED);
            padEntry.setSize(padding);
            padEntry.setCrc(crc.getValue());
            zip.putNextEntry(padEntry);
            zip.write(pad);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
