/*
 * Builds the OP-kind descriptor Mips32ShiftOp from two nested groups plus the bitswap entry.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32ShiftOp extends IsaPrimitive {
  private Mips32ShiftOp() { }

  /**
   * Because a group's INFO fits in this IsaPrimitiveInfo array beside bitswap.INFO, nested groups
   * and other entries share one list; four plus four plus one gives nine entries counted through
   * the groups.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32ShiftOp",
    new IsaPrimitiveInfo[] {
       Mips32ShiftRRI.INFO,
       Mips32ShiftRRR.INFO,
       bitswap.INFO,
    }
  );
  public static final String NAME = "Mips32ShiftOp";
}
