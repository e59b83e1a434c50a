/*
 * Holds one directed edge between two MMU actions, with an optional guard. Source and target must
 * be non-null when it is built, and the guard may be null. The guard appears only in the text
 * form.
 */
package ru.galrivex.microtesk.mmu.model.spec;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * An edge of the MMU's flow graph, taken when its guard (if any) holds.
 */
public final class MmuTransition {
  private final MmuAction source;
  private final MmuAction target;
  private final MmuGuard guard;

  public MmuTransition(final MmuAction source, final MmuAction target) {
    this(source, target, null);
  }

  public MmuTransition(final MmuAction source, final MmuAction target, final MmuGuard guard) {
    InvariantChecks.checkNotNull(source);
    InvariantChecks.checkNotNull(target);

    this.source = source;
    this.target = target;
    this.guard = guard;
  }

  public MmuAction getSource() {
    return source;
  }

  public MmuAction getTarget() {
    return target;
  }

  @Override
  public String toString() {
    // With no guard, an edge between actions named A and B prints as "A -> B". With a guard, the
    // guard text follows in square brackets.
    return String.format("%s -> %s%s", source.getName(), target.getName(),
        null == guard ? "" : " [" + guard + "]");
  }
}
