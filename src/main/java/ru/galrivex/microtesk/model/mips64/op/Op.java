/*
 * Defines the root operation choice as static data only: INFO names six nested groups and NAME
 * repeats its name string.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Op extends IsaPrimitive {
  public static final String NAME = "Op";

  /**
   * The sole constructor is private, so Op serves only as a namespace for INFO and NAME.
   */
  private Op() {
  }

  /**
   * Root OR-group. Any operation is reached through one of these six nested groups.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "Op", new IsaPrimitiveInfo[] {
    MIPS64NopOp.INFO,
    MIPS64AluOp.INFO,
    MIPS64BpuOp.INFO,
    MIPS64MmuOp.INFO,
    MIPS64SysOp.INFO,
    MIPS64FpuOp.INFO
  });
}
