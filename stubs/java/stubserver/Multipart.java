// Stand-in for the app's own server, which is not available: a minimal multipart/form-data parser
// for the stub server's upload routes.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    final String name, filename;
    final byte[] data;

    private Multipart(String name, String filename, byte[] data) {
        this.name = name;
        this.filename = filename;
        this.data = data;
    }

    /** The boundary parameter of a multipart Content-Type header, or null. */
    static String boundary(String contentType) {
        Matcher m = Pattern.compile("(?i)boundary=(\"[^\"]+\"|[^;\\s]+)").matcher(contentType);
        return m.find() ? m.group(1).replace("\"", "") : null;
    }

    /** Splits a raw body into its parts; file contents are kept byte for byte. */
    static List<Multipart> parse(byte[] body, String boundary) {
        List<Multipart> parts = new ArrayList<>();
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, first, 0);
        while (pos >= 0) {
            int start = pos + first.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF after the delimiter line
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            parts.add(new Multipart(n.find() ? n.group(1) : "", f.find() ? f.group(1) : null,
                    Arrays.copyOfRange(body, headEnd + 4, next)));
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
