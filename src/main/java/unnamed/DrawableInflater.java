/*
 * Declares a single method that builds a Drawable from XML, given a context, a pull parser,
 * attributes and a theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

interface DrawableInflater {
    Drawable inflate(Context context, XmlPullParser xmlpullparser, AttributeSet attributeset, Resources.Theme theme);
}
