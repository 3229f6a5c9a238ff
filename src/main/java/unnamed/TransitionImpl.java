package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class TransitionImpl extends SharedElementTransition {
    TransitionImpl() {
    }

    @Override
    public Object cloneTransition(Object obj) {
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) obj);
        return transitionSet;
    }

    @Override
    public Object mergeTransitionSets(Object obj, Object obj2, Object obj3) {
        Transition defaultTransition = (Transition) obj;
        Transition transition = (Transition) obj2;
        Transition transition2 = (Transition) obj3;
        if (defaultTransition != null && transition != null) {
            defaultTransition = new TransitionSet().addTransition(defaultTransition).addTransition(transition).setOrdering(1);
        } else if (defaultTransition == null) {
            defaultTransition = transition;
        }
        if (transition2 == null) {
            return defaultTransition;
        }
        TransitionSet transitionSet = new TransitionSet();
        if (defaultTransition != null) {
            transitionSet.addTransition(defaultTransition);
        }
        transitionSet.addTransition(transition2);
        return transitionSet;
    }

    @Override
    public void setEpicenter(Object obj, View view) {
        if (obj != null) {
            ((Transition) obj).addTarget(view);
        }
    }

    @Override
    public void addTargetsToTransition(Object obj, View view, final ArrayList<View> arrayList) {
        ((Transition) obj).addListener(new TargetViewsListener(this, view, arrayList));
    }

    @Override
    public void swapTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        Transition transition = (Transition) obj;
        int i;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (i = 0; i < transitionCount; i++) {
                swapTargets(transitionSet.getTransitionAt(i), arrayList, arrayList2);
            }
        } else if (!hasTargetFilters(transition)) {
            List<View> targets = transition.getTargets();
            if (targets != null && targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                int size = arrayList2 == null ? 0 : arrayList2.size();
                for (i = 0; i < size; i++) {
                    transition.addTarget(arrayList2.get(i));
                }
                for (i = arrayList.size() - 1; i >= 0; i--) {
                    transition.removeTarget(arrayList.get(i));
                }
            }
        }
    }

    @Override
    public Object wrapWithSet(Object obj) {
        if (obj != null) {
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override
    public Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        if (obj2 != null) {
            transitionSet.addTransition((Transition) obj2);
        }
        if (obj3 != null) {
            transitionSet.addTransition((Transition) obj3);
        }
        return transitionSet;
    }

    @Override
    public void setTransitionOnGroup(ViewGroup viewGroup, Object obj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override
    public void setEpicenterRect(Object obj, Rect rect) {
        if (obj != null) {
            ((Transition) obj).setEpicenterCallback(new EpicenterRectCallback(this, rect));
        }
    }

    @Override
    public void addTarget2(Object obj, View view) {
        if (view != null) {
            Transition transition = (Transition) obj;
            Rect rect = new Rect();
            getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new EpicenterCallbackImpl(this, rect));
        }
    }

    @Override
    public void addTargets(Object obj, View view, ArrayList<View> arrayList) {
        int i = 0;
        TransitionSet transitionSet = (TransitionSet) obj;
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = arrayList.size();
        while (i < size) {
            addAllDescendants(targets, arrayList.get(i));
            i++;
        }
        targets.add(view);
        arrayList.add(view);
        setTargets(transitionSet, arrayList);
    }

    @Override
    public void runTransitionSequence(Object obj, Object obj2, ArrayList<View> arrayList, Object obj3, ArrayList<View> arrayList2, Object obj4, ArrayList<View> arrayList3) {
        ((Transition) obj).addListener(new SequenceListener(this, obj2, arrayList, obj3, arrayList2, obj4, arrayList3));
    }

    private static boolean hasTargetFilters(Transition transition) {
        if (isNullOrEmpty(transition.getTargetIds()) && isNullOrEmpty(transition.getTargetNames()) && isNullOrEmpty(transition.getTargetTypes())) {
            return false;
        }
        return true;
    }

    @Override
    public void setTargets(Object obj, ArrayList<View> arrayList) {
        Transition transition = (Transition) obj;
        if (transition != null) {
            int size;
            int i;
            if (transition instanceof TransitionSet) {
                TransitionSet transitionSet = (TransitionSet) transition;
                size = transitionSet.getTransitionCount();
                for (i = 0; i < size; i++) {
                    setTargets(transitionSet.getTransitionAt(i), arrayList);
                }
            } else if (!(hasTargetFilters(transition) || !isNullOrEmpty(transition.getTargets()))) {
                size = arrayList.size();
                for (i = 0; i < size; i++) {
                    transition.addTarget(arrayList.get(i));
                }
            }
        }
    }

    @Override
    public void replaceTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        TransitionSet transitionSet = (TransitionSet) obj;
        if (transitionSet != null) {
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(arrayList2);
            swapTargets(transitionSet, arrayList, arrayList2);
        }
    }

    @Override
    public boolean isSupported(Object obj) {
        return obj instanceof Transition;
    }

    @Override
    public void excludeTarget(Object obj, View view) {
        if (obj != null) {
            ((Transition) obj).removeTarget(view);
        }
    }
}
