/*
 * Returns a copy of the text in which each regex match that IconLookup maps to a non-zero id is
 * drawn as that drawable. Other text stays plain.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageSpanBuilder {
    public static SpannableString applyImageSpans(Context context, String oldText) {
        SpannableString newText = new SpannableString(oldText);
        String regex = StringDecoder.decode(new byte[] {}, "");
        Pattern ptrn = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = ptrn.matcher(newText);
        while(matcher.find()) {
            String group = matcher.group();
            int iconId = IconLookup.findIconId(group);
            if(iconId != 0) {
                Drawable icon = context.getResources().getDrawable(iconId);
                // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic
                // size. Left unset, the bounds are empty and the icon would not show.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                newText.setSpan(new ImageSpan(icon), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return newText;
    }
}
