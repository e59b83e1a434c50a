package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The state of one set's eviction policy.
 */
abstract class EvictionPolicy {
  static EvictionPolicy newPolicy(final EvictionPolicyId policyId, final int associativity) {
    InvariantChecks.checkNotNull(policyId);

    switch (policyId) {
      case NONE:
        return new None();
      case FIFO:
        return new Fifo(associativity);
      case PLRU:
        return new Plru(associativity);
      default:
        throw new IllegalArgumentException("Unknown policy: " + policyId);
    }
  }

  /** The way was read or written on a hit. */
  abstract void accessed(int way);

  /** A new entry was put in the way. */
  abstract void filled(int way);

  /** The way that the next new entry replaces. */
  abstract int victim();

  private static final class None extends EvictionPolicy {
    @Override
    void accessed(final int way) {}

    @Override
    void filled(final int way) {}

    @Override
    int victim() {
      return 0;
    }
  }

  private static final class Fifo extends EvictionPolicy {
    private final int associativity;
    private int next = 0;

    private Fifo(final int associativity) {
      this.associativity = associativity;
    }

    @Override
    void accessed(final int way) {}

    @Override
    void filled(final int way) {
      next = (way + 1) % associativity;
    }

    @Override
    int victim() {
      return next;
    }
  }

  /**
   * Tree pseudo-LRU: each node of a binary tree over the ways points to the half used less
   * recently.
   */
  private static final class Plru extends EvictionPolicy {
    private final int associativity;
    private final int leaves;
    private final boolean[] tree;

    private Plru(final int associativity) {
      int size = 1;
      while (size < associativity) {
        size <<= 1;
      }

      this.associativity = associativity;
      this.leaves = size;
      this.tree = new boolean[size];
    }

    @Override
    void accessed(final int way) {
      int node = 1;
      int low = 0;
      int high = leaves;

      while (high - low > 1) {
        final int middle = (low + high) / 2;
        final boolean right = way >= middle;
        // The node points to the other half.
        tree[node] = !right;
        node = 2 * node + (right ? 1 : 0);
        if (right) {
          low = middle;
        } else {
          high = middle;
        }
      }
    }

    @Override
    void filled(final int way) {
      accessed(way);
    }

    @Override
    int victim() {
      int node = 1;
      int low = 0;
      int high = leaves;

      while (high - low > 1) {
        final int middle = (low + high) / 2;
        final boolean right = tree[node];
        node = 2 * node + (right ? 1 : 0);
        if (right) {
          low = middle;
        } else {
          high = middle;
        }
      }

      return low < associativity ? low : low % associativity;
    }
  }
}
