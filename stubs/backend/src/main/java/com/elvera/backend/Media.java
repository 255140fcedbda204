// Stand-in for the app's REST backend, which can't be had here: helpers for BackendStandIn that parse
// multipart/form-data request bodies and encode solid-colour PNG images.
package com.elvera.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Splits a multipart/form-data body into parts by scanning its raw bytes, and builds one-colour
 * PNG images. boundary reads the delimiter from a multipart Content-Type, and parse takes that
 * delimiter. For each part, parse reads the headers up to the blank line, keeps the name, filename
 * and Content-Type, and copies the bytes up to the next CRLF-dash-dash boundary as the part's
 * data. solidPng writes unfiltered RGB scanlines, deflates them with zlib and wraps them in IHDR,
 * IDAT and IEND chunks, each ending in a CRC32 over its type and data.
 */
final class Media {
    private Media() {}

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name, filename, contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(?:\"([^\"]*)\"|([^;\\s]+))");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)(?:^|;)\\s*filename=\"([^\"]*)\"");

    /** The boundary of a multipart Content-Type, or null when the type is not multipart. */
    static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return null;
        Matcher m = BOUNDARY.matcher(contentType);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    /** Splits a multipart body into its parts; binary-safe. Throws IllegalArgumentException if malformed. */
    static List<Part> parse(byte[] body, String boundary) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, dash, 0);
        if (pos < 0) throw new IllegalArgumentException("no boundary in body");
        pos += dash.length;
        while (true) {
            if (pos + 2 <= body.length && body[pos] == '-' && body[pos + 1] == '-') return parts; // closing delimiter
            int lineEnd = indexOf(body, new byte[] {'\r', '\n'}, pos);
            if (lineEnd < 0) throw new IllegalArgumentException("truncated multipart body");
            int headersEnd = indexOf(body, new byte[] {'\r', '\n', '\r', '\n'}, lineEnd);
            if (headersEnd < 0) throw new IllegalArgumentException("part without headers end");
            String headers = new String(body, lineEnd + 2, Math.max(0, headersEnd - lineEnd - 2), StandardCharsets.UTF_8);
            int start = headersEnd + 4;
            int end = indexOf(body, delim, start);
            if (end < 0) throw new IllegalArgumentException("part without closing boundary");
            String disposition = "", type = null;
            for (String h : headers.split("\r\n")) {
                int c = h.indexOf(':');
                if (c < 0) continue;
                String key = h.substring(0, c).trim().toLowerCase(Locale.ROOT), value = h.substring(c + 1).trim();
                if (key.equals("content-disposition")) disposition = value;
                else if (key.equals("content-type")) type = value;
            }
            Matcher n = NAME.matcher(disposition), f = FILENAME.matcher(disposition);
            byte[] data = new byte[end - start];
            System.arraycopy(body, start, data, 0, data.length);
            parts.add(new Part(n.find() ? n.group(1) : "", f.find() ? f.group(1) : null, type, data));
            pos = end + delim.length;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A size x size PNG filled with one RGB colour (0xRRGGBB). */
    static byte[] solidPng(int rgb, int size) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0); // filter type "none" for this scanline
                for (int x = 0; x < size; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream zlib = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zlib)) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 137, 'P', 'N', 'G', '\r', '\n', 26, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit depth, truecolour RGB, deflate, no filter, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", zlib.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
