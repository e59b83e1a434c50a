/*
 * Describes the FR addressing mode as metadata: a DWORD-typed mode with one argument, i, of type
 * CARD(5), built once on the first get() call and reused after that.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class FR extends MetaAddressingMode {
  private static FR instance = null;

  public static FR get() {
    if (null == instance) instance = new FR();
    return instance;
  }

  private FR() {
    super("FR", TypeDefs.DWORD, false, false, false, false, false, 0);

    addArgument(new MetaArgument("i", Type.CARD(5)));
  }
}
