/*
 * Holds one linear row as a sparse list of variable-index and coefficient pairs in three parallel
 * arrays. nextIndices links the used slots into a chain that starts at head, and inserts keep the
 * chain in ascending variable index. size counts the linked entries and tail tracks slot use; once
 * wrapped is set, inserts must reuse freed slots or grow the arrays. Lookup, scaling and
 * substitution methods walk the chain from head. Removing a variable unregisters system from that
 * variable's slot in cache, while updateVariables registers another row with every variable
 * present.
 */
package unnamed;

import java.util.Arrays;

public class SparseLinearRow {
    private final ArrayRow system;
    private final PoolHolder cache;
    /**
     * Number of entries reachable from head; every walk stops after size steps as well as at -1,
     * so stale links past the live entries are never followed.
     */
    int size = 0;
    /**
     * Length of all three arrays; it starts at 8 and doubles only when no free slot is left.
     */
    private int capacity = 8;
    /**
     * Cleared by removeVariable when the variable removed is this one.
     */
    private AnimationState candidate = null;
    /**
     * Parallel arrays indexed by slot: the stored variable index (-1 once removeVariable frees the
     * slot), its coefficient and the slot of the next chain entry (-1 at the end).
     */
    private int[] variableIds = new int[capacity];
    private int[] nextIndices = new int[capacity];
    private float[] coefficients = new float[capacity];
    /**
     * Slot of the first chain entry, or -1 when the row is empty.
     */
    private int head = -1;
    /**
     * Last slot handed out in sequence while not wrapped, and -1 after clear; when wrapped, a
     * removal points it at the freed slot so the next insert tries that slot first.
     */
    private int tail = -1;
    /**
     * Once set, inserts stop taking tail+1 and look for a freed slot before growing the arrays.
     */
    private boolean wrapped = false;

    /**
     * system is the listener removed from a variable's cache slot when that variable leaves the
     * row; cache.slots maps stored indexes back to AnimationState objects.
     */
    SparseLinearRow(ArrayRow row, PoolHolder cache) {
        system = row;
        this.cache = cache;
    }

    /**
     * A variable not in the row reads as 0; for example, a row holding ids 2 and 5 returns 0 for
     * id 3.
     */
    public final float getVariableCoefficient(AnimationState variable) {
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            if (variableIds[searchIndex] == variable.index) {
                return coefficients[searchIndex];
            }
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
        return 0;
    }

    /**
     * Flips the sign of every coefficient in place; ids and links are unchanged.
     */
    void negate() {
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            coefficients[searchIndex] = -1 * coefficients[searchIndex];
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
    }

    /**
     * Adds value to the variable's coefficient, inserting a new entry when the variable is absent.
     * If the sum is exactly 0, the entry is unlinked instead; for example, id 4 holding 1.5 plus
     * -1.5 removes id 4 and unregisters system from it.
     */
    public final void addVariable(AnimationState variable, float value) {
        // Adding 0 would change nothing, so the method returns before touching the chain.
        if (value == 0) {
            return;
        }
        // Empty row: slot 0 becomes the only entry, and tail advances unless wrapped, so after
        // clear the first insert leaves tail at 0.
        if (head == -1) {
            head = 0;
            coefficients[head] = value;
            variableIds[head] = variable.index;
            nextIndices[head] = -1;
            size++;
            if (!wrapped) {
                tail++;
            }
            return;
        }
        int prevIndex = -1;
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            int current = variableIds[searchIndex];
            if (current == variable.index) {
                coefficients[searchIndex] += value;
                // When the sum hits exactly 0, the entry is unlinked; if wrapped, tail is pointed
                // at that slot for reuse.
                if (coefficients[searchIndex] == 0) {
                    if (searchIndex == head) {
                        head = nextIndices[searchIndex];
                    } else {
                        nextIndices[prevIndex] = nextIndices[searchIndex];
                    }
                    cache.slots[current].removeListener(system);
                    if (wrapped) {
                        tail = searchIndex;
                    }
                    size--;
                }
                return;
            }
            // prevIndex ends on the last entry with a smaller id, and the new entry is linked
            // after it, keeping ascending order; for example, with ids 2, 5, 9, inserting 7 links
            // after 5.
            if (variableIds[searchIndex] < variable.index) {
                prevIndex = searchIndex;
            }
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
        // Choosing a slot: take tail+1 while not wrapped; when wrapped, take tail if it is marked
        // -1, otherwise force the free-slot scan or growth below.
        int nextIndex = tail + 1;
        if (wrapped) {
            if (variableIds[tail] == -1) {
                nextIndex = tail;
            } else {
                nextIndex = variableIds.length;
            }
        }
        // Running past the end with fewer than capacity entries means some slot was freed, so the
        // first slot marked -1 is taken.
        if ((nextIndex >= variableIds.length) && (size < variableIds.length)) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    nextIndex = i;
                    break;
                }
            }
        }
        // With no free slot, all three arrays grow to double capacity, keeping their slots and
        // links. For example, 8 full slots grow to 16 and the new entry goes into slot 8; tail is
        // set to 7 and then advanced to 8.
        if ((nextIndex >= variableIds.length)) {
            nextIndex = variableIds.length;
            capacity *= 2;
            wrapped = false;
            tail = nextIndex - 1;
            coefficients = Arrays.copyOf(this.coefficients, capacity);
            variableIds = Arrays.copyOf(this.variableIds, capacity);
            nextIndices = Arrays.copyOf(this.nextIndices, capacity);
        }
        variableIds[nextIndex] = variable.index;
        coefficients[nextIndex] = value;
        // The entry is linked after prevIndex, or becomes the new head when no smaller id exists.
        if (prevIndex != -1) {
            nextIndices[nextIndex] = nextIndices[prevIndex];
            nextIndices[prevIndex] = nextIndex;
        } else {
            nextIndices[nextIndex] = head;
            head = nextIndex;
        }
        size++;
        if (!wrapped) {
            tail++;
        }
        // When tail runs past the last slot, the row switches to wrapped mode and tail is clamped
        // to the final slot.
        if (tail >= this.variableIds.length) {
            wrapped = true;
            tail = this.variableIds.length - 1;
        }
    }

    /**
     * index counts entries along the chain from head, so in ascending id order, not array slots;
     * an index at or beyond size returns 0.
     */
    final float getCoefficientAt(int index) {
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            if (elementCount == index) {
                return coefficients[searchIndex];
            }
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
        return 0;
    }

    /**
     * Unlinks the variable's entry, marks its slot -1 so inserts can reuse it, unregisters system
     * from that variable and returns the old coefficient. Returns 0 when the row is empty or the
     * variable is absent.
     */
    public final float removeVariable(AnimationState variable) {
        if (candidate == variable) {
            candidate = null;
        }
        if (head == -1) {
            return 0;
        }
        int searchIndex = head;
        int previousIndex = -1;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            int current = variableIds[searchIndex];
            if (current == variable.index) {
                if (searchIndex == head) {
                    head = nextIndices[searchIndex];
                } else {
                    nextIndices[previousIndex] = nextIndices[searchIndex];
                }
                cache.slots[current].removeListener(system);
                size--;
                variableIds[searchIndex] = -1;
                if (wrapped) {
                    tail = searchIndex;
                }
                // Unlinking leaves the coefficient in the array, so it can still be read and
                // returned here.
                return coefficients[searchIndex];
            }
            previousIndex = searchIndex;
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
        return 0;
    }

    /**
     * Returns the variable at chain position index, resolved through cache.slots, or null when
     * index is not below size.
     */
    final AnimationState getVariableAt(int index) {
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            if (elementCount == index) {
                return cache.slots[variableIds[searchIndex]];
            }
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
        return null;
    }

    /**
     * Empties the row in constant time without wiping the arrays: old values stay but are
     * unreachable, since head is -1 and size is 0.
     */
    public final void clear() {
        head = -1;
        tail = -1;
        wrapped = false;
        size = 0;
    }

    /**
     * Divides every coefficient in place; following float rules, a value of 0 gives infinities or
     * NaN rather than an exception.
     */
    void divide(float value) {
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            coefficients[searchIndex] = coefficients[searchIndex] / value;
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
    }

    /**
     * Works like addVariable but overwrites the coefficient instead of adding to it; a value of 0
     * removes the variable, so this path never stores a zero.
     */
    public final void setVariable(AnimationState variable, float value) {
        if (value == 0) {
            removeVariable(variable);
            return;
        }
        if (head == -1) {
            head = 0;
            coefficients[head] = value;
            variableIds[head] = variable.index;
            nextIndices[head] = -1;
            size++;
            if (!wrapped) {
                tail++;
            }
            return;
        }
        int prevIndex = -1;
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            if (variableIds[searchIndex] == variable.index) {
                // For an existing entry only the coefficient changes, so the chain order is
                // untouched.
                coefficients[searchIndex] = value;
                return;
            }
            if (variableIds[searchIndex] < variable.index) {
                prevIndex = searchIndex;
            }
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
        int nextIndex = tail + 1;
        if (wrapped) {
            if (variableIds[tail] == -1) {
                nextIndex = tail;
            } else {
                nextIndex = variableIds.length;
            }
        }
        if (nextIndex >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    nextIndex = i;
                    break;
                }
            }
        }
        if (nextIndex >= variableIds.length) {
            nextIndex = variableIds.length;
            capacity *= 2;
            wrapped = false;
            tail = nextIndex - 1;
            coefficients = Arrays.copyOf(this.coefficients, capacity);
            variableIds = Arrays.copyOf(this.variableIds, capacity);
            nextIndices = Arrays.copyOf(this.nextIndices, capacity);
        }
        variableIds[nextIndex] = variable.index;
        coefficients[nextIndex] = value;
        if (prevIndex != -1) {
            nextIndices[nextIndex] = nextIndices[prevIndex];
            nextIndices[prevIndex] = nextIndex;
        } else {
            nextIndices[nextIndex] = head;
            head = nextIndex;
        }
        size++;
        if (!wrapped) {
            tail++;
        }
        // Here wrapped is set once size fills the arrays, so a full row looks for freed slots or
        // grows on its next insert.
        if (size >= variableIds.length) {
            wrapped = true;
        }
    }

    /**
     * Registers row as a listener on every variable in this row, looked up through cache.slots.
     */
    void updateVariables(ArrayRow row) {
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            cache.slots[variableIds[searchIndex]].addListener(row);
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
    }

    /**
     * Replaces rowWithVariable's variable with that row's terms. Its coefficient c is removed, c
     * times each of that row's terms is added, and c times its constant goes into row.constant.
     * For example, c = 2 with a definition of 3y and constant 1 adds 6y and raises row.constant by
     * 2.
     */
    void substitute(ArrayRow row, ArrayRow rowWithVariable) {
        boolean global = true;
        // Passes repeat until a full pass finds no entry for the substituted variable.
        while (global) {
            int searchIndex = head;
            int elementCount = 0;
            global = false;
            while (searchIndex != -1 && elementCount < size) {
                if (variableIds[searchIndex] == rowWithVariable.variable.index) {
                    float value = coefficients[searchIndex];
                    removeVariable(rowWithVariable.variable);
                    SparseLinearRow variableRow = rowWithVariable.variables;
                    int variableIndex = variableRow.head;
                    int variableCount = 0;
                    while (variableIndex != -1 && variableCount < variableRow.size) {
                        addVariable(cache.slots[variableRow.variableIds[variableIndex]], value * variableRow.coefficients[variableIndex]);
                        variableIndex = variableRow.nextIndices[variableIndex];
                        variableCount++;
                    }
                    row.constant += rowWithVariable.constant * value;
                    // row stops listening to the variable that was just substituted out.
                    rowWithVariable.variable.removeListener(row);
                    // Variables may have been reordered, let's restart
                    global = true;
                    break;
                }
                searchIndex = nextIndices[searchIndex];
                elementCount++;
            }
        }
    }

    /**
     * Substitutes each variable whose lastIndex is not -1 with the row
     * definitionsArray[lastIndex], repeating until none are left. A definition marked isUsed adds
     * no terms, but its constant is still added, scaled by the coefficient.
     */
    void substituteAll(ArrayRow row, ArrayRow[] definitionsArray) {
        boolean global = true;
        while (global) {
            int searchIndex = head;
            int elementCount = 0;
            global = false;
            while (searchIndex != -1 && elementCount < size) {
                AnimationState current = cache.slots[variableIds[searchIndex]];
                // Entries whose lastIndex is -1 stay in the row; any other value selects the
                // definition row.
                if (current.lastIndex != -1) {
                    float value = coefficients[searchIndex];
                    removeVariable(current);
                    ArrayRow definition = definitionsArray[current.lastIndex];
                    if (!definition.isUsed) {
                        SparseLinearRow variableRow = definition.variables;
                        int variableIndex = variableRow.head;
                        int variableCount = 0;
                        while (variableIndex != -1 && variableCount < variableRow.size) {
                            addVariable(cache.slots[variableRow.variableIds[variableIndex]], value * variableRow.coefficients[variableIndex]);
                            variableIndex = variableRow.nextIndices[variableIndex];
                            variableCount++;
                        }
                    }
                    row.constant +=  value * definition.constant;
                    definition.variable.removeListener(row);
                    // Variables may have been reordered, let's restart
                    global = true;
                    break;
                }
                searchIndex = nextIndices[searchIndex];
                elementCount++;
            }
        }
    }

    /**
     * Returns false at once for an empty row; otherwise walks at most size entries looking for the
     * id.
     */
    final boolean containsVariable(AnimationState variable) {
        if (head == -1) {
            return false;
        }
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            if (variableIds[searchIndex] == variable.index) {
                return true;
            }
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
        return false;
    }

    /**
     * Chooses a pivot variable. Coefficients within 0.001 of zero are first set to 0 in the array
     * itself. An unrestricted variable with a negative coefficient is returned at once; failing
     * that, the first unrestricted one with a positive coefficient; then the restricted one with a
     * negative coefficient and the smallest count, the first winning ties. Returns null if none
     * qualifies.
     */
    AnimationState pickPivot() {
        AnimationState restrictedCandidate = null;
        AnimationState unrestrictedCandidate = null;
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            float value = coefficients[searchIndex];
            // For example, -0.0005 and 0.0009 become 0 and are skipped, while -0.002 stays.
            if (value < 0) {
                if (value > -0.001f) {
                    value = coefficients[searchIndex] = 0;
                }
            } else {
                if (value < 0.001f) {
                    value = coefficients[searchIndex] = 0;
                }
            }
            if (value != 0) {
                AnimationState v = cache.slots[variableIds[searchIndex]];
                if (v.animState == ValueKind.UNRESTRICTED) {
                    if (value < 0) {
                        return v;
                    } else if (unrestrictedCandidate == null) {
                        unrestrictedCandidate = v;
                    }
                } else if (value < 0) {
                    if (restrictedCandidate == null || v.count < restrictedCandidate.count) {
                        restrictedCandidate = v;
                    }
                }
            }
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
        return (unrestrictedCandidate != null) ? unrestrictedCandidate : restrictedCandidate;
    }

    /**
     * Lists entries in chain order as " -> coefficient : variable", using each variable's own
     * toString; an empty row gives an empty string.
     */
    @Override
    public String toString() {
        String s = "";
        int searchIndex = head;
        int elementCount = 0;
        while (searchIndex != -1 && elementCount < size) {
            s += " -> ";
            s = s + coefficients[searchIndex] + " : ";
            s += cache.slots[variableIds[searchIndex]];
            searchIndex = nextIndices[searchIndex];
            elementCount++;
        }
        return s;
    }
}
