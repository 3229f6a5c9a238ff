/*
 * Reorders a list of update ops so that no type-8 op comes before an op of another type. normalize
 * repeatedly finds the last type-8 op that still has another op behind it and hands that op and
 * its right neighbour to resolvePair. resolvePair picks a handler by the neighbour's type (1, 2 or
 * 4), which moves the type-8 op past it, turns it into another type or drops it, while adjusting
 * both ops' position and count fields. New ops come from the OpPool, and spent ops are given back
 * to it.
 */
package unnamed;

import java.util.List;

class EditScriptNormalizer {
    final OpPool pool;

    EditScriptNormalizer(OpPool pool) {
        this.pool = pool;
    }

    // Index of the last type-8 op that has a different op somewhere after it, or -1.
    private int findCollisionIndex(List<UpdateOp> ops) {
        boolean foundOther = false;

        // Scans from the end, so foundOther means some non-8 op lies later in the list. For types
        // [8, 1, 8], index 2 is passed over because nothing follows it, index 1 sets foundOther,
        // and index 0 is returned.
        for(int index = ops.size() - 1; index >= 0; --index) {
            if(ops.get(index).type != 8) {
                foundOther = true;
            } else if(foundOther) {
                return index;
            }
        }

        return -1;
    }

    private void resolvePair(List<UpdateOp> ops, int moveIndex, int nextIndex) {
        UpdateOp moveOp = ops.get(moveIndex);
        UpdateOp nextOp = ops.get(nextIndex);
        // The op at nextIndex is never type 8. A later type-8 op that had a non-8 op after it
        // would have been returned by findCollisionIndex instead.
        switch(nextOp.type) {
        case 1:
            this.shiftInsertion(ops, moveIndex, moveOp, nextIndex, nextOp);
            return;
        case 2:
            this.mergeOverlap(ops, moveIndex, moveOp, nextIndex, nextOp);
            return;
        case 4:
            this.splitDelete(ops, moveIndex, moveOp, nextIndex, nextOp);
            return;
        }
    }

    /**
     * The type-1 op is moved in front of the type-8 op. Its position is shifted by offset, and
     * each of the type-8 op's two indices grows by the type-1 count when it is at or after the
     * type-1 position. Example: with move position 2, count 5 and next position 3, count 2, offset
     * becomes 1, the move count becomes 7 and the next position becomes 4.
     */
    private void shiftInsertion(List<UpdateOp> ops, int moveIndex, UpdateOp moveOp, int nextIndex, UpdateOp nextOp) {
        int offset = 0;
        if(moveOp.count < nextOp.position) {
            offset = -1;
        }

        if(moveOp.position < nextOp.position) {
            ++offset;
        }

        if(nextOp.position <= moveOp.position) {
            moveOp.position += nextOp.count;
        }

        if(nextOp.position <= moveOp.count) {
            moveOp.count += nextOp.count;
        }

        nextOp.position += offset;
        ops.set(moveIndex, nextOp);
        ops.set(nextIndex, moveOp);
    }

    void splitDelete(List<UpdateOp> ops, int moveIndex, UpdateOp moveOp, int nextIndex, UpdateOp nextOp) {
        UpdateOp extraOp;
        UpdateOp splitOp;
        // Compares the type-8 op's count index with the following op's range [position, position +
        // count). If the index is below the range, the range shifts down by one. If it falls
        // inside, one element is split off as a count-1 type-4 op at moveOp.position.
        if(moveOp.count < nextOp.position) {
            --nextOp.position;
            extraOp = null;
        } else if(moveOp.count < nextOp.position + nextOp.count) {
            --nextOp.count;
            extraOp = this.pool.createOp(4, moveOp.position, 1, nextOp.payload);
        } else {
            extraOp = null;
        }

        // Then compares the type-8 op's position index with the range. If the index is at or
        // before the range, the range shifts up by one. If it falls inside, the part from that
        // index on becomes splitOp, starting one past the index. Example: move position 1, count 4
        // and next position 2, count 4 yield extraOp at 1, and next becomes position 3, count 3.
        if(moveOp.position <= nextOp.position) {
            ++nextOp.position;
            splitOp = null;
        } else if(moveOp.position < nextOp.position + nextOp.count) {
            int tail = nextOp.position + nextOp.count - moveOp.position;
            splitOp = this.pool.createOp(4, moveOp.position + 1, tail, nextOp.payload);
            nextOp.count -= tail;
        } else {
            splitOp = null;
        }

        // The type-8 op takes the later slot. A range left with count 0 is removed and recycled.
        // The added ops are inserted at moveIndex, so the list ends up as splitOp, extraOp, the
        // shortened op, then the type-8 op.
        ops.set(nextIndex, moveOp);
        if(nextOp.count > 0) {
            ops.set(moveIndex, nextOp);
        } else {
            ops.remove(moveIndex);
            this.pool.recycleOp(nextOp);
        }

        if(extraOp != null) {
            ops.add(moveIndex, extraOp);
        }

        if(splitOp != null) {
            ops.add(moveIndex, splitOp);
        }

    }

    /**
     * Each resolved pair moves the type-8 op past its neighbour, converts it or removes it. The
     * loop stops only when findCollisionIndex returns -1.
     */
    void normalize(List<UpdateOp> ops) {
        while(true) {
            int index = this.findCollisionIndex(ops);
            if(index == -1) {
                return;
            }

            this.resolvePair(ops, index, index + 1);
        }
    }

    void mergeOverlap(List<UpdateOp> ops, int moveIndex, UpdateOp moveOp, int nextIndex, UpdateOp nextOp) {
        boolean backwards = false;
        boolean revert = false;
        // A type-8 op with position < count is handled as forward, any other as backwards. revert
        // marks a type-2 op that covers exactly the indices the type-8 op spans. Example: move
        // position 2, count 5 and next position 2, count 3 set revert, and the type-8 op is then
        // dropped.
        if(moveOp.position < moveOp.count) {
            if(nextOp.position == moveOp.position && nextOp.count == moveOp.count - moveOp.position) {
                revert = true;
            }
        } else {
            backwards = true;
            if(nextOp.position == moveOp.count + 1 && nextOp.count == moveOp.position - moveOp.count) {
                revert = true;
            }
        }

        if(moveOp.count < nextOp.position) {
            --nextOp.position;
        } else if(moveOp.count < nextOp.position + nextOp.count) {
            --nextOp.count;
            moveOp.type = 2;
            moveOp.count = 1;
            if(nextOp.count == 0) {
                ops.remove(nextIndex);
                this.pool.recycleOp(nextOp);
            }

            return;
        }

        UpdateOp splitOp;
        if(moveOp.position <= nextOp.position) {
            ++nextOp.position;
            splitOp = null;
        } else if(moveOp.position < nextOp.position + nextOp.count) {
            int tail = nextOp.position + nextOp.count - moveOp.position;
            splitOp = this.pool.createOp(2, moveOp.position + 1, tail, null);
            nextOp.count = moveOp.position - nextOp.position;
        } else {
            splitOp = null;
        }

        // With revert, the type-2 op takes the type-8 op's slot and the type-8 op is recycled.
        // Otherwise the type-8 op's indices are reduced by the counts of splitOp and the type-2 op
        // lying before them. The backwards case tests with > and the forward case with >=.
        if(revert) {
            ops.set(moveIndex, nextOp);
            ops.remove(nextIndex);
            this.pool.recycleOp(moveOp);
        } else {
            if(backwards) {
                if(splitOp != null) {
                    if(moveOp.position > splitOp.position) {
                        moveOp.position -= splitOp.count;
                    }

                    if(moveOp.count > splitOp.position) {
                        moveOp.count -= splitOp.count;
                    }
                }

                if(moveOp.position > nextOp.position) {
                    moveOp.position -= nextOp.count;
                }

                if(moveOp.count > nextOp.position) {
                    moveOp.count -= nextOp.count;
                }
            } else {
                if(splitOp != null) {
                    if(moveOp.position >= splitOp.position) {
                        moveOp.position -= splitOp.count;
                    }

                    if(moveOp.count >= splitOp.position) {
                        moveOp.count -= splitOp.count;
                    }
                }

                if(moveOp.position >= nextOp.position) {
                    moveOp.position -= nextOp.count;
                }

                if(moveOp.count >= nextOp.position) {
                    moveOp.count -= nextOp.count;
                }
            }

            ops.set(moveIndex, nextOp);
            // A type-8 op whose two indices end up equal is left out of the list.
            if(moveOp.position != moveOp.count) {
                ops.set(nextIndex, moveOp);
            } else {
                ops.remove(nextIndex);
            }

            if(splitOp != null) {
                ops.add(moveIndex, splitOp);
            }

        }
    }
}
