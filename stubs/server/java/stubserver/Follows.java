// Stand-in for the app's backend server: following startups and users, my followings and new followers.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Follows {
    private static JSONObject follow(Store st, Req r, boolean on) {
        int me = r.meId(), id = r.id("id");
        boolean user = "User".equalsIgnoreCase(r.s("type").trim());
        if (user ? st.users.get(id) == null || id == me : st.startups.get(id) == null) return err(FAILED, user ? "用户不存在" : "项目不存在");
        Store.Links l = user ? st.followUsers : st.followStartups;
        if (on) l.add(me, id); else l.remove(me, id);
        JSONObject d = new JSONObject();
        d.put("follows_count", l.as(id).size());
        return ok(d);
    }

    private static JSONObject person(Store st, int id, int me) {
        JSONObject u = st.users.get(id), v = new JSONObject(true);
        for (String k : new String[]{"id", "name", "avatar", "identity"}) v.put(k, u.get(k));
        v.put("following", st.followUsers.has(me, id));
        v.put("follower", st.followUsers.has(me, id));
        return v;
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "api/v4/follows/{id}", r -> follow(st, r, true));
        s.on("POST", "api/v4/follows/{id}/unfollow", r -> follow(st, r, false));
        s.on("POST", "api/v4/users/followings", r -> {
            JSONObject me = r.me(), d = new JSONObject(true);
            int id = me.getIntValue("id");
            long seen = me.getLongValue("followers_seen_at");
            d.put("new_followers_count", st.followUsers.as(id).stream().filter(f -> st.followUsers.time(f, id) > seen).count());
            d.put("users", st.followUsers.bs(id).stream().map(u -> {
                JSONObject v = person(st, u, id);
                v.put("following", st.followUsers.has(u, id));
                return v;
            }).collect(Collectors.toList()));
            return ok(d);
        });
        s.on("GET", "api/v4/users/new_followers", r -> {
            JSONObject me = r.me(), d = new JSONObject();
            int id = me.getIntValue("id");
            List<Integer> followers = st.followUsers.as(id);
            d.put("users", Store.page(followers, r.page(), 20).stream().map(u -> person(st, u, id)).collect(Collectors.toList()));
            me.put("followers_seen_at", System.currentTimeMillis());
            return ok(d);
        });
    }
}
