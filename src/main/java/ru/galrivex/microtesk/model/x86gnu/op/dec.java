/*
 * Groups the descriptors of four dec variants into one OR-style descriptor named "dec". The
 * operation can then be resolved as the r8, m8, r16 or m16 form.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class dec extends IsaPrimitive {
  public static final String NAME = "dec";

  // An instance is created once during class initialization, before INFO.
  static {
    new dec();
  }

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo [] {
          dec_r8.INFO,
          dec_m8.INFO,
          dec_r16.INFO,
          dec_m16.INFO }
      );

  /**
   * Private, so the static block's instance is the only one.
   */
  private dec() {
  }
}
