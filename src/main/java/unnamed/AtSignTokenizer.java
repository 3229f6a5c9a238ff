/*
 * Splits text into tokens for a multi-token auto-complete field: a token ends at the next '@'
 * after the cursor and starts after the last separator before it. findTokenStart uses findTokenEnd
 * to reject starts at or past that end.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class AtSignTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        // Scans forward from the cursor. With no '@' ahead, the token runs to the end of the text.
        while (i < len) {
            if (text.charAt(i) == '@') {
                return i;
            } else {
                i++;
            }
        }

        return len;
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        String s = text.toString();
        String c = StringDecoder.decode(new byte[] {}, "");
        int result = s.lastIndexOf(c, cursor - 1);
        if(result < 0) {
            result = text.length();
        }
        // With no separator before the cursor, result is the text length, which is never below the
        // end, so the start falls back to 0.
        if(result >= findTokenEnd(text, cursor)) {
            result = 0;
        }
        return result;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();
        while (i > 0 && text.charAt(i - 1) == ' ') {
            i--;
        }
        if (i > 0 && text.charAt(i - 1) == '@') {
            return text;
        } else {
            if (text instanceof Spanned) {
                SpannableString sp = new SpannableString(text);
                TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class, sp, 0);
                return sp;
            } else {
                return text;
            }
        }
    }
}
