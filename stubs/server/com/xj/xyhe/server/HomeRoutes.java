// Backend replacement: the version check, home page data, banners, members, seconds-kill slots,
// and the image files the data names.
package com.xj.xyhe.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

final class HomeRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("img/*", r -> new BackendServer.Raw("image/png", image(r.path)));
        server.route("app/version/info", r -> {
            Map<String, Object> version = new java.util.LinkedHashMap<>(store.table("version").get(0));
            version.put("downloadUrl", server.baseUrl() + version.get("downloadUrl"));
            return version;
        });
        server.route("download/*", r -> new BackendServer.Raw("application/vnd.android.package-archive", apk(store, r.path)));
        server.route("app/agreement/info", r -> store.table("agreement").get(0));
        server.route("app/home/boxList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> box : store.table("boxes")) {
                if (Boolean.TRUE.equals(box.get("home"))) {
                    out.add(Boxes.info(store, box));
                }
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("app/home/newUserBoxList", r -> Boxes.newUserBoxes(store, r.param("userid")));
        server.route("app/box/buyRecordList", r -> {
            List<Map<String, Object>> records = new ArrayList<>(store.table("buyRecords"));
            Collections.reverse(records);
            return Rows.page(records, 1, 20);
        });
        server.route("app/user/isNew", r -> {
            Map<String, Object> first = null;
            for (Map<String, Object> box : store.table("boxes")) {
                if (Boolean.TRUE.equals(box.get("newUser"))) {
                    first = box;
                    break;
                }
            }
            return Rows.map("isNew", Boxes.isNewUser(store, r.param("userId")),
                    "boxId", first == null ? "" : first.get("id"), "boxImage", first == null ? "" : first.get("img"));
        });
        server.route("app/member/isMember", r -> Members.info(store, r.param("userId")));
        server.route("app/mall/selectHomeData", r -> {
            String type = r.param("type").isEmpty() ? "mall" : r.param("type");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> banner : store.table("banners")) {
                if (type.equals(banner.get("type"))) {
                    list.add(Rows.pick(banner, "img", "hrefUrl", "shopid", "activityType", "showType"));
                }
            }
            return Rows.map("shufflingList", list);
        });
        server.route("app/snapUp/timeList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> slot : store.table("snapUpSlots")) {
                out.add(Rows.map("snapUpDateId", slot.get("snapUpDateId"), "startTime", slot.get("startTime"),
                        "endTime", slot.get("endTime"), "status", slotStatus(slot)));
            }
            return out;
        });
    }

    /** Slot times are in the server's zone, GMT+8, as the app reads them. */
    private static final TimeZone CHINA = TimeZone.getTimeZone("GMT+8:00");

    /** "has_not_started", "started" or "over", by the slot's day and times against now. */
    static String slotStatus(Map<String, Object> slot) {
        if (Rows.num(slot.get("dayOffset")) > 0) {
            return "has_not_started";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(CHINA);
        String now = format.format(new Date());
        if (now.compareTo(Rows.str(slot.get("startTime"))) < 0) {
            return "has_not_started";
        }
        return now.compareTo(Rows.str(slot.get("endTime"))) <= 0 ? "started" : "over";
    }

    /** The slot's "startTime" or "endTime" on its day, as epoch milliseconds. */
    static long slotTime(Map<String, Object> slot, String field) {
        String[] hms = Rows.str(slot.get(field)).split(":");
        Calendar calendar = Calendar.getInstance(CHINA);
        calendar.add(Calendar.DAY_OF_MONTH, (int) Rows.num(slot.get("dayOffset")));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
        calendar.set(Calendar.SECOND, Integer.parseInt(hms[2]));
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The update package: an archive naming the version the replacement offers, with a filler body
     * (no real app is built here, so it holds no code).
     */
    private static byte[] apk(Store store, String path) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nName: " + path + "\nVersion: "
                    + store.table("version").get(0).get("appVersion") + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
            // A body of some size, so that the download reports its progress step by step.
            byte[] body = new byte[400_000];
            new java.util.Random(path.hashCode()).nextBytes(body);
            zip.putNextEntry(new java.util.zip.ZipEntry("classes.dex"));
            zip.write(body);
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** A plain picture whose colour follows its name. */
    private static byte[] image(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.95f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
