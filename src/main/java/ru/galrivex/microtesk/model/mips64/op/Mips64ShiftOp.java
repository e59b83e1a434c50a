/*
 * Builds the OP-kind descriptor Mips64ShiftOp from two nested groups and the dbitswap entry.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips64ShiftOp extends IsaPrimitive {
  private Mips64ShiftOp() { }

  /**
   * Counting through the groups, eight from Mips64ShiftRRI and four from Mips64ShiftRRR, plus
   * dbitswap, give thirteen entries.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips64ShiftOp",
    new IsaPrimitiveInfo[] {
        Mips64ShiftRRI.INFO,
        Mips64ShiftRRR.INFO,
        dbitswap.INFO,
     }
  );
  public static final String NAME = "Mips64ShiftOp";
}
