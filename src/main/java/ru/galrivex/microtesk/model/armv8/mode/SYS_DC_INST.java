/*
 * Groups the INFO of nine entry classes into the SYS_DC_INST MODE info, which SYS_INST includes as
 * one of its six entries.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SYS_DC_INST extends IsaPrimitive {
  public static final String NAME = "SYS_DC_INST";

  static {
    new SYS_DC_INST();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
     MIVAC.INFO,
     MISW.INFO,
     MCSW.INFO,
     MCISW.INFO,
     MCVAC.INFO,
     MCVAU.INFO,
     MCIVAC.INFO,
     MZVA.INFO,
     MCVAP.INFO
    }
  );

  /**
   * The constructor is private, so the static block is the only place that constructs an instance.
   */
  private SYS_DC_INST() { }
}
