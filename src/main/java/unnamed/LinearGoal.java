package unnamed;

import java.util.ArrayList;

public class LinearGoal {

    ArrayList<AnimationState> rows = new ArrayList<AnimationState>();

    private void collectErrorRows(LinearSystem system) {
        rows.clear();
        for (int i = 1; i < system.variableCount; i++) {
            AnimationState row = system.cache.indexedVariables[i];
            for (int j = 0; j < 6; j++) {
                row.values[j] = 0;
            }
            // add A single error variable.
            row.values[row.count] = 1;
            // Collect all the error rows
            if (row.animState == ValueKind.ERROR) {
                rows.add(row);
            }
        }
    }

    AnimationState pickPivot() {
        int pivot = 0;
        AnimationState pivotRow = null;
        int numRows = rows.size();
        for (int k = 0; k < numRows; k++) {
            AnimationState row = rows.get(k);
            // loop through all the vars from greatest to smallest
            for (int i = 5; i >= 0; i--) {
                float value = row.values[i];
                // Found a negative number we have not picked yet
                if ((pivotRow == null) && (value < 0) && (i >= pivot)) {
                    pivotRow = row;
                    pivot = i;
                }
                // all this row's variables are positive, choose another largest variable
                if ((value > 0) && (i > pivot)) {
                    pivotRow = null;
                    pivot = i;
                }
            }
        }
        return pivotRow;
    }

    void minimize(LinearSystem system) {
        // First select the row to optimize on
        collectErrorRows(system);
        int numRows = rows.size();

        for (int i = 0; i < numRows; i++) {
            AnimationState row = rows.get(i);
            if (row.lastIndex != -1) {
                SparseLinearRow linearRow = system.getRow(row.lastIndex).variables;
                int numVariables = linearRow.size;
                // Iterate over each of the elements in a row and add the postive/negative
                // times the values of that row to the goal row.
                for (int j = 0; j < numVariables; j++) {
                    AnimationState column = linearRow.getVariableAt(j);
                    if (column != null) {
                        float v = linearRow.getCoefficientAt(j);
                        for (int k = 0; k < 6; k++) {
                            column.values[k] += v * row.values[k];
                        }
                        if (!rows.contains(column)) {
                            rows.add(column);
                        }
                    }
                }
                row.clearValues();
            }
        }

    }

    @Override
    public String toString() {
        String s = "Goal: ";
        int n = rows.size();
        for (int j = 0; j < n; j++) {
            s += rows.get(j).describe();
        }
        return s;
    }
}
