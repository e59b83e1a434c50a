/*
 * Describes R16 as a singleton addressing mode whose type is WORD and whose one argument, i, is an
 * INDEX; MetaModelFactory adds it, and every call reuses the same object.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class R16 extends MetaAddressingMode {
  private static R16 instance = null;

  /**
   * Creates the instance on first call and reuses it afterward.
   */
  public static R16 get() {
    if (null == instance) {
      instance = new R16();
    }

    return instance;
  }

  private R16() {
    super(
        "R16",
        TypeDefs.WORD,
        false,
        false,
        false,
        false,
        false,
        0
    );
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}
