/*
 * Defines MoveRegisterPart2 as an OR descriptor over mov_reg and mov_reg_32. Either operation can
 * then stand wherever this grouping is expected.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class MoveRegisterPart2 extends IsaPrimitive {
  public final static String NAME = "MoveRegisterPart2";

  public final static IsaPrimitiveInfoOr INFO;

  static {
    new MoveRegisterPart2();
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
          mov_reg.INFO,
          mov_reg_32.INFO,
      });
  }

  /**
   * The private constructor keeps other classes from creating instances.
   */
  private MoveRegisterPart2() {}
}
