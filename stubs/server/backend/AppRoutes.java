package backend;

import com.google.gson.JsonObject;

/** Paths of the app's start: app info, ads, WeChat keys, the agreement, login and the member. */
class AppRoutes {
    static void register(BackendServer server) {
        server.route("client/app/info", call -> call.data().get("app"));
        server.route("client/adv/start", call -> {
            JsonObject adv = new JsonObject();
            adv.add("items", call.data().get("adv"));
            return adv;
        });
        server.route("client/data/get_wechat", call -> {
            JsonObject wechat = new JsonObject();
            wechat.add("data", call.data().get("wechat"));
            return wechat;
        });
        server.route("client/data/protocol", call -> call.data().get("protocol"));
        server.route("client/passport/login", call -> {
            JsonObject member = BackendServer.find(call.data().getAsJsonArray("members"), "mobile", call.str("mobile"));
            if (member == null || !member.get("password").getAsString().equals(call.str("password"))) {
                throw new BackendServer.Fail("wrong mobile or password");
            }
            JsonObject login = new JsonObject();
            login.addProperty("token", server.newToken(member.get("uid").getAsString()));
            call.message = "login ok";
            return login;
        });
        server.route("client/member/info", call -> {
            JsonObject info = call.member().deepCopy();
            info.remove("password");
            return info;
        });
    }
}
