/*
 * Declares an OP-kind primitive whose INFO is a choice between lbu and lhu, built once when the
 * class initializes.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class MipsMmuOp32 extends IsaPrimitive {
  public final static String NAME = "MipsMmuOp32";
  public final static IsaPrimitiveInfoOr INFO;

  static {
    new MipsMmuOp32();
    // Reading lbu.INFO and lhu.INFO triggers initialization of those classes before this INFO is
    // assigned.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
        lbu.INFO,
        lhu.INFO
      }
    );
  }

  private MipsMmuOp32() {}
}
