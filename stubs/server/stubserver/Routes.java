/*
 * Part of the stand-in server (see StubServer): registers the routes of every host that the app calls.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
        if (Catalogue.byPackage(name) == null && Catalogue.byId(name) == null) {
            return new StubServer.Response(404, "text/plain", new byte[0]);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("package.txt"));
            zip.write(name.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new StubServer.Response(200, "application/vnd.android.package-archive", bytes.toByteArray());
    }
}
