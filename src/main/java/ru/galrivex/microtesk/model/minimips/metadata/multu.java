/*
 * Describes multu exactly as mult does, with the same inputs rs and rt and no output argument, and
 * only the two names change. A nested operation under "#root" repeats the outer argument list.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of multu: the product goes to HI and LO.
 */
public final class multu extends MetaOperation {
  private static multu instance = null;

  public static multu get() {
    // Built on the first call only, and later calls get the same object.
    if (null == instance)
      instance = new multu();
    return instance;
  }

  private multu() {
    super("multu", "multu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    // The nested instance is created here, inside the outer constructor, on first use.
    addShortcut("#root", instruction_multu.get());
  }

  private static final class instruction_multu extends MetaOperation {
    private static instruction_multu instance = null;

    public static instruction_multu get() {
      if (null == instance)
        instance = new instruction_multu();
      return instance;
    }

    private instruction_multu() {
      // Same flags as the nested call in mult.
      super("multu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}
