/*
 * Declares an OP-kind primitive whose INFO is a choice between ld and lwu, built once when the
 * class initializes.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class MipsMmuOp64 extends IsaPrimitive {
  public final static String NAME = "MipsMmuOp64";
  public final static IsaPrimitiveInfoOr INFO;

  static {
    new MipsMmuOp64();
    // Reading ld.INFO and lwu.INFO triggers initialization of those classes before this INFO is
    // assigned.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
        ld.INFO,
        lwu.INFO
      }
    );
  }

  private MipsMmuOp64() {}
}
