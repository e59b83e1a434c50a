/*
 * Joins three alternatives, Mips32BpuOpBXCRRI.INFO, bovc.INFO and bnvc.INFO, into one OP-kind
 * IsaPrimitiveInfoOr named by the same string as NAME.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Compact branch instructions of the MIPS R6 architecture.
 */
public abstract class MIPSBpuCompactRRI extends IsaPrimitive {
  public static final String NAME = "MIPSBpuCompactRRI";

  private MIPSBpuCompactRRI() {}

  /**
   * Each alternative's INFO is read during class initialization, so those classes must not read
   * this INFO in turn.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPSBpuCompactRRI",
        Mips32BpuOpBXCRRI.INFO ,
bovc.INFO ,
bnvc.INFO );
}
