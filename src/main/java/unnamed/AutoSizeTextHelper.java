/*
 * Fits a TextView's text into its measured box by picking the largest size, from a sorted list of
 * pixel sizes, at which a StaticLayout of the text stays within the available width, height and
 * max lines. The list comes from XML attributes, from a uniform min/max/step range expanded by
 * calculateUniformSizes, or from an explicit preset array, and ends in presetSizes after
 * cleanPresetSizes. autoSizeText runs the search and applies the result through setRawTextSize,
 * which reaches hidden TextView methods by reflection. The autoSizeReady flag gates each pass, and
 * a static RectF and method cache are shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

class AutoSizeTextHelper {

    /**
     * Same value as TextView.AUTO_SIZE_TEXT_TYPE_NONE, so a new helper starts with auto-sizing off
     * until a type is set or loaded.
     */
    private static final int DEFAULT_AUTO_SIZE_MODE = 0;
    private static final String TAG = "ACTVAutoSizeHelper";
    /**
     * Sentinel for min, max and step that were never configured; loadAutoSizeAttributes compares
     * against it to decide which defaults to fill in, and the getters round it to -1.
     */
    private static final float UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE = -1f;
    private static final float DEFAULT_AUTO_SIZE_MIN_TEXT_SIZE_IN_SP = 12f;
    private static final float DEFAULT_AUTO_SIZE_MAX_TEXT_SIZE_IN_SP = 112f;
    /**
     * Min and max defaults are in sp and go through display metrics, but the step default is
     * already in pixels and is used as is.
     */
    private static final float DEFAULT_AUTO_SIZE_GRANULARITY_IN_PX = 1f;
    // Width used when the text view scrolls horizontally
    private static final int VERY_WIDE = 1048576;
    /**
     * Shared by every instance; autoSizeText fills and reads it only while holding its lock, so
     * two helpers sizing at once don't overwrite each other's bounds.
     */
    private static final RectF tempRect = new RectF();
    /**
     * Reflected TextView methods keyed by name, shared across instances and threads, so lookups
     * happen once per name unless they fail.
     */
    private static ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<String, Method>();
    // Auto-size
    private final TextView textView;
    private final Context context;
    /**
     * Scratch paint reused for every measuring layout; created on first use in checkTextFitsAt.
     */
    private TextPaint textPaint;

    private int autoSizeMode = DEFAULT_AUTO_SIZE_MODE;
    /**
     * False means the next autoSizeText call only arms the flag instead of fitting; set by
     * calculateUniformSizes and cleared after a size change in setRawTextSize.
     */
    private boolean autoSizeReady = false;
    private float stepGranularity = UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
    private float minTextSize = UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
    private float maxTextSize = UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
    /**
     * Ascending, positive, duplicate-free pixel sizes; findLargestFittingSize depends on the sort
     * order for its binary search.
     */
    private int[] presetSizes = new int[0];
    /**
     * True only when the sizes came from a preset list, which tells calculateUniformSizes to keep
     * them instead of regenerating them from the range.
     */
    private boolean hasPresetSizes = false;
    /**
     * Turns auto-sizing off; hasPresetSizes is left as is, but the emptied array makes
     * calculateUniformSizes regenerate sizes if uniform mode is set again.
     */
    private void reset() {
        autoSizeMode = DEFAULT_AUTO_SIZE_MODE;
        minTextSize = UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
        maxTextSize = UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
        stepGranularity = UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
        presetSizes = new int[0];
        autoSizeReady = false;
    }

    /**
     * Because cleanPresetSizes has sorted the array, its first and last entries become the min and
     * max; the step is unset since presets have no step. An empty array changes nothing and
     * returns false so callers can reject it.
     */
    private boolean validatePresetSizes() {
        final int sizesLength = presetSizes.length;
        hasPresetSizes = sizesLength > 0;

        if (hasPresetSizes) {
            autoSizeMode = TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM;
            minTextSize = presetSizes[0];
            maxTextSize = presetSizes[sizesLength - 1];
            stepGranularity = UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
        }

        return hasPresetSizes;
    }

    AutoSizeTextHelper(TextView textView) {
        this.textView = textView;
        this.context = this.textView.getContext();
    }

    int getAutoSizeStepGranularity() {
        return Math.round(stepGranularity);
    }

    int getAutoSizeTextType() {
        return autoSizeMode;
    }

    void autoSizeText() {
        if (!isAutoSizeEnabled()) {
            return;
        }

        if (autoSizeReady) {
            // A view that hasn't been measured has no box to fit into; the flag stays set so a
            // later pass can try again.
            if (textView.getMeasuredHeight() <= 0 || textView.getMeasuredWidth() <= 0) {
                return;
            }

            // Read by reflection with false as the default; a horizontally scrolling view gets the
            // huge fixed width, so only height limits the size.
            final boolean horizontallyScrolling = invokeTextViewGetter(textView, "getHorizontallyScrolling",
                    false);
            final int availableWidth = horizontallyScrolling
                    ? VERY_WIDE
                    : textView.getMeasuredWidth() - textView.getTotalPaddingLeft()
                    - textView.getTotalPaddingRight();
            // Height comes from the laid-out height minus the compound padding, while width uses
            // the measured width minus the total padding.
            final int availableHeight = textView.getHeight() - textView.getCompoundPaddingBottom()
                    - textView.getCompoundPaddingTop();

            // Padding can exceed the view's size, which leaves nothing to fit into.
            if (availableWidth <= 0 || availableHeight <= 0) {
                return;
            }

            synchronized (tempRect) {
                tempRect.setEmpty();
                tempRect.right = availableWidth;
                tempRect.bottom = availableHeight;
                // Only right and bottom carry the limits; setEmpty left the left and top edges at
                // zero.
                final float optimalTextSize = (float) findLargestFittingSize(tempRect);
                // getTextSize returns pixels, so it compares directly with the pixel preset; an
                // unchanged size skips the relayout.
                if (optimalTextSize != textView.getTextSize()) {
                    setTextSizeInUnit(TypedValue.COMPLEX_UNIT_PX, optimalTextSize);
                }
            }
        }
        // Reached after a finished pass and on a not-ready call, so a call made while not ready
        // only arms the next one.
        autoSizeReady = true;
    }

    /**
     * UNIFORM applies the defaults 12sp to 112sp in 1px steps and drops any preset list, then
     * regenerates the sizes and fits at once; for example with a scaled density of 2 the range is
     * 24 to 224 px, giving 201 sizes. Any other type throws.
     */
    void setAutoSizeTextType(int autoSizeTextType) {
        if (!isAutoSizeSupported()) {
            return;
        }
        switch (autoSizeTextType) {
            case TextView.AUTO_SIZE_TEXT_TYPE_NONE:
                reset();
                break;
            case TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM:
                final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                validateAndSetAutoSizeConfig(
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                DEFAULT_AUTO_SIZE_MIN_TEXT_SIZE_IN_SP,
                                displayMetrics),
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                DEFAULT_AUTO_SIZE_MAX_TEXT_SIZE_IN_SP,
                                displayMetrics),
                        DEFAULT_AUTO_SIZE_GRANULARITY_IN_PX);
                if (calculateUniformSizes()) {
                    autoSizeText();
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown auto-size text type: " + autoSizeTextType);
        }
    }

    /**
     * Converts to pixels with the view's resources, or the system's when there is no context.
     */
    void setTextSizeInUnit(int unit, float size) {
        setRawTextSize(
                TypedValue.applyDimension(
                        unit,
                        size,
                        (context == null ? Resources.getSystem() : context.getResources())
                                .getDisplayMetrics()));
    }

    /**
     * Does nothing when the paint already has this size. The paint is changed first, and only a
     * view that already has a layout has it discarded and redone.
     */
    private void setRawTextSize(float size) {
        if (size != textView.getPaint().getTextSize()) {
            textView.getPaint().setTextSize(size);
            // isInLayout exists from API 18; earlier releases are treated as not being inside a
            // layout pass.
            final boolean isLayoutRequested = (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
                    ? false
                    : textView.isInLayout();
            if (textView.getLayout() != null) {
                // Do not auto-size right after setting the text size.
                autoSizeReady = false;
                try {
                    // A missing or failing nullLayouts is only logged; the new paint size still
                    // stands and the relayout below still happens.
                    final Method nullLayouts = getTextViewMethod("nullLayouts");
                    if (nullLayouts != null) {
                        nullLayouts.invoke(textView);
                    }
                } catch (Exception ex) {
                    Log.w(TAG, "", ex);
                }
                // Outside a layout pass a normal requestLayout schedules a new one; inside a pass
                // forceLayout only marks this view so the next pass measures it again.
                if (!isLayoutRequested) {
                    textView.requestLayout();
                } else {
                    textView.forceLayout();
                }
                textView.invalidate();
            }
        }
    }

    /**
     * Each int is converted from the given unit to pixels before checking; for example min 10, max
     * 20, step 2 in pixels gives the sizes 10, 12, 14, 16, 18 and 20, and the text is fitted at
     * once.
     */
    void setUniformAutoSizeConfig(
            int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) {
        if (!isAutoSizeSupported()) {
            return;
        }

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        validateAndSetAutoSizeConfig(TypedValue.applyDimension(
                unit,
                autoSizeMinTextSize,
                displayMetrics),
                TypedValue.applyDimension(
                        unit,
                        autoSizeMaxTextSize,
                        displayMetrics),
                TypedValue.applyDimension(
                        unit,
                        autoSizeStepGranularity,
                        displayMetrics));

        if (calculateUniformSizes()) {
            autoSizeText();
        }
    }

    /**
     * Throws IllegalArgumentException and changes no state unless min > 0, max > min and step > 0.
     * On success it switches to uniform mode and clears hasPresetSizes so the next
     * calculateUniformSizes builds sizes from this range.
     */
    private void validateAndSetAutoSizeConfig(float autoSizeMinTextSizeInPx,
                                              float autoSizeMaxTextSizeInPx,
                                              float autoSizeStepGranularityInPx) {
        if (autoSizeMinTextSizeInPx <= 0) {
            throw new IllegalArgumentException("Minimum auto-size text size ("
                    + autoSizeMinTextSizeInPx + "px) is less or equal to (0px)");
        }
        if (autoSizeMaxTextSizeInPx <= autoSizeMinTextSizeInPx) {
            throw new IllegalArgumentException("Maximum auto-size text size ("
                    + autoSizeMaxTextSizeInPx
                    + "px) is less or equal to minimum auto-size "
                    + "text size (" + autoSizeMinTextSizeInPx + "");
        }
        if (autoSizeStepGranularityInPx <= 0) {
            throw new IllegalArgumentException("The auto-size step granularity ("
                    + autoSizeStepGranularityInPx + "px) is less or equal to (0px)");
        }
        autoSizeMode = TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM;
        minTextSize = autoSizeMinTextSizeInPx;
        maxTextSize = autoSizeMaxTextSizeInPx;
        stepGranularity = autoSizeStepGranularityInPx;
        hasPresetSizes = false;
    }

    /**
     * Pixel sizes are copied and other units are converted and rounded, then sorted and cleaned.
     * Throws when no entry is positive; an empty array only clears hasPresetSizes, so any uniform
     * range is regenerated instead.
     */
    void setPresetAutoSizeSizes(int[] autoSizeTextSizes, int unit) {
        if (!isAutoSizeSupported()) {
            return;
        }

        final int sizesLength = autoSizeTextSizes.length;
        if (sizesLength > 0) {
            int[] presetSizesInPx = new int[sizesLength];
            if (unit == TypedValue.COMPLEX_UNIT_PX) {
                // A copy keeps the caller's array from being sorted in place by cleanPresetSizes.
                presetSizesInPx = Arrays.copyOf(autoSizeTextSizes, sizesLength);
            } else {
                final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                for (int i = 0; i < sizesLength; i++) {
                    presetSizesInPx[i] = Math.round(
                            TypedValue.applyDimension(
                                    unit,
                                    autoSizeTextSizes[i],
                                    displayMetrics));
                }
            }
            presetSizes = cleanPresetSizes(presetSizesInPx);
            if (!validatePresetSizes()) {
                throw new IllegalArgumentException("None of the preset sizes is valid: "
                        + Arrays.toString(autoSizeTextSizes));
            }
        } else {
            hasPresetSizes = false;
        }

        if (calculateUniformSizes()) {
            autoSizeText();
        }
    }


    boolean isAutoSizeEnabled() {
        return isAutoSizeSupported() && autoSizeMode != TextView.AUTO_SIZE_TEXT_TYPE_NONE;
    }

    // Binary search over the sorted preset sizes for the largest one that fits
    private int findLargestFittingSize(RectF availableSpace) {
        // Index 0 is the starting answer and is never laid out; each test runs checkTextFitsAt,
        // which builds a full layout.
        final int sizesCount = presetSizes.length;
        // Reached when autoSizeText runs with no sizes in the list.
        if (sizesCount == 0) {
            throw new IllegalStateException("No available text sizes to choose from.");
        }

        int bestSizeIndex = 0;
        int lowIndex = bestSizeIndex + 1;
        int highIndex = sizesCount - 1;
        int sizeToTryIndex;
        while (lowIndex <= highIndex) {
            sizeToTryIndex = (lowIndex + highIndex) / 2;
            if (checkTextFitsAt(presetSizes[sizeToTryIndex], availableSpace)) {
                bestSizeIndex = lowIndex;
                lowIndex = sizeToTryIndex + 1;
            } else {
                // An overflow drops this index and everything above it, and the answer falls back
                // to the index just below.
                bestSizeIndex = sizeToTryIndex - 1;
                highIndex = bestSizeIndex;
            }
        }

        // When every tested size overflows, the search ends at index 0, so the smallest size is
        // used even if it overflows too.
        return presetSizes[bestSizeIndex];
    }

    /**
     * Layout for releases before API 23. The spacing and padding getters are called directly from
     * API 16 and by reflection before that, falling back to 1, 0 and true.
     */
    private StaticLayout createStaticLayout(final CharSequence source,
                                            final Layout.Alignment alignment,
                                            final int textWidth) {
        float lineSpacingMultiplier = 1;
        float lineSpacingAdd = 0;
        boolean includePad = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            lineSpacingMultiplier = textView.getLineSpacingMultiplier();
            lineSpacingAdd = textView.getLineSpacingExtra();
            includePad = textView.getIncludeFontPadding();
        } else {
            lineSpacingMultiplier = invokeTextViewGetter(textView, "getLineSpacingMultiplier",
                    lineSpacingMultiplier);
            lineSpacingAdd = invokeTextViewGetter(textView, "getLineSpacingExtra", lineSpacingAdd);
            includePad = invokeTextViewGetter(textView, "getIncludeFontPadding", true);
        }

        // This constructor takes no line limit, so checkTextFitsAt counts the lines itself.
        return new StaticLayout(
                source, textPaint, textWidth,
                alignment,
                lineSpacingMultiplier,
                lineSpacingAdd,
                includePad);
    }

    /**
     * Layout for API 23 and up, copying the view's break strategy, hyphenation, spacing and
     * padding so the measured text wraps as the view would draw it. -1 for maxLines means no
     * limit, and the text direction is read by reflection with first-strong LTR as the fallback.
     */
    private StaticLayout createBuilderLayout(final CharSequence source,
                                             final Layout.Alignment alignment,
                                             final int textWidth, int maxLines) {
        final TextDirectionHeuristic textDirectionHeuristic = invokeTextViewGetter(
                textView,
                "getTextDirectionHeuristic",
                TextDirectionHeuristics.FIRSTSTRONG_LTR);
        return StaticLayout.Builder
                .obtain(source, 0, source.length(), textPaint, textWidth)
                .setAlignment(alignment)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(maxLines == -1 ? Integer.MAX_VALUE : maxLines)
                .setTextDirection(textDirectionHeuristic)
                .build();
    }

    /**
     * Any failure, including the NullPointerException from a method that could not be found, is
     * logged and yields defValue. The cast to T is unchecked, so a wrongly typed result fails at
     * the caller's assignment, outside this try.
     */
    private <T> T invokeTextViewGetter(Object sourceObject, String methodName, T defValue) {
        try {
            final Method method = getTextViewMethod(methodName);
            return (T) method.invoke(sourceObject);
        } catch (Exception ex) {
            Log.w(TAG, "Failed to invoke TextView#" + methodName + "() method", ex);
        }
        return defValue;
    }

    /**
     * getDeclaredMethod finds private no-argument methods declared on TextView itself, not on its
     * superclasses. Failures return null and are not cached, so a missing name is looked up again
     * on each call.
     */
    private Method getTextViewMethod(String methodName) {
        try {
            Method method = methodCache.get(methodName);
            if (method == null) {
                method = TextView.class.getDeclaredMethod(methodName);
                if (method != null) {
                    method.setAccessible(true);
                    methodCache.put(methodName, method);
                }
            }
            return method;
        } catch (Exception ex) {
            Log.w(TAG, "Failed to retrieve TextView#" + methodName + "() method", ex);
        }
        return null;
    }

    /**
     * Sorts the given array in place, then keeps each positive value once; for example 20, 0, 10,
     * 20 becomes 10, 20. The array itself is returned when nothing was dropped.
     */
    private int[] cleanPresetSizes(int[] presetValues) {
        final int presetValuesLength = presetValues.length;
        if (presetValuesLength == 0) {
            return presetValues;
        }
        Arrays.sort(presetValues);
        final List<Integer> uniqueValidSizes = new ArrayList<>();
        for (int i = 0; i < presetValuesLength; i++) {
            final int currentPresetValue = presetValues[i];
            if (currentPresetValue <= 0
                    || Collections.binarySearch(uniqueValidSizes, currentPresetValue) >= 0) {
                continue;
            }
            uniqueValidSizes.add(currentPresetValue);
        }
        if (presetValuesLength == uniqueValidSizes.size()) {
            return presetValues;
        } else {
            final int uniqueValidSizesLength = uniqueValidSizes.size();
            final int[] cleanedPresetValues = new int[uniqueValidSizesLength];
            for (int i = 0; i < uniqueValidSizesLength; i++) {
                cleanedPresetValues[i] = uniqueValidSizes.get(i);
            }
            return cleanedPresetValues;
        }
    }

    /**
     * Returns whether sizes are ready, and callers use that to decide on an immediate fit. A
     * non-uniform mode clears the flag so autoSizeText stays idle.
     */
    private boolean calculateUniformSizes() {
        boolean ready = isAutoSizeSupported() && autoSizeMode == TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM;
        if (ready) {
            if (!hasPresetSizes || presetSizes.length == 0) {
                // Counts the steps on rounded values; for example min 10.4, max 14, step 1.5
                // counts 3, then fills from the unrounded min to get 10, 12 and 13.
                int autoSizeValuesLength = 1;
                float currentSize = Math.round(minTextSize);
                while (Math.round(currentSize + stepGranularity) <= Math.round(maxTextSize)) {
                    autoSizeValuesLength++;
                    currentSize += stepGranularity;
                }
                int[] autoSizeTextSizesInPx = new int[autoSizeValuesLength];
                float sizeToAdd = minTextSize;
                for (int i = 0; i < autoSizeValuesLength; i++) {
                    autoSizeTextSizesInPx[i] = Math.round(sizeToAdd);
                    sizeToAdd += stepGranularity;
                }
                presetSizes = cleanPresetSizes(autoSizeTextSizesInPx);
            }
            autoSizeReady = true;
        } else {
            autoSizeReady = false;
        }
        return autoSizeReady;
    }

    /**
     * Measures the text as shown, after any transformation, with a copy of the view's paint at the
     * candidate size. It fails when the layout needs more lines than allowed or its last line
     * stops before the end of the text, and otherwise passes when the height is within the box.
     */
    private boolean checkTextFitsAt(final int suggestedSizeInPx, final RectF availableSpace) {
        CharSequence text = textView.getText();
        final TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (transformationMethod != null) {
            final CharSequence transformedText = transformationMethod.getTransformation(text, textView);
            if (transformedText != null) {
                text = transformedText;
            }
        }

        // getMaxLines exists from API 16; -1 turns the line checks below off.
        final int maxLines = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                ? -1
                : textView.getMaxLines();

        if (textPaint == null) {
            textPaint = new TextPaint();
        } else {
            // One paint is reused for every candidate instead of allocating one per test.
            textPaint.reset();
        }
        textPaint.set(textView.getPaint());
        textPaint.setTextSize(suggestedSizeInPx);

        final Layout.Alignment alignment = invokeTextViewGetter(
                textView,
                "getLayoutAlignment",
                Layout.Alignment.ALIGN_NORMAL);
        final StaticLayout layout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = createBuilderLayout(text, alignment, Math.round(availableSpace.right), maxLines);
        } else {
            layout = createStaticLayout(text, alignment, Math.round(availableSpace.right));
        }
        if (maxLines != -1
                && (layout.getLineCount() > maxLines
                || layout.getLineEnd(layout.getLineCount() - 1) != text.length())) {
            return false;
        }
        return !(layout.getHeight() > availableSpace.bottom);
    }

    /**
     * Every public setter returns early for AppCompatEditText, and loadAutoSizeAttributes forces
     * its mode to NONE.
     */
    private boolean isAutoSizeSupported() {
        return !(textView instanceof AppCompatEditText);
    }

    /**
     * Reads the auto-size attributes; a preset array resource wins over min, max and step. Unlike
     * the setters, it computes the sizes but doesn't fit the text.
     */
    void loadAutoSizeAttributes(AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(attrs, SeekBarAttrs.AppCompatTextView,
                defStyleAttr, 0);

        if (a.hasValue(SeekBarAttrs.AppCompatTextView_autoSizeTextType)) {
            autoSizeMode = a.getInt(SeekBarAttrs.AppCompatTextView_autoSizeTextType,
                    DEFAULT_AUTO_SIZE_MODE);
        }
        final float autoSizeStepGranularity = a.hasValue(SeekBarAttrs.AppCompatTextView_autoSizeStepGranularity)
                ? a.getDimension(SeekBarAttrs.AppCompatTextView_autoSizeStepGranularity,
                UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE)
                : UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
        final float autoSizeMinTextSize = a.hasValue(SeekBarAttrs.AppCompatTextView_autoSizeMinTextSize)
                ? a.getDimension(SeekBarAttrs.AppCompatTextView_autoSizeMinTextSize,
                UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE)
                : UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
        final float autoSizeMaxTextSize = a.hasValue(SeekBarAttrs.AppCompatTextView_autoSizeMaxTextSize)
                ? a.getDimension(SeekBarAttrs.AppCompatTextView_autoSizeMaxTextSize,
                UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE)
                : UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE;
        // A non-empty preset list switches the mode to uniform through validatePresetSizes, even
        // when no type attribute was given.
        if (a.hasValue(SeekBarAttrs.AppCompatTextView_autoSizePresetSizes)) {
            final int autoSizeStepSizeArrayResId = a.getResourceId(
                    SeekBarAttrs.AppCompatTextView_autoSizePresetSizes, 0);
            // Resource id 0 means no array was given.
            if (autoSizeStepSizeArrayResId > 0) {
                final TypedArray autoSizePreDefTextSizes = a.getResources()
                        .obtainTypedArray(autoSizeStepSizeArrayResId);
                setPresetSizesFromArray(autoSizePreDefTextSizes);
                autoSizePreDefTextSizes.recycle();
            }
        }
        // TypedArrays must be recycled once read; the preset array was recycled above for the same
        // reason.
        a.recycle();

        if (isAutoSizeSupported()) {
            if (autoSizeMode == TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                // Preset sizes have already set the mode, min and max, so only a range needs
                // checking here.
                if (!hasPresetSizes) {
                    final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    // A missing min becomes 12sp in pixels; with a scaled density of 3 that is 36
                    // px.
                    final float autoSizeMinTextSizeInPx = (autoSizeMinTextSize
                            == UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE)
                            ? TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            DEFAULT_AUTO_SIZE_MIN_TEXT_SIZE_IN_SP,
                            displayMetrics)
                            : autoSizeMinTextSize;
                    final float autoSizeMaxTextSizeInPx = (autoSizeMaxTextSize
                            == UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE)
                            ? TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            DEFAULT_AUTO_SIZE_MAX_TEXT_SIZE_IN_SP,
                            displayMetrics)
                            : autoSizeMaxTextSize;
                    final float autoSizeStepGranularityInPx = (autoSizeStepGranularity
                            == UNSET_AUTO_SIZE_UNIFORM_CONFIGURATION_VALUE)
                            ? DEFAULT_AUTO_SIZE_GRANULARITY_IN_PX
                            : autoSizeStepGranularity;
                    validateAndSetAutoSizeConfig(
                            autoSizeMinTextSizeInPx,
                            autoSizeMaxTextSizeInPx,
                            autoSizeStepGranularityInPx);
                }
                calculateUniformSizes();
            }
        } else {
            autoSizeMode = TextView.AUTO_SIZE_TEXT_TYPE_NONE;
        }

    }

    /**
     * Entries that are not dimensions read as -1 and are then dropped as non-positive. Unlike
     * setPresetAutoSizeSizes, a list with no valid entry doesn't throw, and an empty array leaves
     * all state unchanged.
     */
    private void setPresetSizesFromArray(TypedArray sizes) {
        final int sizesLength = sizes.length();
        final int[] presetSizesInPx = new int[sizesLength];
        if (sizesLength > 0) {
            for (int i = 0; i < sizesLength; i++) {
                presetSizesInPx[i] = sizes.getDimensionPixelSize(i, -1);
            }
            presetSizes = cleanPresetSizes(presetSizesInPx);
            validatePresetSizes();
        }
    }
    /**
     * Returns the internal array itself, so changes made by a caller also change the sizes that
     * the search reads.
     */
    int[] getAutoSizeTextSizes() {
        return presetSizes;
    }
    /**
     * Returns -1 while min or max is unset.
     */
    int getAutoSizeMinTextSize() {
        return Math.round(minTextSize);
    }
    int getAutoSizeMaxTextSize() {
        return Math.round(maxTextSize);
    }
}
