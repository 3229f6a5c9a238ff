/*
 * Records one failed upload, including connection details, start and end times, message, result
 * state, retry count and duration, as a compact JSON object. toBytes returns that object's encoded
 * text. toString gives a shorter readable summary of the same fields.
 */
package com.bmob.upload.model.data;

import cn.bmob.v3.util.codec.ByteEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传失败详情记录
 */
public final class UploadErrorReport extends ReportBase {
    /**
     * Supplies ip, port, protocol type and version, network type and position to the JSON.
     */
    private ConnectionInfo connectionInfo;
    private String errorStartTime;
    private String errorEndTime;
    private int resultState;
    private int retryTimes;
    private String errorMessage;
    /**
     * Duration is stored as given; nothing here derives it from the two time strings.
     */
    private long errorDuration;

    public UploadErrorReport(ConnectionInfo connectionInfo, String errorStartTime,
                  String errorEndTime, String errorMessage, int resultState,
                  int retryTimes, long errorDuration) {
        this.connectionInfo = connectionInfo;
        this.errorStartTime = errorStartTime;
        this.errorEndTime = errorEndTime;
        this.resultState = resultState;
        this.errorMessage = errorMessage;
        this.errorStartTime = errorStartTime;
        this.errorEndTime = errorEndTime;
        this.retryTimes = retryTimes;
        this.errorDuration = errorDuration;
    }

    /**
     * Builds a fresh JSONObject on each call, connection fields first, then est, eet, er, rs, rt
     * and eds. If put throws JSONException, the object is returned with only the keys added before
     * the failure.
     */
    public final JSONObject toJsonObject() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null connectionInfo throws NullPointerException here, which the JSONException
            // handler does not catch.
            jsonObj.put("ip", this.connectionInfo.getIp());
            jsonObj.put("p", this.connectionInfo.getPort());
            jsonObj.put("pt", this.connectionInfo.getProtocolType());
            jsonObj.put("pv", this.connectionInfo.getProtocolVersion());
            jsonObj.put("nt", this.connectionInfo.getNetworkType());
            jsonObj.put("pos", this.connectionInfo.getPosition());
            jsonObj.put("est", this.errorStartTime);
            jsonObj.put("eet", this.errorEndTime);
            jsonObj.put("er", this.errorMessage);
            jsonObj.put("rs", this.resultState);
            jsonObj.put("rt", this.retryTimes);
            jsonObj.put("eds", this.errorDuration);
        } catch (JSONException e) {

        }
        return jsonObj;
    }

    public final String getErrorStartTime(){
        return errorStartTime;
    }
    
    public final String getErrorEndTime(){
        return errorEndTime;
    }
    
    public final String getErrorMessage(){
        return errorMessage;
    }
    
    public final int getResultState(){
        return resultState;
    }
    
    public final int getRetryTimes(){
        return retryTimes;
    }
    
    public final long getErrorDuration(){
        return errorDuration;
    }

    /**
     * The bytes carry exactly the fields that toJsonObject managed to add.
     */
    @Override
    public final byte[] toBytes() {
        return  ByteEncoder.encode(toJsonObject().toString());
    }

    public final ConnectionInfo getConnectionInfo(){
        return this.connectionInfo;
    }
    
    /**
     * 输出异常信息详情
     */
    @Override
    public final String toString() {
        // Includes only the message, the two times and the retry count. The count follows ",rt"
        // directly, so 3 retries appear as ",rt3".
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("er = ").append(errorMessage).append(",est = ").append(errorStartTime)
                .append(",eet = ").append(errorEndTime).append(",rt").append(retryTimes);
        return infoBuilder.toString();
    }

}
