// Stand-in for the app's backend server: the web pages the app opens in its WebViews, as plain HTML made from the
// data. Pages for a user take the webview_token the app appends; an unknown token gets a "please sign in" page.
// Buttons talk to the app through its JS bridge (reward=, edit_comment=, user=, startup=, complete_startup_at_pc); an
// opinion's 赞 / 取消赞 link sets the praise, its form posts a reply.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

class Pages {
    /** Thrown where a page needs a signed-in user and the token is missing or unknown. */
    private static class SignIn extends RuntimeException {}

    private interface Page { JSONObject make(Req r, String token); }

    static String esc(Object o) {
        return String.valueOf(o == null ? "" : o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String bridge(String message, String label) {
        return "<button onclick=\"WebViewJavascriptBridge.send('" + message + "')\">" + label + "</button> ";
    }

    /** The user of the webview_token; null for none when not required. */
    private static JSONObject viewer(Store st, String token, boolean required) {
        if (token.isEmpty() && !required) return null;
        JSONObject u = st.userByWebToken(token);
        if (u == null) throw new SignIn();
        return u;
    }

    private static void page(StubServer s, String method, String path, Page p) {
        s.on(method, path, r -> {
            String token = r.raw("webview_token") == null ? "" : r.raw("webview_token").trim();
            try { return p.make(r, token); } catch (SignIn e) { return html("请登录", "<p>请先登录后再查看此页面。</p>"); }
            catch (Failure e) { return html("出错了", "<p>" + esc(e.getMessage()) + "</p>"); }
        });
    }

    private static String comment(Store st, JSONObject c, JSONObject viewer, String token) {
        JSONObject v = st.commentView(c, viewer), u = v.getJSONObject("user");
        return "<div><p><b>" + esc(u.get("name")) + "</b> " + esc(u.get("preferred_title")) + " · " + esc(v.get("startup_name")) + "</p><p>"
                + esc(v.get("comment")) + "</p><p>" + esc(v.get("created_at_text")) + " 赞 " + v.get("praised_count") + " 回复 " + v.get("comments_count")
                + " 打赏 " + v.get("rewarded_count") + " <a href=\"/mobile/opinions/comment_details?comment_id=" + v.get("id")
                + (token.isEmpty() ? "" : "&webview_token=" + esc(token)) + "\">详情</a></p></div><hr>";
    }

    private static String comments(Store st, List<JSONObject> l, JSONObject viewer, String token) {
        return l.isEmpty() ? "<p>暂无内容</p>" : l.stream().map(c -> comment(st, c, viewer, token)).collect(Collectors.joining());
    }

    private static List<JSONObject> where(Store st, java.util.function.Predicate<JSONObject> p) {
        return st.comments.stream().filter(p).sorted((a, b) -> b.getIntValue("id") - a.getIntValue("id")).collect(Collectors.toList());
    }

    private static JSONObject details(Store st, Req r, String token) {
        JSONObject me = viewer(st, token, false), c = Opinions.comment(st, r.num("comment_id", 0));
        int id = Store.idOf(c), meId = Store.idOf(me);
        if ("POST".equals(r.method) || r.has("praise")) {
            if (me == null) throw new SignIn();
            String text = r.raw("content") == null ? "" : r.raw("content").trim();
            if (!text.isEmpty()) Opinions.reply(st, meId, c, text);
            if (r.has("praise")) Opinions.praise(st, meId, c, !"0".equals(r.raw("praise")));
        }
        StringBuilder b = new StringBuilder(comment(st, c, me, ""));
        b.append(bridge("user=" + c.get("user_id"), "作者")).append(bridge("startup=" + c.get("startup_id"), "项目"));
        if (me != null && c.getIntValue("user_id") == meId) b.append(bridge("edit_comment=" + id, "编辑"));
        if (me != null && c.getIntValue("user_id") != meId) b.append(bridge("reward=" + id, "打赏"));
        if (me != null) {
            String action = "/mobile/opinions/comment_details?comment_id=" + id + "&webview_token=" + esc(token);
            boolean praised = c.getJSONArray("praised").contains(meId);
            b.append("<a href=\"").append(action).append("&amp;praise=").append(praised ? 0 : 1).append("\">").append(praised ? "取消赞" : "赞").append("</a>")
                    .append("<form method=\"post\" enctype=\"multipart/form-data\" action=\"").append(action)
                    .append("\"><textarea name=\"content\"></textarea><button>回复</button></form>");
        }
        b.append("<h4>回复</h4>").append(comments(st, where(st, x -> x.getIntValue("parent_id") == id), me, token));
        return html("观点详情", b.toString());
    }

    static void register(StubServer s) {
        Store st = s.store;
        JSONObject app = st.data.getJSONObject("app"), notes = app.getJSONObject("crowd_notes");
        String[][] crowdPages = {{"risk_note_for_app", "风险提示", "risk"}, {"notices_for_app", "合投须知", "notices"},
                {"invest_note_for_app", "投资说明", "invest"}, {"processes_for_app", "合投流程", "processes"}};
        for (String[] p : crowdPages) page(s, "GET", "crowds/" + p[0], (r, t) -> html(p[1], "<p>" + esc(notes.get(p[2])) + "</p>"));
        page(s, "GET", "help/app_user_agreement", (r, t) -> html("用户协议", "<p>" + esc(app.get("agreement")) + "</p>"));
        page(s, "GET", "mobile/comments/dynamic", (r, t) -> {
            JSONObject me = viewer(st, t, true);
            return html("我的动态", comments(st, where(st, c -> c.getIntValue("user_id") == Store.idOf(me)), me, t));
        });
        page(s, "GET", "mobile/opinions", (r, t) -> {
            JSONObject me = viewer(st, t, false);
            int startup = r.num("startup_id", 0), id = r.num("comment_id", 0);
            if (startup > 0) {
                JSONObject su = Startups.startup(st, startup);
                return html(esc(su.get("name")) + "的观点", comments(st, where(st, c -> c.getIntValue("startup_id") == startup && c.getIntValue("parent_id") == 0), me, t));
            }
            JSONObject c = Opinions.comment(st, id);
            return html("观点", comment(st, c, me, t) + "<h4>回复</h4>" + comments(st, where(st, x -> x.getIntValue("parent_id") == id), me, t));
        });
        page(s, "GET", "mobile/opinions/comment_details", (r, t) -> details(st, r, t));
        page(s, "POST", "mobile/opinions/comment_details", (r, t) -> details(st, r, t));
        page(s, "GET", "mobile/users/{id}/startups/{sid}/complete", (r, t) -> {
            JSONObject me = viewer(st, t, true), su = Startups.startup(st, r.id("sid"));
            if (Store.idOf(me) != r.id("id") || su.getIntValue("user_id") != Store.idOf(me)) return html("完善项目", "<p>只能完善自己的项目。</p>");
            StringBuilder b = new StringBuilder("<dl>");
            String[][] fields = {{"name", "项目名称"}, {"pitch", "一句话介绍"}, {"round", "轮次"}, {"location", "地区"}, {"team_highlight", "团队亮点"},
                    {"traction_highlight", "运营亮点"}, {"finance", "融资金额"}, {"stock", "出让股份"}, {"profit_model", "盈利模式"}, {"competitor", "竞争对手"}};
            for (String[] f : fields) b.append("<dt>").append(f[1]).append("</dt><dd>").append(su.getString(f[0]).isEmpty() ? "未填写" : esc(su.get(f[0]))).append("</dd>");
            b.append("</dl>").append(bridge("complete_startup_at_pc", "在电脑上完善"));
            return html("完善项目", b.toString());
        });
        page(s, "GET", "mobile/user_bankcards", (r, t) -> {
            JSONObject me = viewer(st, t, true);
            return html("我的银行卡", "<p>暂未绑定银行卡。</p><p>钱包余额：" + Money.fmt(Money.balance(st, Store.idOf(me))) + "元</p>"
                    + bridge("user_bankcard_new", "添加银行卡") + bridge("find_password", "找回提现密码"));
        });
        // the other wallet pages the app opens (mobile/<route>): bank cards are not rebuilt, withdrawal goes to WeChat
        String[][] walletPages = {{"user_bankcard_new", "添加银行卡", "暂不支持绑定银行卡，请提现到微信。"},
                {"new_password", "设置提现密码", "暂不支持银行卡提现，无需设置提现密码。"}, {"find_password", "找回提现密码", "暂不支持银行卡提现，无需提现密码。"},
                {"withdraw_success", "提现成功", "提现申请已提交。"}};
        for (String[] p : walletPages) page(s, "GET", "mobile/" + p[0], (r, t) -> {
            viewer(st, t, true);
            return html(p[1], "<p>" + p[2] + "</p>" + bridge(p[0].equals("withdraw_success") ? "withdraw" : "user_bankcards", "返回"));
        });
        page(s, "GET", "help", (r, t) -> html("帮助", "<p>" + esc(app.get("help")) + "</p>"));
        page(s, "GET", "mobile/crowds/{id}", (r, t) -> {
            JSONObject c = Crowds.view(st, Crowds.crowd(st, r.id("id")), viewer(st, t, false));
            return html(esc(c.get("name")), "<p>" + esc(c.get("intro")) + "</p><p>领投人：" + esc(c.get("leader")) + "</p><p>融资金额：" + c.get("finance")
                    + "万元，每份" + c.get("per_finance") + "万元，最少" + c.get("mini_slice") + "份</p><p>预约金：" + c.get("reservation_fee")
                    + "元</p><p>已预约" + c.get("reserved") + "份，进度" + c.get("progress_rate") + "%</p>" + bridge("startup=" + c.get("startup_id"), "查看项目"));
        });
    }
}
