/*
 * Bundles the four imul variants into one OR-style descriptor named "imul". The descriptor covers
 * the 8-bit and 16-bit register and memory forms.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class imul extends IsaPrimitive {
  public static final String NAME = "imul";

  // An instance is created once during class initialization, before INFO.
  static {
    new imul();
  }

  /**
   * For each width, the register form is listed before the memory form.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo [] {
          imul_r8.INFO,
          imul_m8.INFO,
          imul_r16.INFO,
          imul_m16.INFO }
      );

  /**
   * Private, so the static block's instance is the only one.
   */
  private imul() {
  }
}
