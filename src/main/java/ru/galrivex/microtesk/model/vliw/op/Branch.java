/*
 * Groups the integer-register branches into one alternative, named Branch, that an operation slot
 * can be resolved to.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The branches on integer registers, which only channel 1 holds.
 */
public abstract class Branch extends IsaPrimitive
{
  public static final String NAME = "Branch";

  /**
   * The private constructor prevents instances.
   */
  private Branch() {}

  /**
   * Three alternatives are listed: B, BEQ and BNE.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
        B.INFO,
        BEQ.INFO,
        BNE.INFO
      });
}
