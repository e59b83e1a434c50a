/*
 * Groups four not variants under one OP alternative named by NAME; the private constructor means
 * the class is never instantiated and exists only to hold INFO.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class not extends IsaPrimitive {
  private not() {}

  /**
   * The mnemonic that not_r16 and not_r8 print in their syntax output.
   */
  public final static String NAME = "not";

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP,
    NAME,
    new IsaPrimitiveInfo[] {
      not_r8.INFO,
      not_m8.INFO,
      not_r16.INFO,
      not_m16.INFO
    }
  );
}
