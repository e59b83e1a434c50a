/*
 * Joins two alternatives, nop.INFO and ssnop.INFO, into one OP-kind IsaPrimitiveInfoOr named by
 * the same string as NAME.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * MIPS {@code NOP} and {@code SSNOP} instructions.
 */
public abstract class MIPS64NopOp extends IsaPrimitive {
  public static final String NAME = "MIPS64NopOp";

  /**
   * The constructor is private, so the class is never instantiated; only its static fields are
   * read.
   */
  private MIPS64NopOp() {}

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64NopOp",
        nop.INFO ,
ssnop.INFO );
}
