/*
 * Names the choice of groups allowed in the second channel: ALU, load/store, FP or NOP, with no
 * branch groups.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class channel2 extends Operation {
  public static final String NAME = "channel2";

  private channel2() {}

  public static final IInfo INFO = new InfoOrRule(NAME, ALU.INFO, LoadStore.INFO, FP.INFO, NOP.INFO);
}
