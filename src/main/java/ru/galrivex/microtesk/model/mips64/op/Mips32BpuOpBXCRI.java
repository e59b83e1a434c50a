/*
 * Builds the OP-kind descriptor Mips32BpuOpBXCRI from the INFO descriptors of six operation
 * classes, blezc through bnezc.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32BpuOpBXCRI extends IsaPrimitive {
  private Mips32BpuOpBXCRI () { }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32BpuOpBXCRI",
    new IsaPrimitiveInfo[] {
         blezc.INFO,
         bgezc.INFO,
         bgtzc.INFO,
         bltzc.INFO,
         beqzc.INFO,
         bnezc.INFO,
    }
  );

  /**
   * NAME repeats the string passed to INFO, so renaming the group means changing both literals
   * together.
   */
  public static final String NAME = "Mips32BpuOpBXCRI";
}
