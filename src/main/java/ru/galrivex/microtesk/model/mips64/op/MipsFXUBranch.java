/*
 * Gathers the descriptors of eight branch operation primitives into one IsaPrimitiveInfoOr of kind
 * OP named MipsFXUBranch. The class holds no state.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsFXUBranch extends IsaPrimitive {
  public static final String NAME = "MipsFXUBranch";

  private MipsFXUBranch() {
  }

  /**
   * The name literal here repeats NAME but is separate from it, so renaming one does not change
   * the other.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsFXUBranch", new IsaPrimitiveInfo[] {
    MIPSBpuI.INFO,
    MIPSBpuR.INFO,
    MIPSBpuRR.INFO,
    MIPSBpuRI.INFO,
    MIPSBpuRRI.INFO,
    MIPSBpuCompactI.INFO,
    MIPSBpuCompactRI.INFO,
    MIPSBpuCompactRRI.INFO
  });
}
