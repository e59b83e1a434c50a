/*
 * Wraps the INFO descriptors of slti and sltiu into one OP-kind descriptor named
 * Mips32ConditionTestingRRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32ConditionTestingRRI extends IsaPrimitive {
  private Mips32ConditionTestingRRI() { }

  /**
   * This group is itself listed inside Mips32ConditionTestingOp, so its entries are also reached
   * through that outer group.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32ConditionTestingRRI",
    new IsaPrimitiveInfo[] {
       slti.INFO,
       sltiu.INFO,
    }
  );

  public static final String NAME = "Mips32ConditionTestingRRI";
}
