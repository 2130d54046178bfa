package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Random;

/**
 * Account paths: SMS codes (kept per mobile in server.smsCodes), and the token's member changing
 * its nickname, sex, avatar, mobile or password, or cancelling its account.
 */
class AccountRoutes {
    private static final Random random = new Random();

    static void register(BackendServer server) {
        server.route("client/passport/sms_code", call -> {
            String mobile = call.str("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new BackendServer.Fail("wrong mobile number");
            }
            // No text message goes out: the six-digit code is only kept in server.smsCodes, so a
            // test must read it from there to pass checkCode.
            server.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            call.message = "code sent to " + mobile;
            return new JsonObject();
        });
        server.route("client/member/updatename", call -> change(call, "nickname", call.str("nickname")));
        server.route("client/member/updatesex", call -> {
            String sex = call.str("sex");
            if (!sex.equals("1") && !sex.equals("2")) {
                throw new BackendServer.Fail("sex must be 1 or 2");
            }
            return change(call, "sex", sex);
        });
        // The image (base64) is kept in a file on this machine; face becomes its file: URL.
        server.route("client/member/updateface", call -> {
            byte[] image = Base64.getDecoder().decode(call.str("face"));
            call.member();
            try {
                // The avatar is not served over HTTP: its file: URL opens only on this machine,
                // and the file is deleted when the JVM exits.
                Path file = Files.createTempFile("face", ".img");
                file.toFile().deleteOnExit();
                return change(call, "face", Files.write(file, image).toUri().toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        server.route("client/member/updatemobile", call -> {
            JsonObject member = call.member();
            String mobile = call.str("mobile");
            if (!member.get("password").getAsString().equals(call.str("passwd"))) {
                throw new BackendServer.Fail("wrong password");
            }
            if (BackendServer.find(call.data().getAsJsonArray("members"), "mobile", mobile) != null) {
                throw new BackendServer.Fail("mobile already in use");
            }
            checkCode(call, mobile);
            return change(call, "mobile", mobile);
        });
        server.route("client/member/updatepasswd", call -> {
            String mobile = call.str("mobile");
            if (!mobile.equals(call.member().get("mobile").getAsString())) {
                throw new BackendServer.Fail("not the account's mobile");
            }
            checkCode(call, mobile);
            return change(call, "password", call.str("passwd"));
        });
        server.route("client/member/cancel", call -> {
            JsonObject member = call.member();
            call.data().getAsJsonArray("members").remove(member);
            server.tokens.values().removeIf(member.get("uid").getAsString()::equals);
            call.message = "account cancelled";
            return new JsonObject();
        });
    }

    /** Sets a field of the token's member; replies with the member, less its password. */
    private static JsonObject change(BackendServer.Call call, String key, String value) throws BackendServer.Fail {
        JsonObject member = call.member();
        member.addProperty(key, value);
        JsonObject info = member.deepCopy();
        info.remove("password");
        call.message = key + " changed";
        return info;
    }

    /** The code must be the last one sent to that mobile; it is used up. */
    private static void checkCode(BackendServer.Call call, String mobile) throws BackendServer.Fail {
        if (!call.str("code").equals(call.server.smsCodes.get(mobile))) {
            throw new BackendServer.Fail("wrong code");
        }
        call.server.smsCodes.remove(mobile);
    }
}
