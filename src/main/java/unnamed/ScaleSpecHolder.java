/*
 * Animator listener whose target value is the button's resting elevation alone, without the
 * pressed translation.
 */
package unnamed;

class ScaleSpecHolder extends ProgressAnimatorListener {
    final FloatingActionButtonImpl host;

    ScaleSpecHolder(FloatingActionButtonImpl host) {
        super(host);
        this.host = host;
    }

    @Override
    protected float getTargetValue() {
        return host.mElevation;
    }
}
