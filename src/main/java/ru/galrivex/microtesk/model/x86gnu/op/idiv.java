/*
 * Combines the four idiv variants into one OR-style descriptor under the name "idiv". Lookups by
 * that name reach any of its register or memory forms.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class idiv extends IsaPrimitive {
  public static final String NAME = "idiv";

  // An instance is created once during class initialization, before INFO.
  static {
    new idiv();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo [] {
          idiv_r8.INFO,
          idiv_m8.INFO,
          idiv_r16.INFO,
          idiv_m16.INFO }
      );

  /**
   * The private constructor limits instances to the one created in the static block.
   */
  private idiv() {
  }
}
