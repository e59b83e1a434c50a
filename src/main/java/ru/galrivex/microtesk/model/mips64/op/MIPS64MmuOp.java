/*
 * Publishes one static OP-kind IsaPrimitiveInfoOr, named by the same string as NAME, whose only
 * alternative is MipsMmuOp.INFO.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Memory Management Unit Instructions of the MIPS architecture.
 */
public abstract class MIPS64MmuOp extends IsaPrimitive {
  public static final String NAME = "MIPS64MmuOp";

  /**
   * The constructor is private on an abstract class, so the class serves only as a holder for NAME
   * and INFO.
   */
  private MIPS64MmuOp() {}

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64MmuOp",
        MipsMmuOp.INFO );
}
