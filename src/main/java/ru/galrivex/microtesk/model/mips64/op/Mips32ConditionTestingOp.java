/*
 * Builds an OP-kind descriptor whose two members are themselves groups, Mips32ConditionTestingRRR
 * and Mips32ConditionTestingRRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32ConditionTestingOp extends IsaPrimitive {
  private Mips32ConditionTestingOp() { }

  /**
   * Six entries sit one level down: four from the RRR group and two from the RRI group.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32ConditionTestingOp",
    new IsaPrimitiveInfo[] {
       Mips32ConditionTestingRRR.INFO,
       Mips32ConditionTestingRRI.INFO,
     }
  );

  public static final String NAME = "Mips32ConditionTestingOp";
}
