package ru.galrivex.microtesk.mmu.model.spec;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A named operation of the memory subsystem: the fields of its address that it sets before the
 * access starts.
 */
public final class MmuOperation {
  private final String name;
  private final MmuAddressInstance address;
  private final List<MmuBinding> bindings;

  public MmuOperation(
      final String name, final MmuAddressInstance address, final MmuBinding... bindings) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(address);

    this.name = name;
    this.address = address;
    this.bindings = Collections.unmodifiableList(Arrays.asList(bindings));
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return String.format("%s(%s) %s", name, address.getName(), bindings);
  }
}
