/*
 * Metadata singleton for the F addressing mode: its value type is TypeDefs.SINGLE, the same as the
 * FPR file declared in MetaModelFactory, and it takes one argument i of type TypeDefs.INDEX.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Floating-point register mode: FPR[i].
 */
public final class F extends MetaAddressingMode {
  private static F instance = null;

  public static F get() {
    if (null == instance)
      instance = new F();
    return instance;
  }

  private F() {
    super("F", TypeDefs.SINGLE, false, false, false, false, false, 0);

    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}
