/*
 * Read-only holder for a result code, file name and user name, either left empty or read from JSON
 * keys "r", "fn" and "un".
 */
package com.bmob.upload.model.data;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileInfo {
    private byte result;
    private String fileName;
    private String userName;

    public FileInfo() {
        
    }
    public FileInfo(JSONObject jsonObj) throws JSONException {
        // The int is narrowed to byte, keeping only the low 8 bits, so 300 becomes 44; a missing
        // key throws JSONException.
        this.result = (byte) jsonObj.getInt("r");
        this.fileName = jsonObj.getString("fn");
        this.userName = jsonObj.getString("un");
    }

    public final byte getResult() {
        return result;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getUserName() {
        return userName;
    }

}
