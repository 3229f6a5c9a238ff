/*
 * A text view that fills itself with a sentence fetched through the shared SentenceClient. The
 * constructor reads the jrsc_* XML attributes into viewConfig, installs or clears the click
 * listener, and starts the first request. Each request can first show the loading text; its
 * callback then writes either the formatted sentence or an error text. The last sentence that
 * reached formatSentence is kept, so setDataFormat can redraw it without a new request.
 */
package com.welsato.sdk.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.welsato.sdk.android.model.WelsatoRuntimeException;
import com.welsato.sdk.android.model.PoetySentence;

import unnamed.SentenceCallback;
import unnamed.SentenceClient;
import unnamed.ViewConfig;
import unnamed.ViewStyleable;

public class WelsatoTextView extends AppCompatTextView {
    public SentenceClient sdk = SentenceClient.getInstance();

    public ViewConfig viewConfig = new ViewConfig();

    public WelsatoTextView.DataFormat dataFormat = null;

    public PoetySentence sentence = null;

    public WelsatoTextView(Context context) {
        this(context, null);
    }

    public WelsatoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelsatoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs for every constructed view, before loadSentence issues the first request.
        sdk.init(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewStyleable.WelsatoTextView, defStyleAttr, 0);
        // Each attribute is read only when it is present, so any attribute left out of the XML
        // keeps its ViewConfig default.
        if (typedArray.hasValue(ViewStyleable.WelsatoTextView_jrsc_refresh_on_click)) {
            this.viewConfig.refreshOnClick = typedArray.getBoolean(ViewStyleable.WelsatoTextView_jrsc_refresh_on_click, this.viewConfig.isRefreshOnClick());
        }
        if (typedArray.hasValue(ViewStyleable.WelsatoTextView_jrsc_show_error)) {
            this.viewConfig.showError = typedArray.getBoolean(ViewStyleable.WelsatoTextView_jrsc_show_error, this.viewConfig.isShowError());
        }
        if (typedArray.hasValue(ViewStyleable.WelsatoTextView_jrsc_show_loading_text)) {
            this.viewConfig.showLoadingText = typedArray.getBoolean(ViewStyleable.WelsatoTextView_jrsc_show_loading_text, this.viewConfig.isShowLoadingText());
        }
        // The loading and error texts are taken as given from XML, with no fallback value.
        if (typedArray.hasValue(ViewStyleable.WelsatoTextView_jrsc_text_loading)) {
            this.viewConfig.loadingText = typedArray.getString(ViewStyleable.WelsatoTextView_jrsc_text_loading);
        }
        if (typedArray.hasValue(ViewStyleable.WelsatoTextView_jrsc_text_error)) {
            this.viewConfig.errorText = typedArray.getString(ViewStyleable.WelsatoTextView_jrsc_text_error);
        }
        // Recycled before updateClickListener and loadSentence, which read only viewConfig and not
        // the array.
        typedArray.recycle();
        updateClickListener();
        loadSentence();
    }

    /**
     * For a null sentence, returns the loading text and leaves the stored sentence alone.
     * Otherwise it remembers the sentence and lazily creates the default formatter, which shows
     * getData().getContent().
     */
    public final String formatSentence(PoetySentence poetySentence) {
        if (poetySentence == null) {
            return this.viewConfig.loadingText;
        }
        this.sentence = poetySentence;
        if (this.dataFormat == null) {
            this.dataFormat = new SentenceFormatter();
        }
        return this.dataFormat.format(poetySentence);
    }

    public final void loadSentence() {
        // With showLoadingText off, the previous text stays visible until the callback replaces
        // it.
        if (this.viewConfig.showLoadingText) {
            setText(this.viewConfig.loadingText);
        }
        this.sdk.requestSentence(new SentenceCallback() {
            public void onSuccess(PoetySentence poetySentence) {
                WelsatoTextView textView = WelsatoTextView.this;
                textView.setText(textView.formatSentence(poetySentence));
            }

            public void onError(WelsatoRuntimeException exception) {
                WelsatoTextView textView = WelsatoTextView.this;
                // When showError is true, the exception's own message is shown; when false, the
                // configured errorText is shown.
                textView.setText(textView.viewConfig.showError ? exception.getMessage() : textView.viewConfig.errorText);
            }
        });
    }

    /**
     * Passing null when refreshOnClick is off removes any earlier listener, so turning the option
     * off stops click refreshes. Changing viewConfig.refreshOnClick directly has no effect until
     * this method runs.
     */
    public final void updateClickListener() {
        View.OnClickListener onClickListener = null;
        if (this.viewConfig.refreshOnClick) {
            onClickListener = new View.OnClickListener() {
                public void onClick(View view) {
                    WelsatoTextView.this.loadSentence();
                }
            };
        }
        setOnClickListener(onClickListener);
    }

    public void setConfig(ViewConfig config) {
        this.viewConfig.copyFrom(config);
        // Reapplies the listener, since the merged config may have changed refreshOnClick.
        updateClickListener();
    }

    public void setDataFormat(WelsatoTextView.DataFormat dataFormat) {
        this.dataFormat = dataFormat;
        // Redraws at once only if a sentence has already arrived; otherwise the new format applies
        // to the next successful request. A null format makes formatSentence fall back to a fresh
        // default formatter.
        if (this.sentence != null) {
            setText(formatSentence(this.sentence));
        }
    }

    public interface DataFormat {
        String format(PoetySentence poetySentence);
    }

    private class SentenceFormatter implements WelsatoTextView.DataFormat {
        private SentenceFormatter()
        {
        }

        public String format(PoetySentence poetySentence)
        {
            return poetySentence.getData().getContent();
        }

    }
}
