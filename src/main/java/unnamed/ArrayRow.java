/*
 * Builds and rewrites one sparse linear row of the form "pivot = constant + sum of coefficient ×
 * variable", where the terms are kept in a SparseLinearRow. The init and create methods only set
 * term coefficients, and sometimes the constant, then return this so calls can be chained.
 * replaceVariable, makePositive and checkSimpleDefinition rewrite the row in place. The terms
 * object is built with a PoolHolder passed through from the constructor, and it receives this row
 * as its owner.
 */
package unnamed;

public class ArrayRow {
    final SparseLinearRow variables;
    /**
     * Pivot variable on the left-hand side; null means the left side is 0.
     */
    AnimationState variable = null;
    float constant = 0;
    boolean isSimpleDefinition = false;
    /**
     * Set by initFromVariable and by checkSimpleDefinition when no terms remain; cleared by reset.
     */
    boolean isUsed = false;

    public ArrayRow(PoolHolder cache) {
        variables = new SparseLinearRow(this, cache);
    }

    /**
     * Moves the sign of value into the coefficient so the constant is never negative: 5 gives
     * constant 5 and coefficient -1, printed as "0 = 5.0 - v"; -5 gives constant 5 and coefficient
     * +1.
     */
    public ArrayRow withConstant(AnimationState variable, int value) {
        if (value < 0) {
            this.constant = value * -1;
            this.variables.setVariable(variable, 1);
        } else {
            this.constant = value;
            this.variables.setVariable(variable, -1);
        }
        return this;
    }

    /**
     * A negative value is made positive and flips all three signs: -3 gives constant 3 and
     * coefficients +1, -1, +1. A value of 0 leaves the constant as it was and uses the
     * non-negative signs -1, +1, -1.
     */
    public ArrayRow addThreeVariables(AnimationState variableA, AnimationState variableB, AnimationState variableC, int value) {

        boolean negative = false;

        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negative = true;
            }
            this.constant = value;
        }

        if (!negative) {
            this.variables.setVariable(variableA, -1);
            this.variables.setVariable(variableB, 1);
            this.variables.setVariable(variableC, -1);
        } else {
            this.variables.setVariable(variableA, 1);
            this.variables.setVariable(variableB, -1);
            this.variables.setVariable(variableC, 1);
        }
        return this;
    }

    public void reset() {
        this.variable = null;
        this.variables.clear();
        this.constant = 0;
        this.isUsed = false;
    }

    /**
     * Builds the text by string concatenation. A null pivot prints as 0. A coefficient of exactly
     * 1 omits the number, null term slots are skipped, and an empty right side prints "0.0". For
     * example, no pivot, constant 0 and terms a:-1, b:2 give "0 = - a + 2.0 b".
     */
    String describeRow() {
        String s = "";
        if (variable == null) {
            s += ("" + 0);
        } else {
            s += ("" + variable);
        }
        s += (" = ");
        boolean addedFirst = false;
        if (constant != 0) {
            s += (constant);
            addedFirst = true;
        }
        int count = variables.size;
        for (int i = 0; i < count; i++) {
            AnimationState variable = variables.getVariableAt(i);
            if (variable == null) {
                continue;
            }
            float v = variables.getCoefficientAt(i);
            String name = variable.toString();
            if (!addedFirst) {
                if (v < 0) {
                    s += ("- ");
                    v *= -1;
                }
            } else {
                if (v > 0) {
                    s += (" + ");
                } else {
                    s += (" - ");
                    v *= -1;
                }
            }

            if (v == 1) {
                s += (name);
            } else {
                s += (v + " " + name);
            }
            addedFirst = true;
        }
        if (!addedFirst) {
            s += ("0.0");
        }
        return s;
    }

    /**
     * The ratio == 0 branch keeps the division below from ever dividing by zero. That branch, and
     * equal magnitude and total, both use unit coefficients.
     */
    public ArrayRow initDimensionRatio(float magnitude, float ratio, float totalDimension, AnimationState d1, int m1, AnimationState d2, int m2, AnimationState d3, int m3, AnimationState d4, int m4) {
        float A;
        if (ratio == 0f || magnitude == totalDimension) {
            this.constant = -m1 - m2 + m3 + m4;
            this.variables.setVariable(d1, 1);
            this.variables.setVariable(d2, -1);
            this.variables.setVariable(d4, 1);
            this.variables.setVariable(d3, -1);
        } else {

            // The ratio cancels, so A equals magnitude / totalDimension. For example, 50 and 200
            // with ratio 2 give 25 / 100 = 0.25; then d4 gets 0.25, d3 gets -0.25, and m3 = 4, m4
            // = 8 add 3 to the constant.
            A = (magnitude / ratio) / (totalDimension / ratio);
            this.constant = -m1 - m2 + (m3 * A) + (m4 * A);
            this.variables.setVariable(d1, 1);
            this.variables.setVariable(d2, -1);
            this.variables.setVariable(d4, A);
            this.variables.setVariable(d3, -A);
        }
        return this;
    }

    /**
     * Sets the pivot and writes the same value into both the constant and the variable's progress,
     * so the row and the variable agree.
     */
    ArrayRow initFromVariable(AnimationState variable, int value) {
        this.variable = variable;
        this.constant = variable.progress = value;
        this.isUsed = true;
        return this;
    }

    public ArrayRow createRowEquals(AnimationState variableA, AnimationState variableB) {
        this.variables.setVariable(variableA, 1);
        this.variables.setVariable(variableB, -1);
        return this;
    }

    /**
     * Same sign rule as withConstant: 7 gives constant 7 with A -1 and B +1; -7 gives constant 7
     * with A +1 and B -1. A value of 0 leaves the constant unchanged.
     */
    public ArrayRow createRowEqualsOffset(AnimationState variableA, AnimationState variableB, int value) {
        boolean negative = false;
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negative = true;
            }
            this.constant = value;
        }

        if (!negative) {
            this.variables.setVariable(variableA, -1);
            this.variables.setVariable(variableB, 1);
        } else {
            this.variables.setVariable(variableA, 1);
            this.variables.setVariable(variableB, -1);
        }
        return this;
    }

    ArrayRow createRowDimensionPercent(AnimationState variableA, AnimationState variableB, int offsetA, float percent, AnimationState variableC, AnimationState variableD, int offsetB) {
        // When the two middle variables are the same, the row becomes A + D - 2B and returns at
        // once, ignoring percent and both offsets.
        if (variableB == variableC) {
            this.variables.setVariable(variableA, 1);
            this.variables.setVariable(variableD, 1);
            this.variables.setVariable(variableB, -2);
            return this;
        }
        if (percent == 0.5f) {
            this.variables.setVariable(variableA, 1);
            this.variables.setVariable(variableB, -1);
            this.variables.setVariable(variableC, -1);
            this.variables.setVariable(variableD, 1);
            // The constant is written only when at least one offset is positive. For example,
            // offsets 3 and 5 give -3 + 5 = 2.
            if (offsetA > 0 || offsetB > 0) {
                this.constant = -offsetA + offsetB;
            }
        } else if (percent <= 0) {
            this.variables.setVariable(variableA, -1);
            this.variables.setVariable(variableB, 1);
            this.constant = offsetA;
        } else if (percent >= 1) {
            this.variables.setVariable(variableC, -1);
            this.variables.setVariable(variableD, 1);
            this.constant = offsetB;
        } else {
            // Splits the weight between the pairs. For example, percent 0.25 gives bias 0.75, so A
            // is 0.75, B -0.75, C -0.25 and D 0.25, and offsets 4 and 8 give a constant of -3 + 2
            // = -1.
            float bias = 1 - percent;
            this.variables.setVariable(variableA, bias * 1);
            this.variables.setVariable(variableB, bias * -1);
            this.variables.setVariable(variableC, -1 * percent);
            this.variables.setVariable(variableD, 1 * percent);
            if (offsetA > 0 || offsetB > 0) {
                this.constant = (-offsetA * bias) + (offsetB * percent);
            }
        }
        return this;
    }

    /**
     * Builds -A + (1 - bias)·B + bias·C and leaves the constant as it is; bias 0.3 gives B 0.7 and
     * C 0.3.
     */
    ArrayRow addWeightedTerms(AnimationState variableA, AnimationState variableB, AnimationState variableC, float bias) {
        this.variables.setVariable(variableA, -1);

        this.variables.setVariable(variableB, 1 - bias);
        this.variables.setVariable(variableC, bias);
        return this;
    }

    /**
     * Same sign handling as createRowEqualsOffset, except that C always carries the same sign as
     * B.
     */
    public ArrayRow createRowLowerOffset(AnimationState variableA, AnimationState variableB, AnimationState variableC, int value) {
        boolean negative = false;
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negative = true;
            }
            this.constant = value;
        }

        if (!negative) {
            this.variables.setVariable(variableA, -1);
            this.variables.setVariable(variableB, 1);
            this.variables.setVariable(variableC, 1);
        } else {
            this.variables.setVariable(variableA, 1);
            this.variables.setVariable(variableB, -1);
            this.variables.setVariable(variableC, -1);
        }

        return this;
    }


    public ArrayRow createRowWeighted(AnimationState variableA, AnimationState variableB, AnimationState variableC, AnimationState variableD, float weight) {
        this.variables.setVariable(variableA, -1);
        this.variables.setVariable(variableB, 1);
        this.variables.setVariable(variableC, weight);
        this.variables.setVariable(variableD, -weight);
        return this;
    }

    /**
     * Passes this row to its own terms object for updating.
     */
    void addSelfToVariables() {
        this.variables.updateVariables(this);
    }

    /**
     * An existing pivot is first moved back into the terms with coefficient -1. Then the negated
     * value that removeVariable returns for newVariable scales the row. For example, constant 6
     * with a returned coefficient of -2 gives amount 2, so the constant becomes 3 and every
     * remaining coefficient is halved. The division is skipped when amount is 1.
     */
    void replaceVariable(AnimationState newVariable) {
        if (variable != null) {
            this.variables.setVariable(variable, -1);
            this.variable = null;
        }

        float amount = this.variables.removeVariable(newVariable) * -1;
        this.variable = newVariable;
        if (amount == 1) {
            return;
        }
        this.constant = this.constant / amount;
        this.variables.divide(amount);
    }

    boolean hasVariable(AnimationState v) {
        return this.variables.containsVariable(v);
    }

    /**
     * Hands the substitution to the terms object and reports true in every case.
     */
    boolean mergeRow(ArrayRow row) {
        this.variables.substitute(this, row);
        return true;
    }

    ArrayRow addVariableWithValue(AnimationState variable, int value) {
        this.variables.setVariable(variable, value);
        return this;
    }

    /**
     * A negative constant such as -4 becomes 4, and every coefficient flips sign along with it, so
     * the row still states the same equality.
     */
    void makePositive() {
        if (constant < 0) {
            constant *= -1;
            this.variables.negate();
        }
    }

    /**
     * A row can pivot only if it has a pivot variable, and that variable is UNRESTRICTED or the
     * constant is not negative.
     */
    boolean canBePivot() {
        return variable != null && (variable.animState == ValueKind.UNRESTRICTED || !(constant < 0));
    }

    /**
     * Lets the terms object pick a pivot and solves the row for it. A row left with no terms is
     * then marked as used.
     */
    void checkSimpleDefinition() {
        AnimationState pivotCandidate = this.variables.pickPivot();
        if (pivotCandidate != null) {
            replaceVariable(pivotCandidate);
        }
        if (this.variables.size == 0) {
            this.isUsed = true;
        }
    }

    @Override
    public String toString() {
        return describeRow();
    }
}
