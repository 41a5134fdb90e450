/*
 * Part of the stand-in server (see StubServer): the account (sign-in) service that com.lenovo.lsf.account calls at
 * accounts.example (PsServerInfo), and its terms page at terms.example. Accounts live in memory while the server
 * runs, with one to start: tester@example.com / secret. Sign-in checks name and password and hands out a ticket
 * (TGT); service tickets (ST) are handed out for a known TGT; sign-up adds an account, and a password reset is
 * accepted, when the request carries the digits of a verify code (an image) that this server handed out. Answers
 * are XML, refusals a non-200 status with <Error><Code>USS-0xxx</Code></Error>, as the account code reads them.
 */
package stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class AccountRoutes {

    /** An account: name, password and user id. */
    private static final class Account {
        final String name, userId;
        String password;

        Account(String name, String password, String userId) {
            this.name = name;
            this.password = password;
            this.userId = userId;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    /** Verify code id to its digits. */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();
    /** Ticket (TGT or ST) to the account it was handed to. */
    private static final Map<String, Account> TICKETS = new HashMap<>();

    private AccountRoutes() {
    }

    static void register() {
        add("tester@example.com", "secret");
        StubServer.route("accounts.example", AccountRoutes::answer);
        StubServer.route("terms.example", r -> new StubServer.Response(200, "text/html; charset=utf-8",
                "<html><body><h1>Terms of service</h1><p>Use the service fairly.</p></body></html>"
                        .getBytes(StandardCharsets.UTF_8)));
    }

    private static Account add(String name, String password) {
        Account account = new Account(name, password, String.valueOf(10000 + ACCOUNTS.size() + 1));
        ACCOUNTS.put(name.toLowerCase(), account);
        return account;
    }

    static synchronized StubServer.Response answer(StubServer.Request request) {
        String path = request.path;
        String name = request.param("email", request.param("msisdn", ""));
        Account account = ACCOUNTS.get(name.toLowerCase());
        if (path.endsWith("/authen/1.2/tgt/user/get") || path.endsWith("/authen/1.2/tgt/user/get2")
                || path.endsWith("/authen/1.4/tgt/user/get2")) {
            String password = request.param("password", request.param("onekpass", ""));
            if (account == null) {
                return error(403, "USS-0103");
            }
            if (!account.password.equals(password)) {
                return error(403, "USS-0101");
            }
            return ticket(account);
        }
        if (path.endsWith("/authen/1.2/tgt/renew")) {
            Account owner = TICKETS.get(request.param("lpsutgt", ""));
            return owner == null ? error(403, "USS-0120") : ticket(owner);
        }
        if (path.endsWith("/authen/1.2/st/get")) {
            Account owner = TICKETS.get(request.param("lpsutgt", ""));
            if (owner == null) {
                return error(403, "USS-0120");
            }
            String st = "ST" + UUID.randomUUID().toString().replace("-", "");
            TICKETS.put(st, owner);
            return xml("<Token><Value>" + st + "</Value></Token>");
        }
        if (path.endsWith("/autheninfo/1.2/getuserinfobytgt") || path.endsWith("/verifyst/1.2/getuserinfo")) {
            Account owner = TICKETS.get(request.param("lpsutgt", request.param("lpsust", "")));
            return owner == null ? error(403, "USS-0120") : userInfo(owner);
        }
        if (path.endsWith("/authennoup/1.0/tgt/getbypass")) {
            Account owner = TICKETS.get(request.param("passvalue", ""));
            return owner == null ? error(403, "USS-0120") : ticket(owner);
        }
        if (path.endsWith("/authen/1.2/clientlogout")) {
            TICKETS.remove(request.param("lpsutgt", ""));
            return xml("");
        }
        if (path.endsWith("/accounts/1.2/user/newdevice")) {
            if (!verified(request) || name.isEmpty() || account != null) {
                // wrong verify code or taken name: refused with no code of its own
                return new StubServer.Response(400, "text/plain", new byte[0]);
            }
            add(name, request.param("password", ""));
            return xml("");
        }
        if (path.endsWith("/accounts/1.2/vc/get")) {
            return verifyCode();
        }
        if (path.endsWith("/accounts/1.2/passwd/modify")) {
            if (account == null) {
                return error(403, "USS-0103");
            }
            if (!account.password.equals(request.param("password", ""))) {
                return error(403, "USS-0101");
            }
            account.password = request.param("newpassword", account.password);
            return xml("");
        }
        if (path.endsWith("/accounts/1.2/passwd/forgot") && !verified(request)) {
            return new StubServer.Response(400, "text/plain", new byte[0]);
        }
        if (path.endsWith("/accounts/1.2/passwd/forgot") || path.endsWith("/accounts/1.2/v/getinfo")) {
            return account == null ? error(403, "USS-0103") : xml("");
        }
        if (path.endsWith("/accounts/1.2/v/getverificationstatus")) {
            Account owner = TICKETS.get(request.param("lpsutgt", ""));
            return owner == null ? error(403, "USS-0120") : xml("<Result><Status>OK</Status><Alias>" + esc(owner.name)
                    + "</Alias><ShowBind>false</ShowBind><ShowThird>false</ShowThird></Result>");
        }
        if (path.endsWith("/accounts/1.2/user/getbasicinfo")) {
            Account owner = TICKETS.get(request.param("lpsutgt", ""));
            return owner == null ? error(403, "USS-0120") : xml("<UserBasicInfo><RegisterDate>2026-01-01</RegisterDate>"
                    + "<ImageUrl>" + StubServer.base() + "/img/user/" + owner.userId + ".png</ImageUrl></UserBasicInfo>");
        }
        // one-key (SMS) sign-in and third-party sign-in: this stand-in has no SMS gateway or partners
        return error(400, "USS-0190");
    }

    /** The name of the account that the ticket (TGT or ST) was handed to; null for an unknown ticket. */
    static synchronized String userOf(String ticket) {
        Account account = TICKETS.get(ticket);
        return account == null ? null : account.name;
    }

    /** Whether the request carries (c) the digits of the verify code (t) that this server handed out; each serves once. */
    private static boolean verified(StubServer.Request request) {
        String code = CODES.remove(request.param("t", ""));
        return code != null && code.equals(request.param("c", ""));
    }

    /** A verify code: five digits (as many as the app asks for) drawn into a PNG, kept under a new id until used. */
    private static StubServer.Response verifyCode() {
        String id = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%05d", RANDOM.nextInt(100000));
        CODES.put(id, code);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture(code), "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return xml("<VerifyCode><Id>" + id + "</Id><Image>" + Base64.getEncoder().encodeToString(png.toByteArray())
                + "</Image></VerifyCode>");
    }

    /** The picture of a verify code: its digits drawn black on white. */
    public static BufferedImage picture(String code) {
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(code, 12, 22);
        g.dispose();
        return image;
    }

    private static StubServer.Response ticket(Account account) {
        String tgt = "TGT" + UUID.randomUUID().toString().replace("-", "");
        TICKETS.put(tgt, account);
        return xml("<IdentityInfo><Ticket>" + tgt + "</Ticket><TTL>3600</TTL><Username>" + esc(account.name)
                + "</Username></IdentityInfo>");
    }

    private static StubServer.Response userInfo(Account account) {
        return xml("<Userinfo><Userid>" + account.userId + "</Userid><Username>" + esc(account.name) + "</Username><Alias>"
                + esc(account.name) + "</Alias><Location></Location></Userinfo>");
    }

    private static StubServer.Response xml(String body) {
        return new StubServer.Response(200, "application/xml; charset=utf-8",
                (body.isEmpty() ? "" : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static StubServer.Response error(int status, String code) {
        return new StubServer.Response(status, "application/xml; charset=utf-8",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code></Error>").getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
