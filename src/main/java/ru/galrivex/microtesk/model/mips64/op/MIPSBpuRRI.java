/*
 * Joins four alternatives, beq, beql, bne and bnel, into one OP-kind IsaPrimitiveInfoOr named by
 * the same string as NAME.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * MIPS Register-Register Branch instructions with an offset.
 */
public abstract class MIPSBpuRRI extends IsaPrimitive {
  public static final String NAME = "MIPSBpuRRI";

  private MIPSBpuRRI() {}

  /**
   * Adding a branch here means appending its INFO after bnel.INFO in the constructor arguments.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPSBpuRRI",
        beq.INFO ,
beql.INFO ,
bne.INFO ,
bnel.INFO );
}
