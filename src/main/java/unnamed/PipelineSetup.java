/*
 * TransitionSet2 with ordering set to 1 and three transitions added in this order:
 * FadeTransition(2), ChangeBoundsTransition, then FadeTransition(1).
 */
package unnamed;

public class PipelineSetup extends TransitionSet2 {
    public PipelineSetup() {
        setup();
    }

    private void setup() {
        setOrdering(1);
        addTransition(new FadeTransition(2)).addTransition(
                new ChangeBoundsTransition()).addTransition(new FadeTransition(
                1));
    }
}
