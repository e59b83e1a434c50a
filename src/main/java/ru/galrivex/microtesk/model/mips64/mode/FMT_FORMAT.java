/*
 * Groups the S, D and PS format modes as alternatives under one name. The private constructor
 * keeps the class from being instantiated, so only its INFO is used.
 */
package ru.galrivex.microtesk.model.mips64.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class FMT_FORMAT extends IsaPrimitive {
  public final static String NAME = "FMT_FORMAT";

// Utilities
  private FMT_FORMAT() {}

  public final static IsaPrimitiveInfoOr INFO =
    new IsaPrimitiveInfoOr( IsaPrimitiveKind.MODE, NAME,
      new IsaPrimitiveInfo[] {
        FMT_FORMAT_S.INFO,
        FMT_FORMAT_D.INFO,
        FMT_FORMAT_PS.INFO,
      } );
}
