/*
 * Builds SYS_IC_INST as a MODE-kind IsaPrimitiveInfoOr over two entries, MIALLUIS and MIALLU, and
 * SYS_INST lists it next to SYS_IC_INST_REG, which holds MIVAU.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SYS_IC_INST extends IsaPrimitive {
  public static final String NAME = "SYS_IC_INST";

  static {
    new SYS_IC_INST();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
    MIALLUIS.INFO,
    MIALLU.INFO
    }
  );

  private SYS_IC_INST() { }
}
