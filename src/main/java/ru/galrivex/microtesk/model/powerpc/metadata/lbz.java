/*
 * Describes lbz: the outer object lists rd as OUT, D typed TypeDefs.SHORT, and ra as IN. It points
 * through "#root" to a nested variant with the same list.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for lbz, kept as one instance that is built lazily.
 */
public final class lbz extends MetaOperation {
  private static lbz instance = null;

  /**
   * Lazy creation: the first call runs the private constructor, and later calls return the stored
   * object.
   */
  public static lbz get() {
    if (null == instance) {
      instance = new lbz();
    }
    return instance;
  }

  private lbz() {
    // Compared with the add and and entries, the seventh argument is true and the last is 8
    // instead of 0. The nested call passes the same two values.
    super("lbz", "lbz", false, false, false, false, true, false, 8);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    // D uses the two-argument MetaArgument constructor, so no ArgumentMode is given for it.
    addArgument(new MetaArgument("D", TypeDefs.SHORT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_lbz.get());
  }

  private static final class instruction_lbz extends MetaOperation {
    private static instruction_lbz instance = null;

    public static instruction_lbz get() {
      if (null == instance) {
        instance = new instruction_lbz();
      }
      return instance;
    }

    private instruction_lbz() {
      super("lbz", "instruction", true, true, true, false, true, false, 8);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("D", TypeDefs.SHORT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
