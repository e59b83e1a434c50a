/*
 * Defines SYS_AT_INST as a MODE-kind IsaPrimitiveInfoOr over 14 entry classes, and SYS_INST lists
 * its INFO alongside five other groups.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SYS_AT_INST extends IsaPrimitive {
  public static final String NAME = "SYS_AT_INST";

  static {
    new SYS_AT_INST();
  }

  /**
   * Referencing each INFO here forces its class to initialize when SYS_AT_INST initializes.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
    MS1E1R.INFO,
    MS1E1W.INFO,
    MS1E0R.INFO,
    MS1E0W.INFO,
    MS1E2R.INFO,
    MS1E2W.INFO,
    MS12E1R.INFO,
    MS12E1W.INFO,
    MS12E0R.INFO,
    MS12E0W.INFO,
    MS1E3R.INFO,
    MS1E3W.INFO,
    MS1E1RP.INFO,
    MS1E1WP.INFO
    }
  );

  private SYS_AT_INST() { }
}
