/*
 * Groups the four div variants' descriptors under one OR-style descriptor named "div". div_r16 is
 * one of these alternatives.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class div extends IsaPrimitive {
  public static final String NAME = "div";

  // An instance is created once during class initialization, before INFO.
  static {
    new div();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo [] {
          div_r8.INFO,
          div_m8.INFO,
          div_r16.INFO,
          div_m16.INFO }
      );

  /**
   * Private, so the static block makes the class's only instance.
   */
  private div() {
  }
}
