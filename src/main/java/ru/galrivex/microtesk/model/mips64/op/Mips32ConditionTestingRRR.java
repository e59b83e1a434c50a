/*
 * Wraps the INFO descriptors of slt, sltu, movn and movz into one OP-kind descriptor named
 * Mips32ConditionTestingRRR.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32ConditionTestingRRR extends IsaPrimitive {
  private Mips32ConditionTestingRRR() { }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32ConditionTestingRRR",
    new IsaPrimitiveInfo[] {
       slt.INFO,
       sltu.INFO,
       movn.INFO,
       movz.INFO,
    }
  );

  /**
   * Repeats the string given to INFO; nothing ties the two literals together, so a rename has to
   * touch both.
   */
  public static final String NAME = "Mips32ConditionTestingRRR";
}
