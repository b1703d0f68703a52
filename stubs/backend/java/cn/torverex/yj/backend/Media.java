// Backend stand-in: the seed's media files, generated when asked for (nothing is fetched).
package cn.torverex.yj.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * A file under files/ is made from its name: a .png/.jpg is a small solid picture in a colour
 * taken from the name, a .wav/.mp3/.m4a a short tone whose pitch comes from the name, an .mp4 a few
 * frames of H.264 video in MP4 (encoded by ffmpeg from YUV4MPEG2 frames), an .apk a text
 * placeholder, a .pdf/.doc/.txt a line of text, an .html a small page.
 */
final class Media {

    private Media() {
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".wav") || n.endsWith(".mp3") || n.endsWith(".m4a") || n.endsWith(".aac")) {
            return "audio/wav";
        } else if (n.endsWith(".mp4")) {
            return "video/mp4";
        } else if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        } else if (n.endsWith(".html")) {
            return "text/html;charset=utf-8";
        } else if (n.endsWith(".json")) {
            return "application/json;charset=utf-8";
        }
        return "application/octet-stream";
    }

    static byte[] generate(String name) {
        String n = name.toLowerCase();
        int h = name.hashCode();
        try {
            if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg")) {
                return image(new Color(h & 0xFFFFFF).brighter(), n.endsWith(".png") ? "png" : "jpg");
            } else if (n.endsWith(".wav") || n.endsWith(".mp3") || n.endsWith(".m4a") || n.endsWith(".aac")) {
                return tone(330 + Math.floorMod(h, 400), 2);
            } else if (n.endsWith(".mp4")) {
                return video(Math.floorMod(h, 200) + 30);
            } else if (n.endsWith(".apk")) {
                return ("更新安装包占位文件 " + name).getBytes(StandardCharsets.UTF_8);
            } else if (n.endsWith(".html")) {
                return page(name, "").getBytes(StandardCharsets.UTF_8);
            }
            return ("资料文件：" + name).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
    }

    private static byte[] image(Color color, String format) throws Exception {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** 16-bit mono PCM at 8 kHz. */
    static byte[] tone(int hz, int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return b.array();
    }

    private static final java.util.Map<Integer, byte[]> VIDEOS = new java.util.HashMap<>();

    /**
     * Four seconds of 64x48 frames at 2 fps, one grey level each, in H.264 and MP4 as a store serves videos
     * (Debian's ffmpeg encodes it; FFmpegUtils copies the stream into MP4 and checks for h264); raw if it can't.
     */
    private static synchronized byte[] video(int luma) throws Exception {
        byte[] raw = VIDEOS.get(luma);
        if (raw != null) {
            return raw;
        }
        raw = yuv(luma);
        java.io.File in = java.io.File.createTempFile("seed", ".y4m");
        java.io.File mp4 = new java.io.File(in.getPath() + ".mp4");
        try {
            java.nio.file.Files.write(in.toPath(), raw);
            Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-i", in.getPath(),
                    "-c:v", "libx264", "-pix_fmt", "yuv420p", mp4.getPath()).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() == 0) {
                raw = java.nio.file.Files.readAllBytes(mp4.toPath());
            }
        } catch (java.io.IOException e) {
            // no ffmpeg: the raw frames, which ffmpeg and ffprobe still read
        } finally {
            in.delete();
            mp4.delete();
        }
        VIDEOS.put(luma, raw);
        return raw;
    }

    private static byte[] yuv(int luma) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("YUV4MPEG2 W64 H48 F2:1 Ip A1:1 C420jpeg\n".getBytes(StandardCharsets.US_ASCII));
        for (int f = 0; f < 8; f++) {
            out.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
            byte[] frame = new byte[64 * 48 * 3 / 2];
            for (int i = 0; i < frame.length; i++) {
                frame[i] = (byte) (i < 64 * 48 ? luma + f * 4 : 128);
            }
            out.write(frame);
        }
        return out.toByteArray();
    }
}
