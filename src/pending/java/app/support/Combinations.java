package app.support;

import java.util.ArrayList;

public final class Combinations {
    public final ArrayList candidates = new ArrayList();

    // Fills the slots of indices from depth on with distinct values below n and adds a copy of every full arrangement.
    public static void generateCombinations(ArrayList arrayList, int n, int[] indices, int depth) {
        if (depth >= indices.length) {
            // A clone is stored because the indices array is reused by later recursion.
            arrayList.add((int[]) indices.clone());
            return;
        }
        int value = 0;
        while (value < n) {
            int j = 0;
            while (true) {
                // The value is skipped if any earlier slot already holds it.
                if (j < depth) {
                    if (value != indices[j]) {
                        j++;
                        continue;
                    }
                } else {
                    indices[depth] = value;
                    generateCombinations(arrayList, n, indices, depth + 1);
                }
                value++;
                break;
            }
        }
    }

    public final void addCandidate(Candidate candidate) {
        candidates.add(candidate);
    }
}
