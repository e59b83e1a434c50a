/*
 * Builds the OP-kind descriptor Mips32LogicalOp from two nested groups, Mips32LogicalRRR and
 * Mips32LogicalRRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32LogicalOp extends IsaPrimitive {
  private Mips32LogicalOp() { }

  /**
   * Through those groups it reaches seven entries one level down: four from the RRR group and
   * three from the RRI group.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32LogicalOp",
    new IsaPrimitiveInfo[] {
       Mips32LogicalRRR.INFO,
       Mips32LogicalRRI.INFO,
     }
  );
  public static final String NAME = "Mips32LogicalOp";
}
