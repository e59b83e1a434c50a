/*
 * Holds the lw metadata as a singleton built on demand: rt is written, offset is a TypeDefs.SHORT
 * with no mode, and address is an input register. Its nested "instruction" form is the "#root"
 * shortcut. Operations lists it.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Metadata of lw: a 32-bit load.
 */
public final class lw extends MetaOperation {
  private static lw instance = null;

  public static lw get() {
    if (null == instance)
      instance = new lw();
    return instance;
  }

  private lw() {
    // Only here among these files is the fifth boolean true and the last value 32; every other
    // operation passes false and 0.
    super("lw", "lw", false, false, false, false, true, false, 32);
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_lw.get());
  }

  private static final class instruction_lw extends MetaOperation {
    private static instruction_lw instance = null;

    public static instruction_lw get() {
      if (null == instance)
        instance = new instruction_lw();
      return instance;
    }

    private instruction_lw() {
      // The nested form repeats the fifth boolean and the 32, so both forms differ only in the
      // second name and the first boolean.
      super("lw", "instruction", true, false, false, false, true, false, 32);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
      addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    }
  }
}
