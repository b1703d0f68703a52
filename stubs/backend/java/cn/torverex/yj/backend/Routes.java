// Backend stand-in: the endpoints of http/Api.java, http/api/OmoApi.kt and QuestionApi.kt, on the store.
package cn.torverex.yj.backend;

import static cn.torverex.yj.backend.Backend.on;
import static cn.torverex.yj.backend.Store.arr;
import static cn.torverex.yj.backend.Store.bool;
import static cn.torverex.yj.backend.Store.contains;
import static cn.torverex.yj.backend.Store.lng;
import static cn.torverex.yj.backend.Store.num;
import static cn.torverex.yj.backend.Store.str;

import cn.torverex.yj.backend.Backend.ApiError;
import cn.torverex.yj.backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;

/**
 * Each handler reads and changes the store and builds the bean the app reads. Tables and their
 * rows are described in seed.json; fields of a row that a bean doesn't have are ignored by Gson.
 */
final class Routes {

    /** The SMS codes; -Dyj.codes=N makes a session's codes repeat, as in the README's example. */
    private static final java.util.Random RND = Long.getLong("yj.codes") == null ? new SecureRandom()
            : new java.util.Random(Long.getLong("yj.codes"));

    private Routes() {
    }

    static Store st() {
        return Backend.store();
    }

    static void register() {
        base();
        user();
        classes();
        course();
        homework();
        material();
        message();
        learning();
        study();
        story();
        omo();
        question();
        pages();
    }

    // ==== helpers

    static long now() {
        return System.currentTimeMillis();
    }

    static ApiError fail(String msg) {
        return new ApiError(400, msg);
    }

    static ApiError gone(String what) {
        return new ApiError(404, what + "不存在或已删除");
    }

    static JsonObject need(String table, String field, String value, String what) {
        JsonObject row = st().find(table, field, value);
        if (row == null) {
            throw gone(what);
        }
        return row;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? null : v instanceof JsonElement ? (JsonElement) v : Backend.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arrOf(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(view.apply(row));
        }
        return a;
    }

    static JsonArray copies(List<JsonObject> rows) {
        return arrOf(rows, JsonObject::deepCopy);
    }

    /** ListWrapper {list, total} of one page; pageNum/pageSize, or page/per_page, 1-based. */
    static JsonObject page(List<JsonObject> rows, Req r, Function<JsonObject, JsonObject> view) {
        int num = Math.max(1, r.i("pageNum", r.i("page", 1)));
        int size = Math.max(1, r.i("pageSize", r.i("per_page", 10)));
        int from = Math.min(rows.size(), (num - 1) * size);
        JsonObject w = new JsonObject();
        w.add("list", arrOf(rows.subList(from, Math.min(rows.size(), from + size)), view));
        w.addProperty("total", rows.size());
        return w;
    }

    static JsonObject page(List<JsonObject> rows, Req r) {
        return page(rows, r, JsonObject::deepCopy);
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject o) -> lng(o, field)).reversed());
        return out;
    }

    static List<JsonObject> bySort(List<JsonObject> rows, Req r) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(o -> num(o, "sortBy")));
        if (r.i("orderByState", 1) == 2) {
            Collections.reverse(out);
        }
        String disable = r.s("disableState");
        if (disable != null) {
            out.removeIf(o -> num(o, "disableState") != Integer.parseInt(disable));
        }
        return out;
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String x : s.split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    /** Toggles membership of id in row[field] (a list of ids); returns the new count. */
    static int mark(JsonObject row, String field, String id, boolean on) {
        JsonArray a = arr(row, field);
        Store.remove(a, id);
        if (on) {
            a.add(id);
        }
        return a.size();
    }

    static String fmt(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** The current student of the user, or null when none is bound. */
    static JsonObject current(JsonObject user) {
        return st().find("students", "studentId", str(user, "curStudent"));
    }

    /** The student a call is about: its studentId if given, else the user's current student. */
    static JsonObject student(Req r) {
        JsonObject user = r.user();
        String id = r.s("studentId");
        if (id == null) {
            id = r.s("student_id");
        }
        JsonObject s = id == null ? current(user) : st().find("students", "studentId", id);
        if (s == null) {
            throw fail("请先绑定学员");
        }
        return s;
    }

    static String sid(JsonObject student) {
        return str(student, "studentId");
    }

    static boolean bound(JsonObject user, JsonObject student) {
        return student != null && contains(arr(user, "students"), sid(student));
    }

    static List<String> classIds(JsonObject student) {
        List<String> out = new ArrayList<>();
        arr(student, "classIds").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    static JsonObject readAt(JsonObject s) {
        if (!s.has("circleReadAt")) {
            s.add("circleReadAt", new JsonObject());
        }
        return s.getAsJsonObject("circleReadAt");
    }

    /** Adds a star record once per ref; the text is what the app shows. */
    static String award(JsonObject student, String ref, int count, String remark) {
        for (JsonObject s : st().where("stars", "studentId", sid(student))) {
            if (ref.equals(str(s, "ref"))) {
                return "分享成功，本次分享已领取过星星";
            }
        }
        st().insert("stars", obj("studentId", sid(student), "ref", ref, "count", count, "createTime", now(),
                "delState", 0, "operationType", 1, "remark", remark));
        return "分享成功，获得" + count + "颗星星";
    }

    static void checkCode(String phone, String code) {
        String sent = phone == null ? null : st().codes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw fail("验证码错误");
        }
        st().codes.remove(phone);
    }

    // ==== BaseApi

    static void base() {
        on("GET token/verification/codeV2", r -> {
            String phone = r.s("mobileNo");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw fail("手机号格式不正确");
            }
            // Makes four random digits, zero-padded, so a draw of 7 gives "0007", and keeps them
            // per phone until checkCode matches them. Nothing is sent to the phone: the code only
            // reaches Backend.log. The code is also never expired, although the message states
            // five minutes.
            String code = String.format(Locale.ROOT, "%04d", RND.nextInt(10000));
            st().codes.put(phone, code);
            Backend.log("短信 " + phone + "：您的验证码是 " + code + "，5分钟内有效。");
            return null;
        });
        on("POST sale/app/login/checkLoginCode", r -> {
            String phone = r.s("phoneNo");
            checkCode(phone, r.s("code"));
            JsonObject u = st().find("users", "phoneNo", phone);
            if (u == null) {
                u = obj("userId", st().newId(), "phoneNo", phone, "userName", "家长" + phone.substring(7),
                        "students", new JsonArray(), "relations", new JsonObject());
                st().t("users").add(u);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            st().sessions.put(token, str(u, "userId"));
            JsonObject data = obj("token", token, "userId", str(u, "userId"), "type", 0);
            if (arr(u, "students").size() == 0) {
                return Backend.json(Backend.wrap(41, "请绑定学员", data));
            }
            return data;
        });
        on("POST sale/app/userLoginInfo/saveUserLoginLog", r -> {
            JsonObject u = r.user();
            JsonObject rec = st().insert("loginLogs", obj("userId", str(u, "userId"), "startTime", r.s("startTime"),
                    "device", r.s("device"), "systemVersion", r.s("systemVersion"), "appVersion", r.s("appVersion")));
            return str(rec, "id");
        });
        on("POST sale/app/userLoginInfo/saveUserExitLog", r -> {
            JsonObject rec = st().byId("loginLogs", r.s("loginId"));
            if (rec != null) {
                rec.addProperty("endTime", r.s("endTime"));
            }
            String token = r.header("token");
            if (token != null) {
                st().sessions.remove(token);
            }
            return null;
        });
        on("GET sale/app/appVersion/checkLastestVersion", r -> {
            JsonObject v = st().config.getAsJsonObject("version");
            boolean newer = num(v, "versionCode") > r.i("versionCode", 0);
            return obj("returnCode", newer ? 1 : 0, "lastestVersion", v.deepCopy());
        });
        on("GET token/sts", r -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The key id, secret and security token are random UUID text made on the spot, not
            // credentials issued by a security token service, so nothing will accept or check
            // them. Only the expiration, 24 hours from now in UTC ISO-8601 form, has the usual
            // shape.
            return obj("accessKeyId", "STS." + UUID.randomUUID().toString().substring(0, 16),
                    "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                    "securityToken", UUID.randomUUID().toString().replace("-", ""),
                    "expiration", f.format(new Date(now() + 24 * 3600 * 1000L)));
        });
        on("GET teach/app/quickEntranceTips/doRead", r -> {
            JsonObject s = student(r);
            for (String id : csv(r.s("recordIds"))) {
                if (r.i("type", 0) == 1) {
                    readAt(s).addProperty(id, now());
                } else {
                    JsonObject m = st().byId("materials", id);
                    if (m != null) {
                        mark(m, "readBy", sid(s), true);
                    }
                }
            }
            return null;
        });
        on("GET teach/app/advertisements/list", r -> {
            List<JsonObject> ads = st().where("ads", a -> num(a, "appType") == r.i("appType", 1));
            return obj("bannerList", copies(ads));
        });
        on("GET teach/app/advertisements/{id}/click", r -> {
            JsonObject ad = need("ads", "id", r.p(0), "广告");
            ad.addProperty("clicks", num(ad, "clicks") + 1);
            return null;
        });
        on("GET verrmsg", r -> {
            st().insert("mediaErrors", obj("mediaUrl", r.s("mediaUrl"), "studentId", r.s("studentId"), "homeworkId", r.s("homeworkId"), "homeworkName", r.s("homeworkName"), "time", r.s("time")));
            Backend.log("播放错误：" + r.s("mediaUrl"));
            return null;
        });
        on("POST teach/app/attachment/upload", r -> {
            r.user();
            String name = r.s("fileName") == null ? "file" : r.s("fileName");
            String key = "resource_capp/" + st().newId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            byte[] bytes = r.q.getOrDefault("fileBytes", "").getBytes(StandardCharsets.ISO_8859_1);
            Backend.putObject(key, bytes, null);
            return attachment(r, Backend.baseUrl() + key, name, bytes.length);
        });
        on("POST teach/app/attachment/v2/upload", r -> {
            r.user();
            if (r.s("pathUrl") == null) {
                throw fail("文件地址不能为空");
            }
            return attachment(r, r.s("pathUrl"), r.s("fileName"), r.i("fileSize", 0));
        });
        on("POST teach/app/attachment/delete/{id}", r -> {
            r.user();
            st().t("attachments").remove(need("attachments", "id", r.p(0), "附件"));
            return null;
        });
        on("POST common/message/send", r -> {
            st().insert("sentMessages", r.body.deepCopy());
            return null;
        });
    }

    /** Registers an uploaded file (AttachmentsBean row) and answers ResourceBean {id, attachmentUrl}. */
    static JsonObject attachment(Req r, String url, String name, long size) {
        JsonObject a = st().insert("attachments", obj("attachmentUrl", url, "attachmentName", name,
                "attachmentType", r.i("attachmentType", 1), "attachmentExtended", r.s("attachmentExtended"),
                "attachmentSize", size, "sort", r.i("sort", 0), "channel", r.s("channel"), "batchMark", r.s("batchMark")));
        return obj("id", str(a, "id"), "attachmentUrl", url);
    }

    static JsonArray attachments(String ids) {
        JsonArray out = new JsonArray();
        for (String id : csv(ids)) {
            JsonObject a = st().byId("attachments", id);
            if (a != null) {
                out.add(a.deepCopy());
            }
        }
        return out;
    }

    // ==== UserApi

    static JsonObject studentBean(JsonObject s, JsonObject user) {
        JsonObject o = s.deepCopy();
        o.addProperty("currentState", sid(s).equals(str(user, "curStudent")) ? 1 : 0);
        JsonObject rel = user.getAsJsonObject("relations");
        o.addProperty("relationShip", rel == null ? null : str(rel, sid(s)));
        JsonArray phones = new JsonArray();
        for (JsonObject u : st().t("users")) {
            if (contains(arr(u, "students"), sid(s))) {
                phones.add(str(u, "phoneNo"));
            }
        }
        o.add("bindPhone", phones);
        return o;
    }

    static void user() {
        on("POST sale/app/user/viewUserMsg", r -> {
            JsonObject u = r.user();
            JsonObject o = u.deepCopy();
            JsonArray rel = new JsonArray();
            for (JsonElement id : arr(u, "students")) {
                JsonObject s = st().find("students", "studentId", id.getAsString());
                if (s != null) {
                    rel.add(studentBean(s, u));
                }
            }
            o.add("relList", rel);
            return o;
        });
        on("POST sale/app/user/updateUserMsg", r -> {
            JsonObject u = r.user();
            if (r.s("userName") != null) {
                u.addProperty("userName", r.s("userName"));
            }
            JsonObject s = current(u);
            if (s != null && r.s("headImageUrl") != null) {
                s.addProperty("headImageUrl", r.s("headImageUrl"));
            }
            if (s != null && r.s("birthday") != null) {
                s.addProperty("birthday", Long.parseLong(r.s("birthday")));
            }
            String[][] map = {{"country", "country"}, {"province", "provine"}, {"city", "city"}, {"district", "district"}};
            for (String[] m : map) {
                if (r.s(m[0]) != null) {
                    u.addProperty(m[1], r.s(m[0]));
                }
            }
            return null;
        });
        on("POST sale/app/user/changeRelationship", r -> {
            JsonObject u = r.user();
            JsonObject s = need("students", "studenNo", r.s("studentNo"), "学员");
            if (!bound(u, s)) {
                throw fail("未绑定该学员");
            }
            if (r.s("relationship") == null) {
                throw fail("请选择与学员的关系");
            }
            if (!u.has("relations")) {
                u.add("relations", new JsonObject());
            }
            u.getAsJsonObject("relations").addProperty(sid(s), r.s("relationship"));
            return null;
        });
        on("POST sale/app/user/changeOrg", r -> {
            JsonObject s = need("students", "studenNo", r.s("studentNo"), "学员");
            if (!bound(r.user(), s)) {
                throw fail("未绑定该学员");
            }
            for (JsonElement org : arr(s, "orgVos")) {
                if (str(org.getAsJsonObject(), "orgId").equals(r.s("orgId"))) {
                    s.addProperty("currentOrgId", r.s("orgId"));
                    s.addProperty("orgId", r.s("orgId"));
                    s.addProperty("orgName", str(org.getAsJsonObject(), "orgName"));
                    return null;
                }
            }
            throw fail("没有该机构");
        });
        on("POST sale/app/user/bindStudent", r -> {
            JsonObject u = r.user();
            JsonObject s = st().find("students", "studenNo", r.s("studentNo"));
            if (s == null || !str(s, "studentName").equals(r.s("studentName"))) {
                throw fail("学员编号或姓名不正确");
            }
            if (bound(u, s)) {
                throw fail("该学员已绑定");
            }
            arr(u, "students").add(sid(s));
            u.addProperty("curStudent", sid(s));
            return null;
        });
        on("POST sale/app/user/unBindStudent", r -> {
            r.user();
            JsonObject s = need("students", "studenNo", r.s("studentNo"), "学员");
            for (JsonObject u : st().t("users")) {
                String phone = str(u, "phoneNo");
                if (contains(arr(u, "students"), sid(s)) && r.s("code") != null && r.s("code").equals(st().codes.get(phone))) {
                    st().codes.remove(phone);
                    Store.remove(arr(u, "students"), sid(s));
                    if (sid(s).equals(str(u, "curStudent"))) {
                        JsonArray left = arr(u, "students");
                        u.addProperty("curStudent", left.size() > 0 ? left.get(0).getAsString() : null);
                    }
                    return null;
                }
            }
            throw fail("验证码错误");
        });
        on("POST sale/app/user/changeStudent", r -> {
            JsonObject u = r.user();
            JsonObject s = need("students", "studenNo", r.s("studentNo"), "学员");
            if (!bound(u, s)) {
                throw fail("未绑定该学员");
            }
            u.addProperty("curStudent", sid(s));
            return null;
        });
        on("POST sale/app/user/changePhoneNo", r -> {
            JsonObject u = r.user();
            String phone = r.s("newPhoneNo");
            if (st().find("users", "phoneNo", phone) != null) {
                throw fail("该手机号已被使用");
            }
            checkCode(phone, r.s("code"));
            u.addProperty("phoneNo", phone);
            return null;
        });
        on("GET teach/app/star/getStudentWorksAccount", r -> {
            JsonObject s = student(r);
            int stars = 0;
            for (JsonObject rec : st().where("stars", "studentId", sid(s))) {
                stars += num(rec, "count");
            }
            int likes = 0;
            for (JsonObject c : st().where("circles", "createBy", sid(s))) {
                likes += arr(c, "likedBy").size();
            }
            for (JsonObject d : st().where("myDubs", "studentId", sid(s))) {
                likes += num(d, "likes");
            }
            return obj("starTotalCount", stars, "likesTotalCount", likes,
                    "orderH5Url", Backend.baseUrl() + "ums/#/order?sno=" + str(s, "studenNo"));
        });
        on("GET teach/app/star/getStudentStarAccountRecordList", r ->
                page(newestFirst(st().where("stars", "studentId", sid(student(r))), "createTime"), r));
        on("GET finance/app/order/list", r -> {
            JsonObject s = need("students", "studenNo", r.s("studentNo"), "学员");
            if (!bound(r.user(), s)) {
                throw fail("未绑定该学员");
            }
            return page(newestFirst(st().where("orders", "studentId", sid(s)), "buyTime"), r);
        });
        on("GET finance/app/order/orderInfo", r -> {
            r.user();
            return need("orders", "orderId", r.s("orderId"), "订单").deepCopy();
        });
        on("GET finance/app/order/curriculumInfo", r -> {
            r.user();
            JsonObject o = need("orders", "orderId", r.s("orderId"), "订单");
            for (JsonElement e : arr(o, "commodityVoList")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "commodityId").equals(r.s("commodityId"))) {
                    JsonObject d = c.getAsJsonObject("lesson").deepCopy();
                    d.addProperty("orderNo", str(o, "orderNo"));
                    d.addProperty("buyTime", lng(o, "buyTime"));
                    d.addProperty("commodityName", str(c, "commodityName"));
                    return d;
                }
            }
            throw gone("课程");
        });
        on("GET teach/app/help/center/homepage", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : st().t("help")) {
                JsonObject o = h.deepCopy();
                for (JsonElement c : arr(o, "contents")) {
                    c.getAsJsonObject().remove("content");
                }
                out.add(o);
            }
            return out;
        });
        on("GET teach/app/help/center/{id}", r -> helpItem(r.p(0)).deepCopy());
        on("POST teach/app/help/center/{id}/solve", r -> count(helpItem(r.p(0)), "solved"));
        on("POST teach/app/help/center/{id}/unresolved", r -> count(helpItem(r.p(0)), "unresolved"));
        on("POST teach/app/feedback/create", r -> {
            JsonObject u = r.user();
            if (r.s("text") == null && r.s("imageUrl") == null) {
                throw fail("反馈内容不能为空");
            }
            JsonObject s = current(u);
            st().insert("feedback", obj("userId", str(u, "userId"), "type", r.i("type", 1), "text", r.s("text"),
                    "imageUrl", r.s("imageUrl"), "avatarUrl", s == null ? null : str(s, "headImageUrl"),
                    "displayName", str(u, "userName"), "createTime", now(), "appType", r.i("appType", 1)));
            return null;
        });
        on("GET teach/app/feedback/user", r -> {
            JsonObject u = r.user();
            long before = r.s("createTime") == null ? Long.MAX_VALUE : Long.parseLong(r.s("createTime"));
            List<JsonObject> rows = newestFirst(st().where("feedback",
                    f -> str(u, "userId").equals(str(f, "userId")) && lng(f, "createTime") < before), "createTime");
            return copies(rows.subList(0, Math.min(rows.size(), r.i("pageSize", 20))));
        });
    }

    static JsonObject helpItem(String id) {
        for (JsonObject h : st().t("help")) {
            for (JsonElement c : arr(h, "contents")) {
                if (id.equals(str(c.getAsJsonObject(), "id"))) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw gone("帮助内容");
    }

    static Object count(JsonObject row, String field) {
        row.addProperty(field, num(row, field) + 1);
        return null;
    }

    // ==== ClassesApi

    static JsonObject classBean(JsonObject c, JsonObject s) {
        return obj("classId", str(c, "classId"), "className", str(c, "className"), "curriculumName", str(c, "curriculumName"),
                "curriculumId", str(c, "curriculumId"), "curriculumType", num(c, "curriculumType"),
                "studentName", str(s, "studentName"), "classNo", str(c, "classNo"), "virtualStatus", num(c, "virtualStatus"));
    }

    static JsonArray classesOf(JsonObject s) {
        JsonArray out = new JsonArray();
        for (String id : classIds(s)) {
            JsonObject c = st().find("classes", "classId", id);
            if (c != null) {
                out.add(classBean(c, s));
            }
        }
        return out;
    }

    static JsonObject circleBean(JsonObject c, String me) {
        JsonObject o = c.deepCopy();
        o.addProperty("likes", arr(c, "likedBy").size());
        boolean mine = me != null && contains(arr(c, "likedBy"), me);
        o.addProperty("isMyLike", mine);
        o.addProperty("myLike", mine);
        o.addProperty("reviews", st().where("comments", x -> str(c, "id").equals(str(x, "articleId")) && num(x, "type") == 1).size());
        o.remove("likedBy");
        return o;
    }

    static JsonObject commentBean(JsonObject c, String me) {
        JsonObject o = c.deepCopy();
        o.addProperty("likes", arr(c, "likedBy").size());
        boolean mine = me != null && contains(arr(c, "likedBy"), me);
        o.addProperty("isMyLike", mine);
        o.addProperty("myLike", mine);
        o.remove("likedBy");
        if (str(c, "commentId") == null) {
            List<JsonObject> replies = replies(str(c, "id"));
            o.addProperty("count", replies.size());
            o.add("replyComments", arrOf(replies.subList(0, Math.min(2, replies.size())), x -> commentBean(x, me)));
        }
        return o;
    }

    static List<JsonObject> replies(String commentId) {
        List<JsonObject> out = st().where("comments", "commentId", commentId);
        out.sort(Comparator.comparingLong(o -> lng(o, "createTime")));
        return out;
    }

    static String me(Req r) {
        JsonObject u = r.userOrNull();
        JsonObject s = u == null ? null : current(u);
        return s == null ? null : sid(s);
    }

    /** Circle posts newest first, class announcements (dynamicType 2) on top. */
    static List<JsonObject> circles(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> rows = newestFirst(st().where("circles", p), "createTime");
        rows.sort(Comparator.comparingInt(o -> num(o, "dynamicType") == 2 ? 0 : 1));
        return rows;
    }

    /** A like or comment on somebody else's post or comment reaches its author's messages. */
    static void notifyAuthor(String author, JsonObject actor, int type, int dynamicsType, String articleId,
                             String commentId, String replyCommentId) {
        if (author == null || author.equals(sid(actor))) {
            return;
        }
        st().insert("circleMessages", obj("studentId", author, "type", type, "dynamicsType", dynamicsType,
                "articleId", articleId, "commentId", commentId, "replyCommentId", replyCommentId,
                "createByName", str(actor, "studentName"), "createUserImageUrl", str(actor, "headImageUrl"),
                "createTime", now(), "read", false));
    }

    static Object like(Req r, String table, boolean on) {
        JsonObject s = student(r);
        JsonObject row = need(table, "id", r.p(0), table.equals("circles") ? "动态" : "评论");
        boolean had = contains(arr(row, "likedBy"), sid(s));
        mark(row, "likedBy", sid(s), on);
        if (on && !had) {
            boolean circle = table.equals("circles");
            int dynamicsType = circle ? 1 : num(row, "type");
            notifyAuthor(str(row, "createBy"), s, 1, dynamicsType, circle ? str(row, "id") : str(row, "articleId"),
                    circle ? null : str(row, "id"), null);
        }
        return on;
    }

    static void classes() {
        on("GET teach/app/class/list", r -> classesOf(student(r)));
        on("GET teach/app/all/class", r -> classesOf(student(r)));
        on("GET teach/app/classStudentRel/detail", r -> {
            JsonObject s = student(r);
            JsonObject c = need("classes", "classId", r.s("classId"), "班级");
            JsonObject o = classBean(c, s);
            JsonObject t = st().byId("teachers", str(c, "teacherId"));
            JsonObject a = st().byId("teachers", str(c, "assistantId"));
            o.addProperty("defaultTeacher", t == null ? null : str(t, "name"));
            o.addProperty("assistant", a == null ? null : str(a, "name"));
            o.addProperty("classStartDate", lng(c, "classStartDate"));
            o.addProperty("classEndDate", lng(c, "classEndDate"));
            JsonObject h = s.getAsJsonObject("hours") == null ? null : s.getAsJsonObject("hours").getAsJsonObject(str(c, "classId"));
            o.addProperty("hasClassHour", h != null);
            if (h != null) {
                int used = st().where("courses", x -> sid(s).equals(str(x, "studentId")) && str(c, "classId").equals(str(x, "classId"))
                        && num(x, "attendanceStatus") <= 1 && lng(x, "endTime") < now()).size();
                double consume = h.get("consume").getAsDouble() + used;
                o.addProperty("buy", h.get("buy").getAsDouble());
                o.addProperty("refund", h.get("refund").getAsDouble());
                o.addProperty("consume", consume);
                o.addProperty("remain", h.get("buy").getAsDouble() - h.get("refund").getAsDouble() - consume);
            }
            return o;
        });
        on("GET teach/app/class/dynamics/query_page", r -> {
            String me = sid(student(r));
            return page(circles(c -> str(c, "classId").equals(r.s("classId"))), r, c -> circleBean(c, me));
        });
        on("GET teach/app/class/dynamics/query_user", r -> {
            String me = me(r);
            String who = r.s("userId");
            String cls = r.s("classId");
            return page(circles(c -> (who == null || who.equals(str(c, "createBy")) || who.equals(str(c, "createUserId")))
                    && (cls == null || cls.equals(str(c, "classId")))), r, c -> circleBean(c, me));
        });
        on("GET teach/app/class/dynamics/get/{id}", r -> circleBean(need("circles", "id", r.p(0), "动态"), me(r)));
        on("GET teach/app/quickEntranceTips/unreads", r -> {
            JsonObject s = student(r);
            String me = sid(s);
            JsonObject readAt = readAt(s);
            List<String> cls = classIds(s);
            int circle = st().where("circles", c -> cls.contains(str(c, "classId")) && !me.equals(str(c, "createBy"))
                    && lng(c, "createTime") > (readAt.has(str(c, "classId")) ? readAt.get(str(c, "classId")).getAsLong() : 0)).size();
            int material = st().where("materials", m -> cls.contains(str(m, "classId")) && !contains(arr(m, "readBy"), me)).size();
            int homework = 0;
            for (JsonObject h : st().where("homework", "studentId", me)) {
                homework += homeworkState(h) == 3 ? 1 : 0;
            }
            int perf = st().where("performances", p -> me.equals(str(p, "studentId")) && !bool(p, "read")).size();
            int task = st().where("tasks", t -> me.equals(str(t, "studentId")) && num(t, "state") == 3).size();
            return obj("classesCount", circle, "homeworkCount", homework, "materialCount", material,
                    "performanceCount", perf, "taskCount", task);
        });
        on("GET teach/app/class/members", r -> {
            JsonObject c = need("classes", "classId", r.s("classId"), "班级");
            JsonArray out = new JsonArray();
            JsonObject t = st().byId("teachers", str(c, "teacherId"));
            if (t != null) {
                out.add(obj("teacherId", str(t, "id"), "teacherName", str(t, "name"), "teacherAvatar", str(t, "avatar"),
                        "teacherPhone", str(t, "phone")));
            }
            JsonObject a = st().byId("teachers", str(c, "assistantId"));
            if (a != null) {
                out.add(obj("assistantId", str(a, "id"), "assistantName", str(a, "name"), "assistantAvatar", str(a, "avatar"),
                        "assistantPhone", str(a, "phone")));
            }
            for (JsonObject s : st().where("students", x -> classIds(x).contains(str(c, "classId")))) {
                out.add(obj("studentId", sid(s), "studentName", str(s, "studentName"), "studentAvatar", str(s, "headImageUrl")));
            }
            return out;
        });
        on("POST teach/app/class/dynamics/create", r -> publish(r, attachmentsByMark(r.s("batchMark")), 1, null));
        on("POST teach/app/class/dynamics/v2/create", r -> publish(r, attachments(r.s("attachmentIds")), 1, null));
        on("POST teach/app/class/dynamics/app/work/moments", r -> str(publish(r, new JsonArray(), 2, r.s("contentExtend")), "id"));
        on("POST teach/app/class/dynamics/ubest/app/delete/{id}", r -> {
            JsonObject s = student(r);
            JsonObject c = need("circles", "id", r.p(0), "动态");
            if (!sid(s).equals(str(c, "createBy"))) {
                throw fail("只能删除自己发布的动态");
            }
            st().t("circles").remove(c);
            st().t("comments").removeIf(x -> num(x, "type") == 1 && r.p(0).equals(str(x, "articleId")));
            return null;
        });
        on("POST teach/app/class/dynamics/{id}/like", r -> like(r, "circles", true));
        on("POST teach/app/class/dynamics/{id}/unlike", r -> like(r, "circles", false));
        on("GET teach/app/comment/query_page", r -> {
            String me = me(r);
            List<JsonObject> rows = newestFirst(st().where("comments", c -> str(c, "articleId").equals(r.s("articleId"))
                    && num(c, "type") == r.i("type", 1) && str(c, "commentId") == null), "createTime");
            return page(rows, r, c -> commentBean(c, me));
        });
        on("GET teach/app/comment/get/{id}", r -> commentBean(need("comments", "id", r.p(0), "评论"), me(r)));
        on("GET teach/app/comment/query_page/reply", r -> {
            String me = me(r);
            return page(replies(r.s("commentId")), r, c -> commentBean(c, me));
        });
        on("POST teach/app/comment/create", r -> comment(r, null));
        on("POST teach/app/comment/create/reply", r -> comment(r, need("comments", "id", r.s("commentId"), "评论")));
        on("POST teach/app/comment/{id}/like", r -> like(r, "comments", true));
        on("POST teach/app/comment/{id}/unlike", r -> like(r, "comments", false));
        on("GET teach/app/classroomPerformance/class", r -> {
            JsonObject s = student(r);
            JsonArray out = new JsonArray();
            for (String id : classIds(s)) {
                JsonObject c = st().find("classes", "classId", id);
                if (c != null) {
                    JsonObject o = classBean(c, s);
                    o.addProperty("filterType", 1);
                    out.add(o);
                }
            }
            return out;
        });
        on("GET teach/app/performance/page_list", r -> {
            JsonObject s = student(r);
            String cls = r.s("classId");
            Integer q = r.s("queryType") == null ? null : r.i("queryType", 0);
            return page(newestFirst(st().where("performances", p -> sid(s).equals(str(p, "studentId"))
                    && (cls == null || cls.equals(str(p, "classId")))
                    && (q == null || q == 0 || (q == 1) == (str(p, "replyComment") == null))), "classTimeStart"), r);
        });
        on("GET teach/app/performance/get/{id}", r -> {
            JsonObject p = need("performances", "id", r.p(0), "课堂表现");
            p.addProperty("read", true);
            return p.deepCopy();
        });
        on("POST teach/app/performance/reply/{id}", r -> {
            r.user();
            JsonObject p = need("performances", "id", r.p(0), "课堂表现");
            if (str(p, "replyComment") != null) {
                throw fail("您的课堂表现已回复");
            }
            if (r.s("comment") == null) {
                throw fail("回复内容不能为空");
            }
            p.addProperty("replyComment", r.s("comment"));
            p.addProperty("replyTime", now());
            return null;
        });
        on("GET teach/app/performance/share/addStars", r -> {
            JsonObject p = need("performances", "id", r.s("id"), "课堂表现");
            return award(student(r), "performance:" + str(p, "id"), num(p, "starToastNum") > 0 ? num(p, "starToastNum") : 1,
                    "分享课堂表现");
        });
    }

    static JsonArray attachmentsByMark(String mark) {
        return copies(st().where("attachments", "batchMark", mark));
    }

    static JsonObject publish(Req r, JsonArray attachments, int contentType, String extend) {
        JsonObject u = r.user();
        JsonObject s = current(u);
        if (s == null) {
            throw fail("请先绑定学员");
        }
        if (!classIds(s).contains(r.s("classId"))) {
            throw fail("不在该班级中");
        }
        if (r.s("dynamicContent") == null && attachments.size() == 0) {
            throw fail("请输入动态内容");
        }
        boolean hasImage = attachments.size() > 0;
        return st().insert("circles", obj("classId", r.s("classId"), "createBy", sid(s), "createUserId", str(u, "userId"),
                "createByName", str(s, "studentName"), "createByImageUrl", str(s, "headImageUrl"), "createTime", now(),
                "dynamicTitle", r.s("dynamicTitle"), "dynamicContent", r.s("dynamicContent"), "dynamicType", 1,
                "contentType", contentType == 2 ? 2 : hasImage ? 1 : 0, "contentExtend", extend,
                "workResultId", r.s("workResultId"), "attachments", attachments, "likedBy", new JsonArray()));
    }

    static Object comment(Req r, JsonObject parent) {
        JsonObject s = student(r);
        if (r.s("content") == null) {
            throw fail("评论内容不能为空");
        }
        int type = r.i("type", 1);
        String article = r.s("articleId");
        JsonObject target = type == 1 ? st().byId("circles", article) : st().byId("microLessons", article);
        if (target == null) {
            throw gone(type == 1 ? "动态" : "微课");
        }
        JsonObject reply = parent == null ? null : st().byId("comments", r.s("replyCommentId"));
        JsonObject c = st().insert("comments", obj("articleId", article, "type", type,
                "commentId", parent == null ? null : str(parent, "id"),
                "replyCommentId", reply == null ? null : str(reply, "id"),
                "replyUserId", r.s("replyUserId"), "replyUserName", reply == null ? null : r.s("replyUserName"),
                "content", r.s("content"), "createBy", sid(s), "createByName", str(s, "studentName"),
                "createByImageUrl", str(s, "headImageUrl"), "createTime", now(), "likedBy", new JsonArray()));
        String author = reply != null ? str(reply, "createBy") : parent != null ? str(parent, "createBy")
                : type == 1 ? str(target, "createBy") : null;
        notifyAuthor(author, s, 2, type, article, str(c, "id"), reply != null ? str(reply, "id") : parent != null ? str(parent, "id") : null);
        return str(c, "id");
    }

    // ==== CourseApi

    static void course() {
        on("POST teach/app/studentSchedule/week", r -> {
            long from = day(r.s("startDate"), "yyyyMMdd");
            long to = day(r.s("endDate"), "yyyyMMdd") + 24 * 3600 * 1000L;
            return courses(student(r), from, to);
        });
        on("POST teach/app/studentSchedule/month", r -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(day(r.s("date"), "yyyyMM"));
            long from = c.getTimeInMillis();
            c.add(Calendar.MONTH, 1);
            return courses(student(r), from, c.getTimeInMillis());
        });
        on("GET teach/app/studentSchedule", r -> course(r, "1".equals(r.s("type")), r.s("scheduleId")).deepCopy());
        on("POST teach/app/studentAttendance", r -> {
            boolean one = r.s("classScheduleId") == null;
            JsonObject c = course(r, one, one ? r.s("studentScheduleId") : r.s("classScheduleId"));
            if (num(c, "attendanceStatus") != 5) {
                throw fail("已签到");
            }
            if (now() < lng(c, "startTime") - 3600000L || now() > lng(c, "endTime")) {
                throw fail("不在签到时间内");
            }
            c.addProperty("attendanceStatus", now() > lng(c, "startTime") ? 1 : 0);
            c.addProperty("signTime", now());
            return null;
        });
    }

    static long day(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s).getTime();
        } catch (Exception e) {
            throw fail("日期格式不正确");
        }
    }

    static JsonArray courses(JsonObject s, long from, long to) {
        List<JsonObject> rows = st().where("courses", c -> sid(s).equals(str(c, "studentId"))
                && lng(c, "startTime") >= from && lng(c, "startTime") < to);
        rows.sort(Comparator.comparingLong(c -> lng(c, "startTime")));
        return copies(rows);
    }

    static JsonObject course(Req r, boolean oneToOne, String id) {
        JsonObject s = student(r);
        for (JsonObject c : st().where("courses", "studentId", sid(s))) {
            if (id != null && id.equals(str(c, oneToOne ? "studentScheduleId" : "classScheduleId"))) {
                return c;
            }
        }
        throw gone("课程");
    }

    // ==== HomeworkApi

    /** The list code of a homework from its days: 3 to do, 1 waiting review, 5 done, 2 timed out, 4 redo. */
    static int homeworkState(JsonObject h) {
        int[] n = new int[6];
        for (JsonElement d : arr(h, "days")) {
            int st = dayState(d.getAsJsonObject());
            n[Math.max(0, Math.min(5, st))]++;
        }
        if (n[3] > 0 && n[2] == 0) {
            return 3;
        } else if (n[1] > 0) {
            return 1;
        } else if (n[5] > 0) {
            return 5;
        } else if (n[2] > 0) {
            return 2;
        }
        return 4;
    }

    /** A day not handed in after its end time counts as timed out. */
    static int dayState(JsonObject d) {
        int s = num(d, "workState");
        return s == 3 && lng(d, "endTime") < now() ? 2 : s;
    }

    static JsonObject homeworkListBean(JsonObject h) {
        JsonObject o = obj("id", str(h, "id"), "workTitle", str(h, "workTitle"), "className", str(h, "className"),
                "workType", num(h, "workType"), "createTime", lng(h, "createTime"));
        int[] n = new int[6];
        long end = 0;
        long commit = 0;
        boolean urgeable = false;
        for (JsonElement e : arr(h, "days")) {
            JsonObject d = e.getAsJsonObject();
            n[Math.max(0, Math.min(5, dayState(d)))]++;
            end = Math.max(end, lng(d, "endTime"));
            commit = Math.max(commit, lng(d, "commitTime"));
            urgeable |= dayState(d) == 1;
        }
        o.addProperty("endTime", end);
        o.addProperty("commitTime", commit);
        o.addProperty("waitCount", n[3]);
        o.addProperty("waitCorrectionCount", n[1]);
        o.addProperty("finishCount", n[5]);
        o.addProperty("timeoutCount", n[2]);
        o.addProperty("againCount", n[4]);
        o.addProperty("completedNumber", n[5] + n[1]);
        o.addProperty("waitNumber", n[3] + n[2] + n[4]);
        o.addProperty("showGoToCompleteButton", n[3] + n[4] > 0);
        o.addProperty("correctStar", num(h, "correctStar"));
        int finished = st().where("homework", x -> str(h, "workId").equals(str(x, "workId")) && homeworkState(x) == 5).size();
        o.addProperty("finishedStudentCount", finished);
        o.addProperty("showFinishedStudentCount", finished > 0);
        boolean urgedToday = fmt(now(), "yyyyMMdd").equals(str(h, "urgedOn"));
        o.addProperty("showUrgeButton", urgeable ? (urgedToday ? 2 : 1) : 0);
        return o;
    }

    static JsonObject homeworkDetail(JsonObject h, String dayId) {
        JsonObject o = h.deepCopy();
        o.remove("days");
        o.addProperty("createTime", String.valueOf(lng(h, "createTime")));
        JsonArray days = new JsonArray();
        for (JsonElement e : arr(h, "days")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("workState", dayState(e.getAsJsonObject()));
            if (dayId == null || dayId.equals(str(d, "id"))) {
                days.add(d);
            }
        }
        o.add("daysDetails", days);
        o.addProperty("workState", homeworkState(h));
        JsonObject s = st().find("students", "studentId", str(h, "studentId"));
        o.addProperty("studentName", str(s, "studentName"));
        return o;
    }

    /** The homework and, when the id is a day's, that day. */
    static JsonObject[] homeworkOf(String id) {
        for (JsonObject h : st().t("homework")) {
            if (id.equals(str(h, "id"))) {
                return new JsonObject[]{h, null};
            }
            for (JsonElement d : arr(h, "days")) {
                if (id.equals(str(d.getAsJsonObject(), "id"))) {
                    return new JsonObject[]{h, d.getAsJsonObject()};
                }
            }
        }
        throw gone("作业");
    }

    static void homework() {
        on("GET teach/v3/ubest/app/studentWorkList", r -> {
            JsonObject s = student(r);
            String cls = r.s("classId");
            String type = r.s("workType");
            String state = r.s("workState");
            List<JsonObject> rows = newestFirst(st().where("homework", h -> sid(s).equals(str(h, "studentId"))
                    && (cls == null || cls.equals(str(h, "classId")))
                    && (type == null || ("1".equals(type) == (num(h, "workType") == 1)))
                    && (state == null || homeworkState(h) == Integer.parseInt(state))), "createTime");
            return page(rows, r, Routes::homeworkListBean);
        });
        on("GET teach/v3/ubest/app/studentWorkDetails/{id}", r -> {
            r.user();
            JsonObject[] hd = homeworkOf(r.p(0));
            return homeworkDetail(hd[0], hd[1] == null ? null : str(hd[1], "id"));
        });
        on("POST teach/v3/ubest/app/studentWorkCommit", r -> {
            JsonObject s = student(r);
            JsonObject[] hd = homeworkOf(r.s("studentDaysWorkId"));
            JsonObject day = hd[1] != null ? hd[1] : arr(hd[0], "days").get(0).getAsJsonObject();
            int state = dayState(day);
            if (state == 1 || state == 5) {
                throw fail("作业已提交");
            }
            if (r.s("content") == null && r.s("attachmentIds") == null) {
                throw fail("请填写作业内容或上传附件");
            }
            st().insert("submissions", obj("studentWorkId", str(hd[0], "id"), "studentDaysWordId", str(day, "id"),
                    "studentName", str(s, "studentName"), "workState", 1, "content", r.s("content"), "createTime", now(),
                    "attachments", attachments(r.s("attachmentIds")), "workCorrect", new JsonArray()));
            day.addProperty("workState", 1);
            day.addProperty("commitTime", now());
            return null;
        });
        on("POST teach/v3/ubest/app/studentWorkUpdate", r -> {
            r.user();
            JsonObject sub = need("submissions", "id", r.s("id"), "作业");
            JsonObject[] hd = homeworkOf(str(sub, "studentDaysWordId"));
            if (dayState(hd[1]) == 5) {
                throw fail("作业已点评，不能修改");
            }
            if (r.s("content") != null) {
                sub.addProperty("content", r.s("content"));
            }
            JsonArray att = arr(sub, "attachments");
            for (String del : csv(r.s("delAttachmentIds"))) {
                for (int i = att.size() - 1; i >= 0; i--) {
                    if (del.equals(str(att.get(i).getAsJsonObject(), "id"))) {
                        att.remove(i);
                    }
                }
            }
            java.util.Set<String> kept = new java.util.HashSet<>();
            att.forEach(a -> kept.add(str(a.getAsJsonObject(), "id")));
            for (JsonElement a : attachments(r.s("attachmentIds"))) { // the ids of all the work's files, kept ones too
                if (kept.add(str(a.getAsJsonObject(), "id"))) {
                    att.add(a);
                }
            }
            sub.addProperty("createTime", now());
            sub.addProperty("workState", 1);
            hd[1].addProperty("workState", 1);
            hd[1].addProperty("commitTime", now());
            return null;
        });
        on("GET teach/v3/ubest/app/studentWorkCorrectionReminder", r -> {
            r.user();
            JsonObject h = homeworkOf(r.s("workStudentId"))[0];
            String today = fmt(now(), "yyyyMMdd");
            if (today.equals(str(h, "urgedOn"))) {
                throw fail("今日已催促");
            }
            h.addProperty("urgedOn", today);
            return null;
        });
        on("GET teach/v3/ubest/app/studentWorkCommittedList", r -> {
            r.user();
            String day = r.s("studentDaysWorkId");
            return copies(newestFirst(st().where("submissions", x -> str(x, "studentWorkId").equals(r.s("id"))
                    && (day == null || day.equals(str(x, "studentDaysWordId")))), "createTime"));
        });
        on("GET teach/v3/ubest/app/addWorkShareStar", r ->
                award(student(r), "work:" + r.s("workResultId"), 1, "分享作业"));
        on("GET teach/v3/ubest/app/getLast5StarsWork", r ->
                Backend.baseUrl() + "qs/#/full-star?studentId=" + sid(student(r)));
    }

    // ==== MaterialApi

    static void material() {
        on("GET teach/app/learn_materials/biz/query_page", r -> {
            JsonObject s = student(r);
            List<String> cls = r.s("classIds") == null ? classIds(s) : csv(r.s("classIds"));
            List<String> teachers = csv(r.s("teacherIds"));
            List<JsonObject> rows = newestFirst(st().where("materials", m -> cls.contains(str(m, "classId"))
                    && classIds(s).contains(str(m, "classId"))
                    && (teachers.isEmpty() || teachers.contains(str(m, "createBy")))), "createTime");
            return page(rows, r);
        });
        on("GET teach/app/learn_materials/biz/create_teacher", r -> {
            JsonObject s = student(r);
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject m : st().where("materials", m -> classIds(s).contains(str(m, "classId")))) {
                if (!seen.contains(str(m, "createBy"))) {
                    seen.add(str(m, "createBy"));
                    out.add(obj("id", str(m, "createBy"), "createBy", str(m, "createBy"), "createByName", str(m, "createByName"),
                            "filterType", 2, "itemType", 2));
                }
            }
            return out;
        });
        on("GET teach/app/learn_materials/biz/classes", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : classesOf(student(r))) {
                JsonObject o = c.getAsJsonObject();
                o.addProperty("filterType", 1);
                o.addProperty("itemType", 2);
                out.add(o);
            }
            return out;
        });
        on("GET teach/app/learn_materials/biz/get/{id}", r -> {
            JsonObject s = student(r);
            JsonObject o = need("materials", "id", r.p(0), "资料").deepCopy();
            o.addProperty("studentName", str(s, "studentName"));
            o.remove("readBy");
            return o;
        });
        on("POST teach/app/learn_materials/student/create", r -> {
            JsonObject s = student(r);
            JsonObject m = need("materials", "id", r.s("learnMaterialsId"), "资料");
            mark(m, "readBy", sid(s), true);
            JsonObject rec = st().insert("materialStudy", obj("studentId", sid(s), "learnMaterialsId", str(m, "id"),
                    "classId", r.s("classId"), "createTime", now(), "learnTime", 0));
            return obj("id", str(rec, "id"));
        });
        on("POST teach/app/learn_materials/student/learn_time", r -> {
            r.user();
            JsonObject rec = need("materialStudy", "id", r.s("id"), "学习记录");
            long add = Long.parseLong(r.s("endTime")) - Long.parseLong(r.s("startTime"));
            rec.addProperty("learnTime", lng(rec, "learnTime") + Math.max(0, add));
            return null;
        });
        on("GET teach/app/learn_materials/preview", r -> {
            if (r.s("url") == null) {
                throw fail("文件地址不能为空");
            }
            return r.s("url") + "?x-oss-process=imm/previewdoc"; // the object store's document preview
        });
    }

    // ==== MessageApi

    static final int[] NOTIFY_TYPES = {3, 5, 4, 6, 10};

    static List<JsonObject> notices(JsonObject u, int type) {
        JsonObject s = current(u);
        return newestFirst(st().where("notices", n -> num(n, "type") == type
                && (str(n, "studentId") == null || s != null && sid(s).equals(str(n, "studentId")))), "createTime");
    }

    static JsonObject noticeBean(JsonObject n, JsonObject u) {
        JsonObject o = n.deepCopy();
        o.addProperty("count", contains(arr(n, "readBy"), str(u, "userId")) ? 0 : 1);
        o.remove("readBy");
        return o;
    }

    static JsonObject circleMessageBean(JsonObject m, String me) {
        JsonObject o = m.deepCopy();
        if (num(m, "dynamicsType") == 1) {
            JsonObject c = st().byId("circles", str(m, "articleId"));
            o.add("classDynamics", c == null ? null : circleBean(c, me));
        } else {
            JsonObject l = st().byId("microLessons", str(m, "articleId"));
            o.add("microlecture", l == null ? null : microBean(l, me));
        }
        JsonObject c = st().byId("comments", str(m, "commentId"));
        o.add("comment", c == null ? null : commentBean(c, me));
        JsonObject rc = st().byId("comments", str(m, "replyCommentId"));
        o.add("replyComment", rc == null ? null : commentBean(rc, me));
        return o;
    }

    static void message() {
        on("GET teach/app/notification/user/query_page", r -> {
            JsonObject u = r.user();
            return page(notices(u, r.i("type", 7)), r, n -> noticeBean(n, u));
        });
        on("GET teach/app/notification/user/unread/number", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            JsonObject heads = st().config.getAsJsonObject("noticeTypes");
            for (int i = 0; i < NOTIFY_TYPES.length; i++) {
                int type = NOTIFY_TYPES[i];
                List<JsonObject> rows = notices(u, type);
                int unread = 0;
                for (JsonObject n : rows) {
                    unread += contains(arr(n, "readBy"), str(u, "userId")) ? 0 : 1;
                }
                JsonObject head = heads.getAsJsonObject(String.valueOf(type));
                out.add(obj("type", type, "position", i, "headline", str(head, "headline"), "iconUrl", str(head, "iconUrl"),
                        "count", unread, "text", rows.isEmpty() ? null : str(rows.get(0), "text"),
                        "createTime", rows.isEmpty() ? 0 : lng(rows.get(0), "createTime")));
            }
            return out;
        });
        on("POST teach/app/notification/user/read", r -> {
            JsonObject u = r.user();
            for (JsonObject n : notices(u, r.i("type", 0))) {
                mark(n, "readBy", str(u, "userId"), true);
            }
            return null;
        });
        on("POST teach/app/notification/user/read/all", r -> {
            JsonObject u = r.user();
            for (int type : new int[]{3, 4, 5, 6, 7, 10}) {
                for (JsonObject n : notices(u, type)) {
                    mark(n, "readBy", str(u, "userId"), true);
                }
            }
            return null;
        });
        on("POST sale/app/notification/clickLink", r -> {
            JsonObject u = r.user();
            JsonObject n = need("notices", "id", r.s("appNotificationId"), "消息");
            mark(n, "readBy", str(u, "userId"), true);
            n.addProperty("clicks", num(n, "clicks") + 1);
            return null;
        });
        on("GET teach/app/notification/moments/query_page", r -> {
            JsonObject s = student(r);
            String me = sid(s);
            return page(newestFirst(st().where("circleMessages", m -> me.equals(str(m, "studentId"))
                    && num(m, "type") == r.i("type", 1)), "createTime"), r, m -> circleMessageBean(m, me));
        });
        on("GET teach/app/notification/moments/unread_number", r -> {
            JsonObject u = r.user();
            JsonObject s = current(u);
            JsonArray out = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                int t = type;
                int n = s == null ? 0 : st().where("circleMessages", m -> sid(s).equals(str(m, "studentId"))
                        && num(m, "type") == t && !bool(m, "read")).size();
                out.add(obj("type", type, "count", n));
            }
            return out;
        });
        on("POST teach/app/notification/moments/read/all", r -> {
            JsonObject s = student(r);
            for (JsonObject m : st().where("circleMessages", m -> sid(s).equals(str(m, "studentId"))
                    && num(m, "type") == r.i("type", 0))) {
                m.addProperty("read", true);
            }
            return null;
        });
    }

    // ==== LearningApi (word books)

    static JsonObject wordbookBean(JsonObject w) {
        int words = 0;
        for (JsonElement u : arr(w, "units")) {
            words += arr(u.getAsJsonObject(), "words").size();
        }
        return obj("id", str(w, "id"), "name", str(w, "name"), "image", str(w, "image"), "number", words);
    }

    static List<JsonObject> games(String studentId, String wordbookId) {
        List<JsonObject> rows = st().where("wordGames", g -> studentId.equals(str(g, "studentId"))
                && wordbookId.equals(str(g, "wordbookId")));
        rows.sort(Comparator.comparingInt(g -> num(g, "unit")));
        return rows;
    }

    static JsonObject rank(JsonObject w, String studentId, List<String> order) {
        JsonObject s = st().find("students", "studentId", studentId);
        int stars = 0;
        long time = 0;
        List<JsonObject> g = games(studentId, str(w, "id"));
        for (JsonObject x : g) {
            stars += num(x, "stars");
            time = Math.max(time, lng(x, "updateTime"));
        }
        return obj("name", str(s, "studentName"), "avatar_url", str(s, "headImageUrl"), "round", g.size(),
                "total_stars", stars, "update_time", time == 0 ? "" : fmt(time, "yyyy-MM-dd HH:mm"),
                "placing", order.indexOf(studentId) + 1, "studentId", studentId);
    }

    static List<String> ranking(JsonObject w) {
        List<String> ids = new ArrayList<>();
        for (JsonObject g : st().where("wordGames", "wordbookId", str(w, "id"))) {
            if (!ids.contains(str(g, "studentId"))) {
                ids.add(str(g, "studentId"));
            }
        }
        ids.sort(Comparator.comparingInt((String id) -> -num(rank0(w, id), "total_stars")));
        return ids;
    }

    private static JsonObject rank0(JsonObject w, String id) {
        int stars = 0;
        for (JsonObject x : games(id, str(w, "id"))) {
            stars += num(x, "stars");
        }
        return obj("total_stars", stars);
    }

    static void learning() {
        Backend.Handler categories = r -> {
            return page(st().t("wordCategories"), r, c -> {
                JsonArray second = new JsonArray();
                for (JsonElement e : arr(c, "children")) {
                    JsonObject x = e.getAsJsonObject();
                    second.add(obj("id", str(x, "id"), "secondCategoryId", str(x, "id"), "secondCategoryName", str(x, "name")));
                }
                return obj("firstCategory", obj("id", str(c, "id"), "firstCategoryId", str(c, "id"),
                        "firstCategoryName", str(c, "name")), "secondCategoryList", second);
            });
        };
        on("GET cc/category/list", categories);
        on("GET labelinter/no_word_book.json", r -> obj("content", str(st().config, "noWordbookText")));
        on("GET learning/v1/wordbook/mine", r -> {
            JsonObject s = student(r);
            JsonArray out = new JsonArray();
            for (JsonElement id : arr(s, "wordbooks")) {
                JsonObject w = st().byId("wordbooks", id.getAsString());
                if (w != null) {
                    out.add(wordbookBean(w));
                }
            }
            return out;
        });
        on("GET learning/v1/wordbooks", r -> {
            String pid = r.s("pid");
            String id = r.s("id");
            List<JsonObject> rows = st().where("wordbooks", w -> (pid == null || pid.equals(str(w, "pid")))
                    && (id == null || id.equals(str(w, "cid"))));
            JsonObject p = page(rows, r, Routes::wordbookBean);
            return p.get("list");
        });
        on("GET learning/v1/wordbook/{id}", r -> {
            JsonObject s = student(r);
            JsonObject w = need("wordbooks", "id", r.p(0), "单词本");
            JsonObject o = wordbookBean(w);
            o.addProperty("introduction", str(w, "introduction"));
            o.addProperty("isGame", bool(w, "isGame"));
            o.addProperty("isReset", games(sid(s), str(w, "id")).size() >= arr(w, "units").size());
            JsonArray units = new JsonArray();
            for (JsonElement u : arr(w, "units")) {
                units.add(obj("id", str(u.getAsJsonObject(), "id"), "name", str(u.getAsJsonObject(), "name")));
            }
            o.add("units", units);
            return o;
        });
        on("POST learning/v1/wordbook/mine/{id}", r -> {
            JsonObject s = student(r);
            need("wordbooks", "id", r.p(0), "单词本");
            if (contains(arr(s, "wordbooks"), r.p(0))) {
                throw fail("已在我的单词本中");
            }
            arr(s, "wordbooks").add(r.p(0));
            return null;
        });
        on("POST learning/v1/wordbook/mine/{id}/delete", r -> {
            JsonObject s = student(r);
            Store.remove(arr(s, "wordbooks"), r.p(0));
            return null;
        });
        on("GET learning/v1/unit/{id}/word/list", r -> {
            for (JsonObject w : st().t("wordbooks")) {
                for (JsonElement u : arr(w, "units")) {
                    if (r.p(0).equals(str(u.getAsJsonObject(), "id"))) {
                        return arr(u.getAsJsonObject(), "words").deepCopy();
                    }
                }
            }
            throw gone("单元");
        });
        on("GET learning/v1/wordbook/{id}/ranking", r -> {
            JsonObject s = student(r);
            return arrOf(games(sid(s), r.p(0)), g -> obj("id", str(g, "unitId"), "unit", num(g, "unit"), "status", 1,
                    "stars", num(g, "stars")));
        });
        on("GET learning/v1/wordbook/{id}/ranking/leaderboard", r -> {
            JsonObject w = need("wordbooks", "id", r.p(0), "单词本");
            List<String> order = ranking(w);
            List<JsonObject> rows = new ArrayList<>();
            for (String id : order) {
                rows.add(rank(w, id, order));
            }
            return page(rows, r).get("list");
        });
        on("GET learning/v1/wordbook/{id}/ranking/leaderboard/mine", r -> {
            JsonObject w = need("wordbooks", "id", r.p(0), "单词本");
            return rank(w, sid(student(r)), ranking(w));
        });
        on("GET learning/v1/wordbook/{id}/reset/confirm", r -> {
            JsonObject s = student(r);
            st().t("wordGames").removeIf(g -> sid(s).equals(str(g, "studentId")) && r.p(0).equals(str(g, "wordbookId")));
            st().t("wordScores").removeIf(g -> sid(s).equals(str(g, "studentId")) && r.p(0).equals(str(g, "wordbookId")));
            return null;
        });
        on("GET teach/app/wordGame/updateShares", r -> award(student(r), "wordgame:" + r.s("id"), 1, "分享单词闯关"));
        on("GET learning/v1/word_student_score", r -> {
            JsonObject s = student(r);
            return copies(st().where("wordScores", x -> sid(s).equals(str(x, "studentId"))
                    && str(x, "wordbookId").equals(r.s("wordbookId"))));
        });
        on("POST learning/v1/word_student_score", r -> {
            JsonObject s = student(r);
            JsonObject row = null;
            for (JsonObject x : st().where("wordScores", "studentId", sid(s))) {
                if (str(x, "wordId").equals(r.s("wordId")) && str(x, "wordbookId").equals(r.s("wordbookId"))) {
                    row = x;
                }
            }
            if (row == null) {
                row = st().insert("wordScores", obj("studentId", sid(s), "wordbookId", r.s("wordbookId"),
                        "unitId", r.s("unitId"), "wordId", r.s("wordId")));
            }
            row.addProperty("score", r.i("score", 0));
            return null;
        });
        // what the word game page (word-game/index.html) sends when a level is passed
        on("POST word-game/result", r -> {
            JsonObject s = need("students", "studentId", r.s("student_id"), "学员");
            JsonObject w = need("wordbooks", "id", r.s("wordbook_id"), "单词本");
            int index = 0;
            for (JsonElement u : arr(w, "units")) {
                index++;
                if (str(u.getAsJsonObject(), "id").equals(r.s("id"))) {
                    break;
                }
            }
            String unit = r.s("id");
            st().t("wordGames").removeIf(g -> sid(s).equals(str(g, "studentId")) && unit.equals(str(g, "unitId")));
            st().insert("wordGames", obj("studentId", sid(s), "wordbookId", str(w, "id"), "unitId", unit, "unit", index,
                    "stars", Math.max(0, Math.min(3, r.i("stars", 3))), "updateTime", now()));
            return null;
        });
    }

    // ==== StudyApi

    static JsonObject microBean(JsonObject l, String me) {
        JsonObject o = l.deepCopy();
        boolean read = me != null && contains(arr(l, "readBy"), me);
        o.addProperty("isRead", read);
        o.addProperty("read", read);
        boolean collect = me != null && contains(arr(l, "collectedBy"), me);
        o.addProperty("collect", collect);
        o.addProperty("collectCount", arr(l, "collectedBy").size() + num(l, "baseCollectCount"));
        o.remove("readBy");
        o.remove("collectedBy");
        return o;
    }

    static JsonObject storyBean(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("storys");
        o.remove("collectedBy");
        o.addProperty("storyCount", st().where("stories", "albumId", str(a, "id")).size());
        return o;
    }

    static JsonObject media(String videoId) {
        JsonObject m = need("media", "videoId", videoId, "媒体");
        // Most fields of this play-info entry are fixed rather than read from the stored file:
        // every entry reports 64x48 at 2 fps, the original definition, size 0 and status Normal,
        // matching the videos Media generates. Only the play URL, duration, format, cover and
        // title come from the media row.
        JsonObject info = obj("playURL", str(m, "url"), "definition", "OD", "definitionName", "原画",
                "duration", str(m, "duration"), "format", str(m, "format"), "encrypt", 0, "height", 48, "width", 64,
                "size", 0, "status", "Normal", "streamType", str(m, "format").equals("mp3") ? "audio" : "video",
                "bitrate", "0", "fps", "2", "jobId", videoId, "creationTime", "", "modificationTime", "",
                "narrowBandType", "0", "preprocessStatus", "", "specification", "", "complexity", "", "encryptType", "",
                "plaintext", "", "rand", "", "watermarkId", "");
        JsonArray list = new JsonArray();
        list.add(info);
        return obj("requestId", UUID.randomUUID().toString(), "playInfoList", list,
                "videoBase", obj("coverURL", str(m, "cover"), "title", str(m, "title"), "duration", str(m, "duration")));
    }

    static void collect(Req r, String table, boolean on) {
        JsonObject s = student(r);
        mark(need(table, "id", r.p(0), "内容"), "collectedBy", sid(s), on);
    }

    static void study() {
        on("GET teach/app/microlecture/check", r -> {
            JsonObject u = r.user();
            JsonObject s = st().find("students", "studentId", r.s("studentId"));
            boolean bind = bound(u, s);
            return obj("bind", bind, "purchase", bind && st().isPurchased(sid(s)));
        });
        on("GET teach/app/collect/v2/list_page", r -> {
            JsonObject s = student(r);
            String me = sid(s);
            int type = r.i("type", 1);
            String table = type == 1 ? "microLessons" : type == 2 ? "albums" : "syncMaterials";
            List<JsonObject> rows = st().where(table, x -> contains(arr(x, "collectedBy"), me));
            return page(rows, r, x -> type == 1 ? obj("microlecture", microBean(x, me))
                    : type == 2 ? obj("album", storyBean(x))
                    : obj("audio", obj("id", str(x, "id"), "materialName", str(x, "materialName"), "picture", str(x, "coverPicture"))));
        });
        on("GET cc/app/category/type/list", r -> copies(st().where("bookCategories", c -> num(c, "type") == r.i("type", 0))));
        on("GET cc/app/category/list", r -> copies(st().t("microCategories")));
        on("GET teach/app/microlecture/recommend/list_page", r -> {
            String me = me(r);
            return page(st().where("microLessons", l -> bool(l, "recommend")), r, l -> microBean(l, me));
        });
        on("GET teach/app/microlecture/list_page", r -> {
            String me = me(r);
            String cat = r.s("categoryId");
            return page(st().where("microLessons", l -> cat == null || cat.equals(str(l, "category3"))
                    || cat.equals(str(l, "category2")) || cat.equals(str(l, "category1"))), r, l -> microBean(l, me));
        });
        on("GET teach/app/microlecture/get/{id}", r -> microBean(need("microLessons", "id", r.p(0), "微课"), me(r)));
        on("POST teach/app/microlecture/collect/{id}", r -> {
            collect(r, "microLessons", true);
            return true;
        });
        on("POST teach/app/microlecture/uncollect/{id}", r -> {
            collect(r, "microLessons", false);
            return false;
        });
        on("POST teach/app/microlecture/play_video_record", r -> {
            JsonObject s = student(r);
            mark(need("microLessons", "id", r.s("id"), "微课"), "readBy", sid(s), true);
            return null;
        });
        on("GET token/getplayInfo", r -> media(r.s("videoId")));
        on("GET teach/audio/curriculum/getCurriculumList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : bySort(st().t("syncCurriculums"), r)) {
                JsonObject o = c.deepCopy();
                o.addProperty("materialsNum", st().where("syncMaterials", "curriculumId", str(c, "id")).size());
                out.add(o);
            }
            return out;
        });
        on("GET teach/app/audio/TeachingMaterial/getList", r -> page(bySort(st().where("syncMaterials", "curriculumId",
                r.s("curriculumId")), r), r, m -> {
            JsonObject o = m.deepCopy();
            o.remove("collectedBy");
            o.addProperty("folderNum", st().where("syncFolders", "materialId", str(m, "id")).size());
            return o;
        }));
        on("GET teach/app/audio/TeachingMaterial/view", r -> {
            JsonObject m = need("syncMaterials", "id", r.s("id"), "教材");
            JsonObject o = m.deepCopy();
            o.remove("collectedBy");
            String me = r.s("studentId") != null ? r.s("studentId") : me(r);
            o.addProperty("isCollect", me != null && contains(arr(m, "collectedBy"), me) ? 1 : 0);
            return o;
        });
        on("GET teach/audio/folder/getFolderList", r -> page(bySort(st().where("syncFolders", "materialId",
                r.s("materialId")), r), r, f -> {
            JsonObject o = f.deepCopy();
            o.addProperty("audioNum", st().where("syncAudios", "folderId", str(f, "id")).size());
            return o;
        }));
        on("GET teach/audio/getAudioList", r -> page(bySort(st().where("syncAudios", "folderId", r.s("folderId")), r), r));
        on("GET teach/audio/viewAudio", r -> need("syncAudios", "id", r.s("id"), "音频").deepCopy());
        on("GET teach/audio/recordWhenListen", r -> {
            JsonObject f = need("syncFolders", "id", r.s("folderId"), "CD");
            f.addProperty("playTimes", num(f, "playTimes") + 1);
            f.addProperty("playerTimes", num(f, "playerTimes") + 1);
            return null;
        });
        on("GET teach/app/audio/teachingMaterial/{id}/collect", r -> {
            collect(r, "syncMaterials", true);
            return null;
        });
        on("GET teach/app/audio/teachingMaterial/{id}/uncollect", r -> {
            collect(r, "syncMaterials", false);
            return null;
        });
        on("GET teach/app/qpybooks/{id}/contents", r -> copies(st().where("dubs", "bookId", r.p(0))));
        on("GET teach/app/qpybooks/contents/{id}/detail", r -> {
            JsonObject d = need("dubs", "id", r.p(0), "配音");
            JsonObject o = d.deepCopy();
            o.addProperty("contentId", str(d, "id"));
            o.add("dubSetting", dubSetting(r));
            return o;
        });
        on("GET teach/app/qpybooks", r -> page(st().where("dubBooks", b -> r.s("categoryId") == null
                || r.s("categoryId").equals(str(b, "categoryId"))), r));
        on("GET teach/app/qpyWorks", r -> {
            JsonObject s = student(r);
            return page(newestFirst(st().where("myDubs", "studentId", sid(s)), "createTime"), r, d -> {
                JsonObject o = d.deepCopy();
                o.addProperty("videoUrl", str(d, "workVideoUrl"));
                return o;
            });
        });
        on("GET teach/app/qpySetting/detail", Routes::dubSetting);
        on("POST teach/app/qpySetting/update", r -> {
            JsonObject s = student(r);
            JsonObject set = dubSetting(r);
            for (String k : new String[]{"hideScore", "hideChineseTranslation", "autoNextWord", "autoPlayRecording"}) {
                set.addProperty(k, r.i(k, num(set, k)));
            }
            s.add("dubSetting", set);
            return null;
        });
        on("POST teach/app/qpyWorks/createWorks", r -> {
            JsonObject s = student(r);
            JsonObject d = need("dubs", "id", r.s("contentId"), "配音");
            if (r.s("workVideoUrl") == null) {
                throw fail("作品地址不能为空");
            }
            JsonObject w = st().insert("myDubs", obj("studentId", sid(s), "contentId", str(d, "id"), "title", str(d, "title"),
                    "coverUrl", str(d, "coverUrl"), "workVideoUrl", r.s("workVideoUrl"), "score", r.i("score", 0),
                    "stars", r.i("stars", 0), "likes", 0, "viewers", 0, "shares", 0, "createTime", now()));
            s.addProperty("dubStudyTimes", num(s, "dubStudyTimes") + 1);
            return str(w, "id");
        });
        on("GET teach/app/qpybooks/addStudyTime", r -> {
            JsonObject s = student(r);
            s.addProperty("dubStudyTimes", num(s, "dubStudyTimes") + 1);
            return null;
        });
        on("GET teach/app/qpyWorks/detail", r -> {
            JsonObject w = need("myDubs", "id", r.s("workId"), "作品");
            w.addProperty("viewers", num(w, "viewers") + 1);
            return w.deepCopy();
        });
        on("GET teach/app/qpyWorks/updateShares", r -> {
            JsonObject w = need("myDubs", "id", r.s("workId"), "作品");
            w.addProperty("shares", num(w, "shares") + 1);
            return null;
        });
        on("GET teach/app/qpyWorks/delete", r -> {
            JsonObject s = student(r);
            List<String> ids = csv(r.s("workIds"));
            st().t("myDubs").removeIf(w -> ids.contains(str(w, "id")) && sid(s).equals(str(w, "studentId")));
            return null;
        });
        on("GET teach/app/picturebooks", r -> page(st().where("pictureBooks", b -> r.s("category2") == null
                || r.s("category2").equals(str(b, "categoryId"))), r));
        on("GET teach/app/picturebooks/{id}/units", r -> copies(st().where("pbUnits", "bookId", r.p(0))));
        on("GET teach/app/picturebooks/units/{id}/section", r -> page(st().where("sections", "unitId", r.p(0)), r));
        on("GET teach/app/picturebooks/units/section/{id}/content", r -> pages(r.p(0)));
        on("GET teach/app/levelReadings", r -> page(st().where("gradedBooks", b -> r.s("categoryId") == null
                || r.s("categoryId").equals(str(b, "categoryId"))), r));
        on("GET teach/app/levelReadings/{id}/section", r -> page(st().where("sections", "bookId", r.p(0)), r));
        on("GET teach/app/levelReadings/section/{id}/content", r -> pages(r.p(0)));
    }

    static JsonArray pages(String sectionId) {
        need("sections", "id", sectionId, "课时");
        List<JsonObject> rows = st().where("pages", "sectionId", sectionId);
        return copies(rows);
    }

    static JsonObject dubSetting(Req r) {
        JsonObject s = student(r);
        JsonObject set = s.getAsJsonObject("dubSetting");
        if (set == null) {
            set = st().config.getAsJsonObject("dubSetting").deepCopy();
        } else {
            set = set.deepCopy();
        }
        set.addProperty("studentId", sid(s));
        return set;
    }

    // ==== StoryApi

    static void story() {
        on("GET teach/app/story/homepage", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject series : st().t("storySeries")) {
                JsonArray albums = arrOf(st().where("albums", "seriesId", str(series, "id")), Routes::storyBean);
                out.add(obj("id", str(series, "id"), "seriesName", str(series, "seriesName"), "albums", albums,
                        "realSize", albums.size()));
            }
            return out;
        });
        on("GET teach/app/story/album/{id}/details", r -> {
            JsonObject a = need("albums", "id", r.p(0), "专辑");
            JsonObject o = storyBean(a);
            String me = me(r);
            o.addProperty("collect", me != null && contains(arr(a, "collectedBy"), me));
            List<JsonObject> stories = st().where("stories", "albumId", str(a, "id"));
            stories.sort(Comparator.comparingInt(x -> num(x, "position")));
            o.add("storys", arrOf(stories, x -> {
                JsonObject m = x.deepCopy();
                m.addProperty("albumName", str(a, "albumName"));
                return m;
            }));
            return o;
        });
        on("POST teach/app/story/album/{id}/collect", r -> {
            collect(r, "albums", true);
            return null;
        });
        on("POST teach/app/story/album/{id}/uncollect", r -> {
            collect(r, "albums", false);
            return null;
        });
        on("POST teach/app/story/{id}/save/play/info", r -> {
            JsonObject story = need("stories", "id", r.p(0), "故事");
            story.addProperty("displayPlayCount", num(story, "displayPlayCount") + 1);
            JsonObject a = st().byId("albums", str(story, "albumId"));
            if (a != null) {
                a.addProperty("displayPlayCount", num(a, "displayPlayCount") + 1);
            }
            return null;
        });
        on("POST teach/app/story/album/{id}/share/add", r -> count(need("albums", "id", r.p(0), "专辑"), "shares"));
        on("POST teach/app/story/{id}/share/add", r -> count(need("stories", "id", r.p(0), "故事"), "shares"));
    }

    // ==== OmoApi (class tasks)

    static void omo() {
        on("GET omo/student/tasks", r -> {
            JsonObject s = student(r);
            String state = r.s("state");
            return page(newestFirst(st().where("tasks", t -> sid(s).equals(str(t, "studentId"))
                    && (state == null || num(t, "state") == Integer.parseInt(state))), "createTime"), r);
        });
        on("GET omo/student/tasks/switch", r -> {
            JsonObject s = student(r);
            return !st().where("tasks", "studentId", sid(s)).isEmpty();
        });
        on("GET omo/student/tasks/{id}", r -> {
            r.user();
            JsonObject t = need("tasks", "id", r.p(0), "任务").deepCopy();
            t.addProperty("edit", num(t, "state") != 5);
            return t;
        });
        on("POST omo/student/tasks/commit", r -> {
            student(r);
            JsonObject t = need("tasks", "id", r.s("id"), "任务");
            if (num(t, "state") == 5) {
                throw fail("任务已完成，不能再提交");
            }
            JsonArray att = attachments(r.s("attachmentIds"));
            if (att.size() == 0) {
                throw fail("请上传任务文件");
            }
            t.add("commitAttachment", att);
            t.addProperty("commitTime", now());
            t.addProperty("state", 4);
            if (str(t, "taskResultId") == null) {
                t.addProperty("taskResultId", st().newId());
            }
            return null;
        });
        on("POST omo/student/tasks/{id}/like", r -> {
            r.user();
            JsonObject t = need("tasks", "id", r.p(0), "任务");
            if (bool(t, "foreignLike")) {
                throw fail("已送过小红花");
            }
            t.addProperty("foreignLike", true);
            return null;
        });
    }

    // ==== QuestionApi (question sets)

    static void question() {
        on("GET teach/ubest/work/question/detail/{id}", r -> {
            r.user();
            JsonObject q = need("questionWorks", "id", r.p(0), "作业").deepCopy();
            q.addProperty("questionsCount", arr(q, "questions").size());
            int score = 0;
            for (JsonElement e : arr(q, "questions")) {
                score += num(e.getAsJsonObject(), "score");
            }
            q.addProperty("score", score);
            return q;
        });
        on("POST teach/ubest/work/question/commit", r -> {
            JsonObject s = student(r);
            JsonObject q = st().byId("questionWorks", r.s("studentWorkId"));
            if (q == null) {
                throw fail("WORK_DELETE");
            }
            if (num(q, "status") == 5) {
                throw fail("WORK_FINISH");
            }
            JsonArray given = JsonParser.parseString(r.s("answer") == null ? "[]" : r.s("answer")).getAsJsonArray();
            JsonArray answers = new JsonArray();
            int total = 0;
            int right = 0;
            for (JsonElement e : arr(q, "questions")) {
                JsonObject qu = e.getAsJsonObject();
                JsonObject a = null;
                for (JsonElement g : given) {
                    if (str(qu, "id").equals(str(g.getAsJsonObject(), "questionId"))) {
                        a = g.getAsJsonObject();
                    }
                }
                String answer = a == null ? "" : str(a, "answer");
                Boolean ok = gradable(num(qu, "type")) ? Boolean.valueOf(same(answer, str(qu, "answer"))) : null;
                int score = ok != null && ok ? num(qu, "score") : 0;
                if (num(qu, "type") == 8 && answer.matches("\\d+")) { // follow-read: the app sends the evaluator's score
                    score = Math.min(Integer.parseInt(answer), num(qu, "score"));
                }
                total += score;
                right += ok != null && ok ? 1 : 0;
                answers.add(obj("questionId", str(qu, "id"), "answer", answer, "result", ok, "score", score,
                        "url", a == null ? null : str(a, "url")));
            }
            q.add("answers", answers);
            q.addProperty("status", 1);
            q.addProperty("answerTime", r.i("answerTime", 0));
            q.addProperty("resultScore", total);
            q.addProperty("stars", Math.min(3, right));
            q.addProperty("commitTime", now());
            q.addProperty("studentName", str(s, "studentName"));
            return str(q, "id");
        });
        on("GET teach/ubest/work/question/result/{id}", r -> {
            r.user();
            JsonObject q = need("questionWorks", "id", r.p(0), "作业");
            JsonObject o = obj("answerTime", num(q, "answerTime"), "grade", str(q, "grade"),
                    "questionsCount", arr(q, "questions").size(), "score", num(q, "resultScore"), "reportScore", true,
                    "status", num(q, "status"), "stars", num(q, "stars"), "studentName", str(q, "studentName"),
                    "questions", arr(q, "questions").deepCopy(), "answers", arr(q, "answers").deepCopy());
            JsonArray ranks = new JsonArray();
            List<JsonObject> done = st().where("questionWorks", x -> str(q, "workId").equals(str(x, "workId")) && num(x, "status") >= 1
                    && num(x, "status") != 2 && num(x, "status") != 3 && num(x, "status") != 4);
            done.sort(Comparator.comparingInt(x -> num(x, "answerTime")));
            for (JsonObject x : done) {
                JsonObject s = st().find("students", "studentId", str(x, "studentId"));
                ranks.add(obj("answerTime", num(x, "answerTime"), "createTime", lng(x, "commitTime"),
                        "studentName", str(x, "studentName"), "pictureUrl", str(s, "headImageUrl")));
            }
            o.add("manifestations", ranks);
            return o;
        });
        on("POST teach/ubest/work/question/share/{id}", r ->
                award(student(r), "question:" + r.p(0), 1, "分享作业"));
    }

    static boolean gradable(int type) {
        return type >= 1 && type <= 6;
    }

    static boolean same(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        char[] x = a.trim().toUpperCase(Locale.ROOT).toCharArray();
        char[] y = b.trim().toUpperCase(Locale.ROOT).toCharArray();
        if (a.matches("[A-Za-z]+") && b.matches("[A-Za-z]+") && a.length() <= 6) {
            Arrays.sort(x);
            Arrays.sort(y);
        }
        return Arrays.equals(x, y);
    }

    // ==== pages and files that the app opens by URL (H5 stand-ins, update package, logs)

    static void pages() {
        on("GET pkg/umsfront.apk", r -> new Backend.Raw(200, Media.type("x.apk"),
                Media.generate("update-" + str(st().config.getAsJsonObject("version"), "versionName") + ".apk")));
        on("GET pkg/check_version.json", r -> {
            JsonObject v = st().config.getAsJsonObject("version");
            return Backend.json(obj("versionCode", num(v, "versionCode")));
        });
        on("POST log/post", r -> {
            st().insert("logs", obj("log", r.s("log"), "createTime", now()));
            Backend.log("上报日志：" + r.s("log"));
            return null;
        });
        Backend.Handler h5 = r -> html(r.path.startsWith("ums") ? "学员中心" : "学习中心",
                "<p id=\"page\"></p><script>document.getElementById('page').textContent="
                        + "decodeURIComponent(location.hash.substring(2)||'首页');</script>");
        for (String p : new String[]{"qs", "qs/", "ums", "ums/", "yinsi", "share"}) {
            on("GET " + p, h5);
        }
        // the word game: the page sends the passed level as a form, then tells the app through its bridge; its share
        // button hands the app the level and how many levels the student has passed
        on("GET word-game/index.html", r -> new Backend.Raw(200, "text/html;charset=utf-8", Media.page("单词闯关", "<p>第 "
                + r.i("index", 1) + " 关</p><form method=\"post\" action=\"result\"><input type=\"hidden\" name=\"id\" value=\""
                + r.s("id") + "\"><input type=\"hidden\" name=\"student_id\" value=\"" + r.s("student_id")
                + "\"><input type=\"hidden\" name=\"wordbook_id\" value=\"" + r.s("wordbook_id")
                + "\"><input type=\"hidden\" name=\"stars\" value=\"3\"><button onclick=\"android.resultSubmittedSuccessfully()\">"
                + "完成闯关</button></form><button onclick=\"android.shareWordGame('{&quot;id&quot;:&quot;" + r.s("id")
                + "&quot;,&quot;workCount&quot;:" + st().where("wordGames", g -> r.s("student_id").equals(str(g, "studentId"))).size()
                + "}')\">分享</button>").replace("<body>", "<body onload=\"android.showPage()\">").getBytes(StandardCharsets.UTF_8)));
    }

    static Backend.Raw html(String title, String body) {
        return new Backend.Raw(200, "text/html;charset=utf-8", Media.page(title, body).getBytes(StandardCharsets.UTF_8));
    }

}
