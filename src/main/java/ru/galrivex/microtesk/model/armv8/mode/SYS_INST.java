/*
 * Joins the six groups SYS_IC_INST, SYS_IC_INST_REG, SYS_DC_INST, SYS_AT_INST, SYS_TLBI_INST and
 * SYS_TLBI_INST_REG into one MODE-kind info named SYS_INST, one level above theirs.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SYS_INST extends IsaPrimitive {
  public static final String NAME = "SYS_INST";

  static {
    new SYS_INST();
  }

  /**
   * Initializing this class initializes all six group classes, and through them their entry
   * classes.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
    SYS_IC_INST.INFO,
    SYS_IC_INST_REG.INFO,
    SYS_DC_INST.INFO,
    SYS_AT_INST.INFO,
    SYS_TLBI_INST.INFO,
    SYS_TLBI_INST_REG.INFO
    }
  );

  private SYS_INST() { }
}
