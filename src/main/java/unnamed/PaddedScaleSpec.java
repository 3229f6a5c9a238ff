/*
 * Animator listener whose target value is the button's elevation plus its pressed Z translation;
 * for example, 6 + 6 gives 12.
 */
package unnamed;

class PaddedScaleSpec extends ProgressAnimatorListener {
    final FloatingActionButtonImpl owner;

    PaddedScaleSpec(FloatingActionButtonImpl owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected float getTargetValue() {
        return owner.mElevation + owner.mPressedTranslationZ;
    }
}
