/*
 * Wraps the INFO descriptors of dahi and dati into the OP-kind descriptor Mips64ArithmeticRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips64ArithmeticRI extends IsaPrimitive {
  /**
   * The private constructor keeps this abstract holder from being instantiated; it carries just
   * its two static fields.
   */
  private Mips64ArithmeticRI() { }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips64ArithmeticRI",
    new IsaPrimitiveInfo[] {
       dahi.INFO,
       dati.INFO,
    }
  );
  public static final String NAME = "Mips64ArithmeticRI";
}
