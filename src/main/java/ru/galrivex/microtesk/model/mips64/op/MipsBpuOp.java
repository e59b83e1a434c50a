/*
 * Wraps the single MipsFXUBranch descriptor in an OP-kind group named MipsBpuOp.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsBpuOp extends IsaPrimitive {
  private MipsBpuOp() { }

  /**
   * With one member, this group adds a MipsBpuOp level above MipsFXUBranch without adding entries.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "MipsBpuOp",
    new IsaPrimitiveInfo[] {
      MipsFXUBranch.INFO,
    }
  );
  public static final String NAME = "MipsBpuOp";
}
