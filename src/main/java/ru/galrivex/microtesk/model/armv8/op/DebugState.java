/*
 * Groups dcps1, dcps2, dcps3 and drps as alternatives of one OP named DebugState through INFO; the
 * private constructor keeps instances inside this class.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class DebugState extends IsaPrimitive {
  public static final String NAME = "DebugState";

  static {
    new DebugState();
  }

  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
          new IsaPrimitiveInfo[] {dcps1.INFO, dcps2.INFO, dcps3.INFO, drps.INFO});

  private DebugState() {
  }

}
