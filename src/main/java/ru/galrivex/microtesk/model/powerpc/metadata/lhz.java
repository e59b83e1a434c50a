/*
 * Metadata for lhz. It matches lha in arguments (rd OUT, D typed TypeDefs.SHORT, ra IN), in flags
 * and in the final 16, and differs only in its names. The nested variant hangs under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for lhz, kept as one instance that is built lazily.
 */
public final class lhz extends MetaOperation {
  private static lhz instance = null;

  /**
   * Lazy creation: the first call runs the private constructor, and later calls return the stored
   * object.
   */
  public static lhz get() {
    if (null == instance) {
      instance = new lhz();
    }
    return instance;
  }

  private lhz() {
    // Same flags and final 16 as lha; the nested call repeats them.
    super("lhz", "lhz", false, false, false, false, true, false, 16);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    // D has no mode, because the two-argument MetaArgument constructor is used.
    addArgument(new MetaArgument("D", TypeDefs.SHORT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_lhz.get());
  }

  private static final class instruction_lhz extends MetaOperation {
    private static instruction_lhz instance = null;

    public static instruction_lhz get() {
      if (null == instance) {
        instance = new instruction_lhz();
      }
      return instance;
    }

    private instruction_lhz() {
      // Second name "instruction" and true first three flags; other values as in the outer call.
      super("lhz", "instruction", true, true, true, false, true, false, 16);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("D", TypeDefs.SHORT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
