package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * The {@link R} class implements the {@code R} meta data.
 * 
 */

public final class R extends MetaAddressingMode {
  private static R instance = null;

  public static R get() {
    if (null == instance) {
      instance = new R();
    }
    return instance;
  }

  private R() {
    super("R", TypeDefs.WORD, false, false, false, false, false, 0);

    addArgument(new MetaArgument("i", Type.CARD(5)));
  }
}
