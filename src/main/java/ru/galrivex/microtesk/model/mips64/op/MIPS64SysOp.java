/*
 * Publishes one static OP-kind IsaPrimitiveInfoOr, named by the same string as NAME, whose only
 * alternative is MipsSysOp.INFO.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * System Instructions of the MIPS architecture.
 */
public abstract class MIPS64SysOp extends IsaPrimitive {
  public static final String NAME = "MIPS64SysOp";

  private MIPS64SysOp() {}

  /**
   * Reading MipsSysOp.INFO here initializes that class first, so it must not refer back to this
   * field.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64SysOp",
        MipsSysOp.INFO );
}
