/*
 * Builds the metadata for the "la" operation as a lazily created single instance that declares two
 * arguments and no shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class la extends MetaOperation {
  private static la instance = null;

  public static la get() {
    // The first call constructs the object, and every later call returns that same stored
    // instance.
    if (null == la.instance) la.instance = new la();
    return la.instance;
  }

  private la() {
    super("la", "la", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("addr", TypeDefs.DWORD));
  }
}
