/*
 * Read-only description of an upload's size, business code, network type, file type and channel
 * type, left at defaults or read from JSON.
 */
package com.bmob.upload.model.data;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadInfo {
    private long fileSize;
    private int bizCode;
    private int networkType;
    private int fileType;
    private int channelType;
    
    public UploadInfo(){
        
    }
    
    /**
     * Each of the keys bz, nt, fz, ft and ct is required, and a missing or non-numeric one throws
     * JSONException. fz is read as a long, so sizes above 2147483647 fit.
     */
    public UploadInfo(JSONObject jsonObj) throws JSONException {
        this.bizCode = jsonObj.getInt("bz");
        this.networkType = jsonObj.getInt("nt");
        this.fileSize = jsonObj.getLong("fz");
        this.fileType = jsonObj.getInt("ft");
        this.channelType = jsonObj.getInt("ct");
    }

    public final int getBizCode() {
        return bizCode;
    }

    public final int getNetworkType() {
        return networkType;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final int getFileType() {
        return fileType;
    }

    public final int getChannelType() {
        return channelType;
    }

}
