/*
 * Mutable holder of three options (case, v-character form and tone form) that starts from fixed
 * defaults and can be returned to them.
 */
package unnamed;

public final class PinyinSettings {
    private TextTransform caseType;
    private VCharFormat vCharFormat;
    private ToneFormat toneFormat;

    public PinyinSettings() {
        resetDefaults();
    }

    public TextTransform getCaseType() {
        return this.caseType;
    }

    public VCharFormat getVCharFormat() {
        return this.vCharFormat;
    }

    public ToneFormat getToneFormat() {
        return this.toneFormat;
    }

    /**
     * The defaults are U_AND_COLON, LOWERCASE and WITH_TONE_NUMBER. The constructor calls this, so
     * the fields are set until a setter, which does no null check, replaces them.
     */
    public void resetDefaults() {
        this.vCharFormat = VCharFormat.U_AND_COLON;
        this.caseType = TextTransform.LOWERCASE;
        this.toneFormat = ToneFormat.WITH_TONE_NUMBER;
    }

    public void setCaseType(TextTransform caseType) {
        this.caseType = caseType;
    }

    public void setVCharFormat(VCharFormat vCharFormat) {
        this.vCharFormat = vCharFormat;
    }

    public void setToneFormat(ToneFormat toneFormat) {
        this.toneFormat = toneFormat;
    }
}
