/*
 * Groups six branch operations, blezalc, bgezalc, bgtzalc, bltzalc, beqzalc and bnezalc, under one
 * "bXzalc" choice descriptor, so any of them can stand where that name is expected. The private
 * constructor blocks instantiation and subclassing outside this class.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class bXzalc extends IsaPrimitive {
  public static final String NAME = "bXzalc";

  private bXzalc() {
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
      "bXzalc", new IsaPrimitiveInfo[] { blezalc.INFO, bgezalc.INFO,
          bgtzalc.INFO, bltzalc.INFO, beqzalc.INFO, bnezalc.INFO });
}
