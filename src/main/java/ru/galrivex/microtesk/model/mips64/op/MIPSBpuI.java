/*
 * Joins four alternatives, b, j, jal and jalx, into one OP-kind IsaPrimitiveInfoOr named by the
 * same string as NAME.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * MIPS Branch and Jump instructions with an immediate operand.
 */
public abstract class MIPSBpuI extends IsaPrimitive {
  public static final String NAME = "MIPSBpuI";

  private MIPSBpuI() {}

  /**
   * The arguments are the kind, the name, then the alternatives in the order they are passed to
   * the constructor.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPSBpuI",
        b.INFO ,
j.INFO ,
jal.INFO ,
jalx.INFO );
}
