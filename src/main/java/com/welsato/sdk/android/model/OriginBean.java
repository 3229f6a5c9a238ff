/*
 * Serializable holder for where a poem sentence comes from: author, dynasty, title, and the full
 * text and translation as lists of lines. The getters return the stored lists themselves, so
 * changes made through them reach this object.
 */
package com.welsato.sdk.android.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 * @描述：诗词出处类
 */

public class OriginBean implements Serializable {
    public String author;

    /**
     * Unlike DataBean's single content string, the source text is kept as a list.
     */
    public List<String> content;

    public String dynasty;

    public String title;

    public List<String> translate;

    public String getAuthor() {
        return this.author;
    }

    public List<String> getContent() {
        return this.content;
    }

    public String getDynasty() {
        return this.dynasty;
    }

    public String getTitle() {
        return this.title;
    }

    public List<String> getTranslate() {
        return this.translate;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranslate(List<String> translate) {
        this.translate = translate;
    }
}
