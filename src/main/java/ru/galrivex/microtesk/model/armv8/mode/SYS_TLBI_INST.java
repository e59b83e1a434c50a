/*
 * Defines the SYS_TLBI_INST MODE info as an IsaPrimitiveInfoOr over ten entry classes, and
 * SYS_INST includes it next to SYS_TLBI_INST_REG.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SYS_TLBI_INST extends IsaPrimitive {
  public static final String NAME = "SYS_TLBI_INST";

  static {
    // Static initializers run top to bottom, so this instance exists before INFO is built.
    new SYS_TLBI_INST();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
     MVMALLE1IS.INFO,
     MVMALLE1.INFO,
     MALLE2IS.INFO,
     MALLE1IS.INFO,
     MVMALLS12E1IS.INFO,
     MALLE2.INFO,
     MALLE1.INFO,
     MVMALLS12E1.INFO,
     MALLE3IS.INFO,
     MALLE3.INFO
    }
  );

  /**
   * The constructor is private, which leaves the static block as its only caller.
   */
  private SYS_TLBI_INST() { }
}
