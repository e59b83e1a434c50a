/*
 * Names the choice of operation groups allowed in the first channel: ALU, load/store, branch, FP
 * and FP branch.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class channel1 extends Operation {
  public static final String NAME = "channel1";

  /**
   * The private constructor leaves this class with no instances; only INFO is used.
   */
  private channel1() {}

  public static final IInfo INFO =
      new InfoOrRule(NAME, ALU.INFO, LoadStore.INFO, Branch.INFO, FP.INFO, FPBranch.INFO);
}
