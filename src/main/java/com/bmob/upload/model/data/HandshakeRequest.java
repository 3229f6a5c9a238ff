/*
 * Turns a handshake's token, content type, credential, client IP and version into a JSON object
 * and encodes its text through ByteEncoder. The fields are fixed at construction, and toBytes
 * rebuilds the JSON on every call.
 */
package com.bmob.upload.model.data;

import cn.bmob.v3.util.codec.ByteEncoder;

import com.bmob.util.Logger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class HandshakeRequest implements ByteSerializable, Serializable {

    private String token;
    private String contentType;
    private String credential;
    private String clientIp;
    private String version;

    public HandshakeRequest(String token, String contentType, String credential, String clientIp, String version) {
        this.token = token;
        this.contentType = contentType;
        this.credential = credential;
        this.clientIp = clientIp;
        this.version = version;
    }

    /**
     * On JSONException the stack trace is printed and the encoding of an empty string is returned
     * instead of throwing.
     */
    @Override
    public final byte[] toBytes() {
        byte[] bs;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("tk", token);
            jsonObj.put("ct", contentType);
            jsonObj.put("cr", credential);
            jsonObj.put("ip", clientIp);
            jsonObj.put("ver", version);
            // token and credential are left out of the log
            Logger.log("第二次握手发送的json: ct=" + contentType + ",ip=" + clientIp + ",ver=" + version);
            bs = ByteEncoder.encode(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            bs = ByteEncoder.encode("");
        }
        return bs;
    }
}
