/*
 * Serializable holder for one poem sentence record, with public fields, matching getters and
 * setters, and the source work's details nested in an OriginBean. Because the fields are public,
 * callers can bypass the accessors. The setters store the references they are given, so a list
 * passed to setMatchTags is the same list the caller holds.
 */
package com.welsato.sdk.android.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 * @描述：诗词数据类
 */

public class DataBean implements Serializable {

    public String cacheAt;

    public String content;

    public String id;

    public List<String> matchTags;

    /**
     * Stays null until set; nothing in this class builds an OriginBean.
     */
    public OriginBean origin;

    /**
     * Defaults to 0 when never set, while the reference fields default to null.
     */
    public int popularity;

    public String recommendedReason;

    public String getCacheAt() {
        return this.cacheAt;
    }

    public String getContent() {
        return this.content;
    }

    public String getId() {
        return this.id;
    }

    public List<String> getMatchTags() {
        return this.matchTags;
    }

    public OriginBean getOrigin() {
        return this.origin;
    }

    public int getPopularity() {
        return this.popularity;
    }

    public String getRecommendedReason() {
        return this.recommendedReason;
    }

    public void setCacheAt(String cacheAt) {
        this.cacheAt = cacheAt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatchTags(List<String> matchTags) {
        this.matchTags = matchTags;
    }

    public void setOrigin(OriginBean origin) {
        this.origin = origin;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setRecommendedReason(String recommendedReason) {
        this.recommendedReason = recommendedReason;
    }
}
