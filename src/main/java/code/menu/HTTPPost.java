package code.menu;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the ads on/off server (the STATS setting) whether ads are on: one POST carrying the app's
 * identity, answered by a single word.
 */
public class HTTPPost {

    private static HTTPPost instance;

    private HTTPPost() {
    }

    public static HTTPPost instanse() {
        if (instance == null) {
            instance = new HTTPPost();
        }
        return instance;
    }

    /**
     * POSTs the identity that readConfig gathered to ConfigValue.OnOffPath and returns the text of
     * the reply. Any failure, a reply other than 200 included, throws.
     */
    public String HttpByPost() throws IOException {
        String body = "smid=" + encode(ConfigValue.SmId) + "&zid=" + encode(ConfigValue.Zid)
                + "&appid=" + encode(ConfigValue.innerID) + "&name=" + encode(ConfigValue.AppNAme)
                + "&version=" + encode(ConfigValue.AppVer) + "&vendor=" + encode(ConfigValue.VenderName);
        HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.OnOffPath);
        try {
            connection.setRequestMethod(HttpConnection.POST);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.openOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            if (code != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                reply.write(b);
            }
            in.close();
            return new String(reply.toByteArray(), "UTF-8");
        } finally {
            connection.close();
        }
    }

    /**
     * Form-encodes a value: letters, digits and -_.* stay, a space becomes +, the rest %XX.
     */
    private static String encode(String value) throws IOException {
        if (value == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        byte[] bytes = value.getBytes("UTF-8");
        for (int i = 0; i < bytes.length; i++) {
            int c = bytes[i] & 0xff;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.*".indexOf(c) != -1) {
                sb.append((char) c);
            } else if (c == ' ') {
                sb.append('+');
            } else {
                sb.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 15));
            }
        }
        return sb.toString();
    }
}
