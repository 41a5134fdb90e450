/*
 * Part of the stand-in server (see StubServer): registers the routes of every host that the app calls.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Routes {

    private Routes() {
    }

    static void registerAll() {
        // images: a solid square whose colour follows the path, so that each game's icon differs
        StubServer.route(".png", Routes::image);
        StubServer.route(".jpg", Routes::image);
        // apk files of the catalogue's games: an apk that Debian's aapt builds from the game's manifest
        StubServer.route(".apk", Routes::apk);
        // the large games' packages (.xpk): a zip that holds the game's apk, stored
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

    /** The .xpk of a game: a zip that holds the game's apk, stored (so its size is the catalogue's); the same bytes on every call. */
    static synchronized byte[] xpkBytes(String packageName) throws IOException {
        byte[] xpk = XPKS.get(packageName);
        if (xpk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                store(zip, packageName + ".apk", apkBytes(packageName));
            }
            xpk = bytes.toByteArray();
            XPKS.put(packageName, xpk);
        }
        return xpk;
    }

    /**
     * The apk file of a game of the catalogue: what Debian's aapt builds from a manifest with the game's package,
     * version and name (run here into a temporary folder), padded with a stored entry to the catalogue's size in
     * bytes; the same bytes on every call.
     */
    static synchronized byte[] apkBytes(String packageName) throws IOException {
        byte[] apk = APKS.get(packageName);
        if (apk == null) {
            JSONObject game = Catalogue.byPackage(packageName);
            Path dir = Files.createTempDirectory("stub-apk");
            Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " package=\"" + packageName + "\" android:versionCode=\"" + (game == null ? 1 : game.getIntValue("versionCode"))
                    + "\" android:versionName=\"" + (game == null ? "1" : game.getString("versionName")) + "\"><application android:label=\""
                    + (game == null ? packageName : game.getString("name")) + "\"/></manifest>");
            try {
                Process aapt = new ProcessBuilder("aapt", "package", "-M", dir.resolve("AndroidManifest.xml").toString(), "-I",
                        "/usr/share/android-framework-res/framework-res.apk", "-F", dir.resolve("out.apk").toString())
                        .redirectErrorStream(true).start();
                String output = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (aapt.waitFor() != 0) {
                    throw new IOException("aapt: " + output);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] built = Files.readAllBytes(dir.resolve("out.apk"));
            for (String name : new String[]{"AndroidManifest.xml", "out.apk", ""}) {
                Files.delete(dir.resolve(name));
            }
            int size = game == null ? 0 : game.getIntValue("size");
            apk = padded(built, 0);
            apk = padded(built, Math.max(0, size - apk.length));
            APKS.put(packageName, apk);
        }
        return apk;
    }

    /** The entries of the apk, then a stored entry of the given number of zero bytes. */
    private static byte[] padded(byte[] apk, int padding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(apk))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                store(zip, entry.getName(), in.readAllBytes());
            }
            store(zip, "assets/pad", new byte[padding]);
        }
        return bytes.toByteArray();
    }

    private static void store(ZipOutputStream zip, String name, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(data);
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(0);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        entry.setCrc(crc.getValue());
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }
}
