/*
 * Turns an edit text into a code editor with a left gutter of line numbers, a band behind the
 * cursor's line, auto-indent on newline, and regex-driven color spans. Each text change from
 * TextWatcherBinder goes to scheduleHighlight, which cancels and re-posts highlightRunnable on the
 * Handler so that a burst of typing leaves one pending pass. setTextHighlighted instead builds the
 * spans before setting the text. The shared filterEnabled flag is turned off around these
 * programmatic updates, so the auto-indent filter passes text through and no extra pass is
 * scheduled.
 */
package nico.styTool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.WindowManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BaseEditText;
import unnamed.Consumer;
import unnamed.HighlightListener;
import unnamed.HighlightTask;
import unnamed.Literals;
import unnamed.Patterns;
import unnamed.TextWatcherBinder;

public final class WebEditor extends BaseEditText {
    private boolean highlightPending = false;
    /**
     * While false, filter returns input unchanged and scheduleHighlight posts nothing; code that
     * clears it must set it back to true afterwards.
     */
    private boolean filterEnabled = true;
    private Paint lineNumberPaint;
    private Paint currentLinePaint;
    private float lineNumberX;
    private float lineNumberY;
    private int gutterWidth;
    private Pattern blueSpanPattern;
    private Pattern greenSpanPattern;
    private Pattern purpleSpanPattern;
    private Pattern orangeSpanPattern;
    private Pattern italicSpanPattern;
    private Pattern stripPattern;
    private Pattern backgroundSpanPattern;
    /**
     * Caps how many backgroundSpanPattern matches get a background span; setTextHighlighted resets
     * it to 0, which skips them.
     */
    private int backgroundHighlightCount;
    private int highlightDelay;
    private HighlightListener highlightListener;
    private Handler handler;
    /**
     * The same instance is both posted and removed, so removeCallbacks in cancelHighlight finds
     * it.
     */
    private final Runnable highlightRunnable = new HighlightTask(this);
    private final InputFilter inputFilter;
    public WebEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebEditor self = this;
        this.inputFilter = (source, start, end, dest, dstart, dend) -> {
            return self.filter(source, start, end, dest, dstart, dend);
        };
        this.init(context);
    }
    private int getCurrRow() {
        return this.getLayout().getLineForOffset(this.getSelectionStart()) + 1;
    }
    private int getRowHeight() {
        return this.getLineHeight();
    }
    private void init(Context context) {
        // 48 is Gravity.TOP, so text starts at the top where the line numbers begin, and the 85 px
        // left padding equals gutterWidth, keeping text clear of the numbers.
        this.setGravity(48);
        this.setPadding(85, 0, 0, 0);
        this.lineNumberPaint = new Paint();
        this.lineNumberPaint.setAntiAlias(false);
        this.lineNumberPaint.setTextSize(this.dpToPx(context, 14.0F));
        this.currentLinePaint = new Paint();
        this.currentLinePaint.setColor(-3351041);
        this.lineNumberPaint.setColor(-7829368);
        this.setHorizontallyScrolling(true);
        this.handler = new Handler();
        InputFilter[] filters = new InputFilter[]{this.inputFilter};
        this.setFilters(filters);
        WebEditor self7 = this;
        TextWatcherBinder.observe(this).subscribe((Consumer<CharSequence>) text -> {
            self7.scheduleHighlight(text);
        });
        context.getResources();
        WindowManager wm = (WindowManager)context.getSystemService(Literals.get(""));
        wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        this.gutterWidth = 85;
        Paint.FontMetrics fm = this.lineNumberPaint.getFontMetrics();
        // One line of the number font; this y places the lone 1 drawn for empty text until
        // drawLineNumbers replaces it while drawing lines.
        this.lineNumberY = fm.descent - fm.ascent + fm.leading;
        this.compilePatterns();
    }
    private void cancelHighlight() {
        this.handler.removeCallbacks(this.highlightRunnable);
    }
    private float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5F;
    }
    /**
     * Applies syntax highlighting spans to the editable text.
     */
    private Editable applyHighlight(Editable editable) {
        // Old spans are cleared first so each pass starts fresh; any exception returns the
        // editable with whatever spans were set before it.
        try {
            this.clearColorSpans(editable);
            if(editable.length() == 0) {
                return editable;
            } else {
                int bgCount;
                Matcher matchers;
                if(this.backgroundHighlightCount > 0) {
                    matchers = this.backgroundSpanPattern.matcher(editable);
                    // bgCount is tested before find(), so a count of 2 marks only the first two
                    // matches and does not advance the matcher after that.
                    for(bgCount = this.backgroundHighlightCount; bgCount-- > 0 && matchers.find(); ) {
                        editable.setSpan(new BackgroundColorSpan(-2274503), matchers.start(), matchers.end(), 33);
                    }
                }
                matchers = this.greenSpanPattern.matcher(editable);
                while(matchers.find()) {
                    editable.setSpan(new ForegroundColorSpan(-16777088), matchers.start(), matchers.end(), 33);
                }
                matchers = this.blueSpanPattern.matcher(editable);
                while(matchers.find()) {
                    editable.setSpan(new ForegroundColorSpan(-15108398), matchers.start(), matchers.end(), 33);
                }
                matchers = this.purpleSpanPattern.matcher(editable);
                while(matchers.find()) {
                    editable.setSpan(new ForegroundColorSpan(-13761793), matchers.start(), matchers.end(), 33);
                }
                matchers = this.orangeSpanPattern.matcher(editable);
                while(matchers.find()) {
                    editable.setSpan(new ForegroundColorSpan(-8189862), matchers.start(), matchers.end(), 33);
                }
                matchers = this.italicSpanPattern.matcher(editable);
                while(matchers.find()) {
                    editable.setSpan(new ForegroundColorSpan(-12615841), matchers.start(), matchers.end(), 33);
                    // StyleSpan(2) is italic, so these matches get both a color and an italic
                    // style over the same range.
                    editable.setSpan(new StyleSpan(2), matchers.start(), matchers.end(), 33);
                }
                return editable;
            }
        } catch (Exception var9) {
            return editable;
        }
    }
    public static HighlightListener getHighlightListener(WebEditor editor) {
        return editor.highlightListener;
    }
    /**
     * InputFilter intercepting newline insertions to auto-indent.
     */
    private CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only a single-character insertion of a newline (10) strictly inside the text is
        // indented. A newline typed at the very end, pasted text, or input while filterEnabled is
        // false passes through as typed.
        return (!this.filterEnabled || end - start != 1 || start >= source.length() || dstart >= dest.length() || source.charAt(start) != 10) ? source : this.autoIndent(source, start, end, dest, dstart, dend);
    }
    private void applyHighlightUnfiltered(Editable editable) {
        this.filterEnabled = false;
        this.applyHighlight(editable);
        this.filterEnabled = true;
    }
    public static void highlightWithoutFilter(WebEditor editor, Editable editable) {
        editor.applyHighlightUnfiltered(editable);
    }
    /**
     * Walks back from the cursor to the previous newline to find the line's last non-blank
     * character and count characters 40 and 41. It then copies that line's leading blanks, plus a
     * following pair of character 47 when the cursor is not before a newline, after the inserted
     * newline.
     */
    private CharSequence autoIndent(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int indentBracketDepth = 0;
        String indentStr = "";
        int prevChar = dstart - 1;
        boolean lookingForCommentStart = false;
        while(prevChar > -1) {
            char c = dest.charAt(prevChar);
            if(c == 10) {
                break;
            }
            if(c != 32 && c != 9) {
                // only the last non-blank character before the cursor is checked for an operator
                if(!lookingForCommentStart) {
                    if(c == 123 || c == 43 || c == 45 || c == 42 || c == 47 || c == 37 || c == 94 || c == 61) {
                        --indentBracketDepth;
                    }
                    lookingForCommentStart = true;
                }
                // Each 40 lowers and each 41 raises the depth, so unmatched 40s leave it negative;
                // e.g. text ending in 40 gives -1 and one extra indent.
                if(c == 40) {
                    --indentBracketDepth;
                } else if(c == 41) {
                    ++indentBracketDepth;
                }
            }
            --prevChar;
        }
        // prevChar stays above -1 only when a newline was found, so on the first line no leading
        // blanks are copied and only the extra indent can apply.
        if(prevChar > -1) {
            char prevCharCheck = dest.charAt(dstart);
            int firstIndentChar;
            // Copying stops at the first non-blank or at dend, so a line of two spaces followed by
            // text copies exactly those two spaces.
            for(firstIndentChar = prevChar + 1; firstIndentChar < dend; ++firstIndentChar) {
                char this_char = dest.charAt(firstIndentChar);
                if(prevCharCheck != 10 && this_char == 47 && firstIndentChar + 1 < dend && dest.charAt(firstIndentChar + 1) == this_char) {
                    firstIndentChar += 2;
                    break;
                }
                if(this_char != 32 && this_char != 9) {
                    break;
                }
            }
            indentStr = (new StringBuilder()).insert(0, indentStr).append(dest.subSequence(prevChar + 1, firstIndentChar)).toString();
        }
        if(indentBracketDepth < 0) {
            // One extra indent string however negative the depth is; e.g. -3 still adds one.
            indentStr = (new StringBuilder()).insert(0, indentStr).append(Patterns.get("")).toString();
        }
        return (new StringBuilder()).insert(0, source).append(indentStr).toString();
    }
    private void clearColorSpans(Editable editable) {
        // Removes every span of these three types over the whole text, including any not set by
        // applyHighlight.
        ForegroundColorSpan[] foregroundSpans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        int i;
        for(i = foregroundSpans.length; i-- > 0; ) {
            editable.removeSpan(foregroundSpans[i]);
        }
        BackgroundColorSpan[] bgSpans = editable.getSpans(0, editable.length(), BackgroundColorSpan.class);
        for(i = bgSpans.length; i-- > 0; ) {
            editable.removeSpan(bgSpans[i]);
        }
        StyleSpan[] styleSpans = editable.getSpans(0, editable.length(), StyleSpan.class);
        for(i = styleSpans.length; i-- > 0; ) {
            editable.removeSpan(styleSpans[i]);
        }
    }
    private void scheduleHighlight(CharSequence text) {
        // Cancelling before the flag check means programmatic changes also drop any pass already
        // pending.
        this.cancelHighlight();
        if(!this.filterEnabled) {
            return;
        }
        this.highlightPending = true;
        // Repeated changes within highlightDelay keep pushing the pass back, so it runs once after
        // typing pauses.
        this.handler.postDelayed(this.highlightRunnable, (long)this.highlightDelay);
    }
    private void drawLineNumbers(Canvas canvas) {
        // The band is hidden while a range is selected.
        if(!this.hasSelection()) {
            int width = this.getLayout().getWidth();
            int height = this.getRowHeight();
            int currRow = this.getCurrRow();
            // Rows are offset down by an eighth of a line: a height of 40 and row 3 give a band
            // from 85 to 125, running from the gutter edge to the layout width.
            int top = (currRow - 1) * height + height / 8;
            int bottom = height * currRow + height / 8;
            canvas.drawRect((float)this.gutterWidth, (float)top, (float)width, (float)bottom, this.currentLinePaint);
        }
        if(this.getText().toString().length() != 0) {
            int i = 0;
            for(int linesN = this.getLineCount(); i < linesN; ++i) {
                // Each number sits on a baseline at lineHeight*(i+1); e.g. 40 px lines put 3 at y
                // 120.
                this.lineNumberY = (float)(this.getLineHeight() * (i + 1));
                canvas.drawText(String.valueOf(i + 1), this.lineNumberX, this.lineNumberY, this.lineNumberPaint);
            }
        } else {
            canvas.drawText(String.valueOf(1), this.lineNumberX, this.lineNumberY, this.lineNumberPaint);
        }
    }
    private void compilePatterns() {
        this.backgroundSpanPattern = Pattern.compile(Literals.get(""));
        this.blueSpanPattern = Pattern.compile(Patterns.get(""));
        this.greenSpanPattern = Pattern.compile(Literals.get(""));
        this.purpleSpanPattern = Pattern.compile(Patterns.get(""));
        this.orangeSpanPattern = Pattern.compile(Literals.get(""));
        this.italicSpanPattern = Pattern.compile(Patterns.get(""));
        // 8 is Pattern.MULTILINE, so ^ and $ match at every line break.
        this.stripPattern = Pattern.compile(Literals.get(""), 8);
    }
    public String getCleanText() {
        return this.stripPattern.matcher(this.getText()).replaceAll("");
    }
    public int getTotalRows() {
        return this.getLineCount();
    }
    protected void onDraw(Canvas canvas) {
        // Gutter and band are painted before super.onDraw so the text lands on top; save/restore
        // keeps any canvas changes from reaching the text pass.
        canvas.save();
        this.drawLineNumbers(canvas);
        canvas.restore();
        super.onDraw(canvas);
    }
    public void setTextHighlighted(CharSequence text) {
        // Cancelling first stops a pending pass from re-highlighting over the new text.
        this.cancelHighlight();
        this.backgroundHighlightCount = 0;
        this.highlightPending = false;
        // setText runs the input filters and any text-change callbacks, so with the flag off
        // neither auto-indent nor a new pass is triggered.
        this.filterEnabled = false;
        this.setText(this.applyHighlight(new SpannableStringBuilder(text)));
        this.filterEnabled = true;
        if(this.highlightListener != null) {
            this.highlightListener.onHighlight(text.toString());
        }
    }
}
