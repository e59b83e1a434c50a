/*
 * Lazily builds one shared bltuc description, returned by get(). The constructor adds rs and rt,
 * both mode IN, then a SHORT offset. Last, it attaches the nested instruction object, which that
 * object's get() creates on this first use.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bltuc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bltuc extends MetaOperation {
  /**
   * Null until the first get(); later calls return this object.
   */
  private static bltuc instance = null;

  public static bltuc get() {
    if (null == instance) {
      instance = new bltuc();
    }
    return instance;
  }

  private bltuc() {
    super("bltuc", "bltuc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    // The nested object is fetched here during construction, so it already exists whenever
    // bltuc.get() returns.
    addShortcut("#root", instruction_bltuc.get());
  }

  private static final class instruction_bltuc extends MetaOperation {
    private static instruction_bltuc instance = null;

    public static instruction_bltuc get() {
      if (null == instance) {
        instance = new instruction_bltuc();
      }
      return instance;
    }

    private instruction_bltuc() {
      // Differs from the outer super call in the second name and in true for the first three
      // flags.
      super("bltuc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
