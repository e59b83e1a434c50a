package ru.galrivex.microtesk.mmu.model.spec;

import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * An address type: a struct one of whose fields holds the address value.
 */
public class MmuAddressInstance extends MmuStruct {
  private NodeVariable variable = null;

  public MmuAddressInstance(final String name) {
    super(name);
  }

  protected final void setVariable(final NodeVariable variable) {
    InvariantChecks.checkNotNull(variable);
    this.variable = variable;
  }

}
