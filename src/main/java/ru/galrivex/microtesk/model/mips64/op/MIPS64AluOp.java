/*
 * Publishes one static OP-kind IsaPrimitiveInfoOr, named by the same string as NAME, whose only
 * alternative is MipsAluOp.INFO.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * ALU Instructions of the MIPS architecture.
 */
public abstract class MIPS64AluOp extends IsaPrimitive {
  public static final String NAME = "MIPS64AluOp";

  /**
   * The constructor is private on an abstract class, so no instance is made and only the static
   * fields are read.
   */
  private MIPS64AluOp() {}

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64AluOp",
        MipsAluOp.INFO);
}
