/*
 * Joins three alternatives, balc.INFO, bXzalc.INFO and Mips32BpuOpBXCRI.INFO, into one OP-kind
 * IsaPrimitiveInfoOr named by the same string as NAME.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Compact branch instructions of the MIPS R6 architecture.
 */
public abstract class MIPSBpuCompactRI extends IsaPrimitive {
  public static final String NAME = "MIPSBpuCompactRI";

  private MIPSBpuCompactRI() {}

  /**
   * The name literal repeats NAME; a rename has to change both strings to keep them equal.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPSBpuCompactRI",
        balc.INFO ,
bXzalc.INFO ,
Mips32BpuOpBXCRI.INFO );
}
