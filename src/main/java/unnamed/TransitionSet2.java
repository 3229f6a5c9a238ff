/*
 * Composite transition that holds child ActionHandlers and passes most settings and lifecycle
 * calls on to them: duration, view targets, value capture, propagation and animator creation with
 * start-delay offsets. addTransition links each child back through its parent field. When the set
 * starts, every child gets one shared AnimatorCounterListener. With playInSequence true all
 * children start together; otherwise RequestCallback listeners start each child after the one
 * before it. Cloning builds a new child list from cloned children.
 */
package unnamed;

import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet2 extends ActionHandler {
    boolean isStarted = false;
    /**
     * Set to the child count each time listeners are attached at start.
     */
    int selectedIndex;
    private ArrayList<ActionHandler> transitions = new ArrayList();

    /**
     * True (ordering 0, the default) makes start launch every child at once and createAnimators
     * add the set's delay to every child; false (ordering 1) chains the children and offsets only
     * the first.
     */
    private boolean playInSequence = true;

    /**
     * A single AnimatorCounterListener instance is shared by all children.
     */
    private void attachChildListeners() {
        AnimatorCounterListener animatorListenerAdapter = new AnimatorCounterListener(this);
        for (ActionHandler transition : transitions) {
            transition.addListener(animatorListenerAdapter);
        }
        selectedIndex = transitions.size();
    }

    /**
     * The setStartDelay, addTarget and addTargetType overrides route to these typed versions,
     * which call the superclass, so the calls do not loop.
     */
    public TransitionSet2 withStartDelay(long j) {
        return (TransitionSet2) super.setStartDelay(j);
    }

    /**
     * The view is added to every child first, then to the set itself.
     */
    public TransitionSet2 withTarget(View view) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).addTarget(view);
        }
        return (TransitionSet2) super.addTarget(view);
    }

    /**
     * Only the set gets the target type; unlike withTarget, children are not updated.
     */
    public TransitionSet2 withTargetType(TaskCallback typeVal) {
        return (TransitionSet2) super.addTargetType(typeVal);
    }

    @Override
    public ActionHandler setStartDelay(long j) {
        return withStartDelay(j);
    }

    @Override
    public ActionHandler addTarget(View view) {
        return withTarget(view);
    }

    @Override
    public ActionHandler addTargetType(TaskCallback cls) {
        return withTargetType(cls);
    }

    @Override
    public void captureStartValues(View target) {
        super.captureStartValues(target);
        int count = transitions.size();
        for (int i = 0; i < count; i++) {
            transitions.get(i).captureStartValues(target);
        }
    }

    /**
     * Runs only if the set accepts the view; each child that also accepts it captures into the
     * same values and is recorded, e.g. 3 children of which 2 accept add 2 entries.
     */
    @Override
    public void captureStartChildren(TransitionValues values) {
        if (this.isValidTarget(values.view)) {
            for (ActionHandler child : transitions) {
                if (child.isValidTarget(values.view)) {
                    child.captureStartChildren(values);
                    values.targetedTransitions.add(child);
                }
            }
        }
    }

    /**
     * Delegates to cloneTransition, so clone copies the children as well.
     */
    @Override
    public Object clone() {
        return cloneTransition();
    }

    public int getTransitionCount() { return transitions.size(); }

    /**
     * Each child goes on its own line with two more spaces of indent per level: children of prefix
     * "" get "  ", grandchildren "    ".
     */
    @Override
    String describe(String prefix) {
        String output = super.describe(prefix);
        for (int i = 0; i < transitions.size(); i++) {
            output += "\n" + transitions.get(i).describe(prefix + "  ");
        }
        return output;
    }

    /**
     * Any value other than 0 or 1 throws and leaves the current mode unchanged.
     */
    public TransitionSet2 setOrdering(int ordering) {
        boolean mode;
        switch (ordering) {
            case 0:
                mode = true;
                break;
            case 1:
                mode = false;
                break;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet ordering: " + ordering);
        }
        playInSequence = mode;
        return this;
    }

    /**
     * super runs first so this.duration holds the new value; it is pushed to children only when
     * non-negative, so a value such as -1 leaves their durations untouched.
     */
    @Override
    public TransitionSet2 setDuration(long duration) {
        super.setDuration(duration);
        if (this.duration >= 0) {
            int count = transitions.size();
            for (int i = 0; i < count; i++) {
                transitions.get(i).setDuration(duration);
            }
        }
        return this;
    }

    public TransitionSet2 removeTarget(View view) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).removeTargetView(view);
        }
        return (TransitionSet2) super.removeTargetView(view);
    }

    @Override
    public TransitionSet2 removeTargetType(TaskCallback typeVal) {
        return (TransitionSet2) super.removeTargetType(typeVal);
    }

    /**
     * A non-negative set duration overrides the child's own, e.g. a set at 300 ms gives the added
     * child 300 ms.
     */
    public TransitionSet2 addTransition(ActionHandler transition) {
        transitions.add(transition);
        transition.parent = this;
        if (duration >= 0) {
            transition.setDuration(this.duration);
        }
        return this;
    }

    // Deep copy: every child transition is cloned into the new set
    @Override
    public ActionHandler cloneTransition() {
        TransitionSet2 copy = (TransitionSet2) super.cloneTransition();
        // The list is replaced before refilling so the copy never shares the original's list;
        // addTransition points each cloned child's parent at the copy and applies the copy's
        // duration.
        copy.transitions = new ArrayList<>();
        int count = transitions.size();
        for (int i = 0; i < count; i++) {
            copy.addTransition(transitions.get(i).cloneTransition());
        }
        return copy;
    }

    /**
     * An out-of-range index returns null instead of throwing, e.g. index 3 in a set of three
     * children.
     */
    public ActionHandler getTransitionAt(int index) {
        if (index < 0 || index >= transitions.size()) {
            return null;
        }
        return transitions.get(index);
    }

    /**
     * Routes to removeTarget, which calls super.removeTargetView, so there is no loop.
     */
    @Override
    public ActionHandler removeTargetView(View target) {
        return removeTarget(target);
    }

    @Override
    protected void start() {
        // A set with no children still reports a start and an end, so listeners see a finished
        // run.
        if (transitions.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        // Listeners are attached before any child starts, so each child carries the shared
        // listener when it runs.
        attachChildListeners();
        if (!playInSequence) {
            // Chain the children so each one starts after the previous ends
            for (int i = 1; i < transitions.size(); i++) {
                ActionHandler previous = transitions.get(i-1);
                ActionHandler current = transitions.get(i);
                previous.addListener(new RequestCallback(this,current));
            }
            // Only the first child is started here; e.g. with three children, the first one's
            // listener starts the second and the second one's starts the third.
            ActionHandler firstTransition = transitions.get(0);
            if (firstTransition != null) {
                firstTransition.start();
            }
        } else {
            for (ActionHandler child : transitions) {
                child.start();
            }
        }
    }

    @Override
    public void captureEndValues(View target) {
        super.captureEndValues(target);
        int count = transitions.size();
        for (int i = 0; i < count; i++) {
            transitions.get(i).captureEndValues(target);
        }
    }

    /**
     * The set's delay is added to each child's when all children start together, or only to the
     * first when they are chained, because later children start only after their predecessor. For
     * example, a set delay of 100 ms with a child delay of 50 ms gives 150 ms, and with a child
     * delay of 0 gives 100 ms.
     */
    @Override
    protected void createAnimators(ViewGroup sceneRoot, ViewStateHolder startValues, ViewStateHolder endValues, ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
        long startDelay = this.getStartDelay();
        int numTransitions = this.transitions.size();

        for(int i = 0; i < numTransitions; ++i) {
            ActionHandler child = (ActionHandler)this.transitions.get(i);
            if (startDelay > 0L && (this.playInSequence || i == 0)) {
                long delay = child.getStartDelay();
                if (delay > 0L) {
                    child.setStartDelay(startDelay + delay);
                } else {
                    child.setStartDelay(startDelay);
                }
            }

            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }

    }

    @Override
    void capturePrimaryValues(TransitionValues target) {
        super.capturePrimaryValues(target);
        int count = transitions.size();
        for (int i = 0; i < count; i++) {
            transitions.get(i).capturePrimaryValues(target);
        }
    }

    /**
     * Same rule as captureStartChildren: only children that accept the view capture values and are
     * recorded.
     */
    @Override
    public void captureValues(TransitionValues values) {
        if (this.isValidTarget(values.view)) {
            for (ActionHandler child : transitions) {
                if (child.isValidTarget(values.view)) {
                    child.captureValues(values);
                    values.targetedTransitions.add(child);
                }
            }
        }
    }

    /**
     * The set and every child share the same propagation object.
     */
    @Override
    public void setPropagation(AbstractPlaceholder propagation) {
        super.setPropagation(propagation);
        int count = transitions.size();
        for (int i = 0; i < count; i++) {
            ActionHandler current = transitions.get(i);
            current.setPropagation(propagation);
        }
    }

}
