/*
 * Wraps the single entry MIVAU.INFO in an IsaPrimitiveInfoOr of kind MODE named SYS_IC_INST_REG,
 * keeping it as its own group within SYS_INST.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SYS_IC_INST_REG extends IsaPrimitive {
  public static final String NAME = "SYS_IC_INST_REG";

  static {
    // Created and dropped during class initialization, before INFO is assigned.
    new SYS_IC_INST_REG();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
    MIVAU.INFO
    }
  );

  private SYS_IC_INST_REG() { }
}
