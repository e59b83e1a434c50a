package ru.galrivex.microtesk.mmu.model.spec;

import java.util.ArrayList;
import java.util.List;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A buffer of the memory subsystem: {@code sets} sets of {@code ways} entries (its fields), the
 * address split into tag, index and offset, and the bindings that an entry matching the address
 * satisfies.
 */
public class MmuBuffer extends MmuStruct {
  public enum Kind {
    /** Held by the device itself. */
    UNMAPPED,
    /** Lies in memory (e.g. a page table). */
    MEMORY,
    /** Stands for registers of the model. */
    REGISTER
  }

  private final Kind kind;
  private final long ways;
  private final long sets;
  private final MmuAddressInstance address;
  private final Node tag;
  private final Node index;
  private final Node offset;
  private final List<MmuBinding> matchBindings = new ArrayList<>();
  private final boolean replaceable;
  private final MmuBuffer parent;

  public MmuBuffer(
      final String name,
      final Kind kind,
      final long ways,
      final long sets,
      final MmuAddressInstance address,
      final Node tag,
      final Node index,
      final Node offset,
      final List<MmuBinding> matchBindings,
      final boolean replaceable,
      final MmuBuffer parent) {
    super(name);

    InvariantChecks.checkNotNull(kind);
    InvariantChecks.checkNotNull(address);
    InvariantChecks.checkNotNull(tag);
    InvariantChecks.checkNotNull(index);
    InvariantChecks.checkNotNull(offset);
    InvariantChecks.checkNotNull(matchBindings);

    this.kind = kind;
    this.ways = ways;
    this.sets = sets;
    this.address = address;
    this.tag = tag;
    this.index = index;
    this.offset = offset;
    this.matchBindings.addAll(matchBindings);
    this.replaceable = replaceable;
    this.parent = parent;
  }

  public final MmuAddressInstance getAddress() {
    return address;
  }

  protected final void setMatchBindings(final List<MmuBinding> matchBindings) {
    InvariantChecks.checkNotNull(matchBindings);
    this.matchBindings.clear();
    this.matchBindings.addAll(matchBindings);
  }

  @Override
  public String toString() {
    return String.format(
        "%s %s ways=%d sets=%d address=%s tag=%s index=%s offset=%s match=%s replaceable=%b%s %s",
        kind,
        getName(),
        ways,
        sets,
        address.getName(),
        tag,
        index,
        offset,
        matchBindings,
        replaceable,
        null == parent ? "" : " parent=" + parent.getName(),
        super.toString());
  }
}
