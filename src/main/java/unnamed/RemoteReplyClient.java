/*
 * Fetches a chat reply from a remote HTTP service and wraps it in a ChatMessage marked RECEIVED.
 * The query is URL-encoded onto a base string, fetched with a blocking GET, and the body is parsed
 * as JSON for a code and a message. Network and parse errors are caught and printed, so fetchReply
 * returns a message even on failure, with fallback text when the body is not valid JSON.
 * ReplyFetchThread calls it from a background thread.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteReplyClient
{

    private static final String UNUSED_VALUE = ByteStringDecoder.decode(new byte[]{}, "");

    private static String encodeQuery(String query)  {

        // Stays null if the encoding name is rejected; new URL then throws, and httpGet returns an
        // empty string.
        String param = null;
        try {
            param = ByteStringDecoder.decode(new byte[]{}, "") + URLEncoder.encode(query,
                    ByteStringDecoder.decode(new byte[]{}, ""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return param;
    }
    /**
     * GET HTTP请求
     * @param param 查询文本
     * @return 响应内容
     */
    private static  String httpGet(String param) {

        // 编码带参数的完整HTTP请求URL
        String s = encodeQuery(param);

        String response = "";
        HttpURLConnection conn = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            URL url = new URL(s);
            conn = (HttpURLConnection) url.openConnection();
            // Five-second limits on connecting and on each read, so a stalled server ends in an
            // IOException instead of blocking the thread for good.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setRequestMethod(ByteStringDecoder.decode(new byte[]{}, ""));

            is = conn.getInputStream();
            byte[] buf = new byte[128];
            baos = new ByteArrayOutputStream();

            int length = 0;
            // Reads in 128-byte chunks until end of stream.
            while ((length = is.read(buf)) != -1) {
                baos.write(buf, 0, length);
            }
            baos.flush();
            // The bytes are decoded with the platform default charset.
            response = new String(baos.toByteArray());
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return response;

    }

    public static ChatMessage fetchReply(String param) {
        ChatMessage chatMessage = new ChatMessage();
        String info = httpGet(param);
        ReplyInfo replyInfo = new ReplyInfo();
        try {
            // An empty or non-JSON body throws here, and so does a missing key, so both cases take
            // the fallback text.
            JSONObject obj = new JSONObject(info);
            int code = obj.getInt(ByteStringDecoder.decode(new byte[]{}, ""));
            String message = obj.getString(ByteStringDecoder.decode(new byte[]{}, ""));
            replyInfo.setCode(code);
            replyInfo.setMessage(message);
            chatMessage.setText(message);
        } catch (JSONException e) {
            chatMessage.setText(ByteStringDecoder.decode(new byte[]{}, ""));
            e.printStackTrace();
        }

        // The date and sender are set on success and on failure alike.
        chatMessage.setDate(new Date(System.currentTimeMillis()));
        chatMessage.setSender(MessageType.RECEIVED);
        return chatMessage;
    }

}
