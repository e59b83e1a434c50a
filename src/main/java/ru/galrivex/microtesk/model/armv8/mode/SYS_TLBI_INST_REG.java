/*
 * Builds SYS_TLBI_INST_REG, a MODE-kind IsaPrimitiveInfoOr over 22 entry classes, kept apart from
 * the ten in SYS_TLBI_INST, and SYS_INST includes both groups.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SYS_TLBI_INST_REG extends IsaPrimitive {
  public static final String NAME = "SYS_TLBI_INST_REG";

  static {
    new SYS_TLBI_INST_REG();
  }

  /**
   * Each listed INFO is read while this class initializes, which forces all 22 entry classes to
   * initialize first.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
    new IsaPrimitiveInfo[] {
     MVAE1IS.INFO,
     MASIDE1IS.INFO,
     MVAAE1IS.INFO,
     MVALE1IS.INFO,
     MVAALE1IS.INFO,
     MVAE1.INFO,
     MASIDE1.INFO,
     MVAAE1.INFO,
     MVALE1.INFO,
     MVAALE1.INFO,
     MIPAS2E1IS.INFO,
     MIPAS2LE1IS.INFO,
     MVAE2IS.INFO,
     MVALE2IS.INFO,
     MIPAS2E1.INFO,
     MIPAS2LE1.INFO,
     MVAE2.INFO,
     MVALE2.INFO,
     MVAE3IS.INFO,
     MVALE3IS.INFO,
     MVAE3.INFO,
     MVALE3.INFO
    }
  );

  /**
   * The constructor is private, so no code outside the static block can create an instance.
   */
  private SYS_TLBI_INST_REG() { }
}
