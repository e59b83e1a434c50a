/*
 * Metadata for the FR addressing mode: XWORD-typed, taking a single argument i of Type.CARD(5),
 * created once and shared through get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FR extends MetaAddressingMode {
  private static FR instance = null;

  public static FR get() {
    // Only the first call creates the instance; every later call returns that same object.
    if(null == instance) {
      instance = new FR();
    }

    return instance;
  }

  private FR() {
    super("FR", TypeDefs.XWORD, false, false, false, false, false, 0);

    // This is the only argument that the mode declares.
    addArgument(new MetaArgument("i", Type.CARD(5)));
  }
}
