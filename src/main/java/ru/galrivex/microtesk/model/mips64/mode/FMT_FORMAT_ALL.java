/*
 * Widens the choice to five formats by nesting FMT_FORMAT's alternatives S, D and PS beside W and
 * L. Like FMT_FORMAT, it cannot be instantiated and is used only through INFO.
 */
package ru.galrivex.microtesk.model.mips64.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class FMT_FORMAT_ALL extends IsaPrimitive {
  public final static String NAME = "FMT_FORMAT_ALL";

// Utilities
  private FMT_FORMAT_ALL() {}

  public final static IsaPrimitiveInfoOr INFO =
    new IsaPrimitiveInfoOr( IsaPrimitiveKind.MODE, NAME,
      new IsaPrimitiveInfo[] {
        FMT_FORMAT.INFO,
        FMT_FORMAT_W.INFO,
        FMT_FORMAT_L.INFO,
      } );
}
