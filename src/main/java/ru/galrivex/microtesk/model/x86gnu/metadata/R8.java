/*
 * Describes R8 as a singleton addressing mode of BYTE type with two arguments added in order: i,
 * an INDEX as in R16, then j, a single BIT.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class R8 extends MetaAddressingMode {
  private static R8 instance = null;

  /**
   * Creates the instance on first call and reuses it afterward.
   */
  public static R8 get() {
    if (null == instance) {
      instance = new R8();
    }

    return instance;
  }

  private R8() {
    super(
        "R8",
        TypeDefs.BYTE,
        false,
        false,
        false,
        false,
        false,
        0
    );
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
    // R8 differs from R16 only in its BYTE type and this extra BIT argument j.
    addArgument(new MetaArgument("j", TypeDefs.BIT));
  }
}
