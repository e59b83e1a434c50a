/*
 * Metadata singleton for SW with rt, offset and base. Unlike LW, rt is read here, not written, so
 * all of its register arguments are inputs.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of SW, a 32-bit store.
 */
public final class SW extends MetaOperation {
  private static SW instance = null;

  public static SW get() {
    if (null == instance)
      instance = new SW();
    return instance;
  }

  private SW() {
    // The eighth position is true and the size is 32, whereas LW sets the seventh position.
    super("SW", "SW", false, false, false, false, false, true, 32);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
  }
}
