/*
 * Names a choice rule with the single alternative vliw, so an instruction here is always a vliw
 * operation.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class instruction extends Operation {
  public static final String NAME = "instruction";

  private instruction() {}

  public static final IInfo INFO = new InfoOrRule(NAME, vliw.INFO);
}
