/*
 * Holds the mtlo metadata as a singleton made on demand, whose only argument is the input register
 * rs. A nested "instruction" variant is registered as the "#root" shortcut. Operations includes
 * it.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of mtlo.
 */
public final class mtlo extends MetaOperation {
  private static mtlo instance = null;

  public static mtlo get() {
    if (null == instance)
      instance = new mtlo();
    return instance;
  }

  private mtlo() {
    // Except for the names, these values and the argument list match mthi.
    super("mtlo", "mtlo", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));

    // Calling instruction_mtlo.get() here creates the nested singleton as part of building mtlo.
    addShortcut("#root", instruction_mtlo.get());
  }

  private static final class instruction_mtlo extends MetaOperation {
    private static instruction_mtlo instance = null;

    public static instruction_mtlo get() {
      if (null == instance)
        instance = new instruction_mtlo();
      return instance;
    }

    private instruction_mtlo() {
      super("mtlo", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    }
  }
}
