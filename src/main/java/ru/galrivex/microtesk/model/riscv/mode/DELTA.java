/*
 * Offers two ways to give a 32-bit delta as alternatives of one mode: DELTA_LABEL, the difference
 * of target and current, or DELTA_IMM, an immediate taken as given. Each writes tmp_delta in init.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * MODE 'DELTA'
 */

public class DELTA extends IsaPrimitive
{
  public static final String NAME = "DELTA";

  static
  {
    new DELTA();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr
  (
    IsaPrimitiveKind.MODE,
    "DELTA",

    new IsaPrimitiveInfo[] {
      DELTA_LABEL.INFO,
      DELTA_IMM.INFO
    }
  );

  private DELTA() {}
}
