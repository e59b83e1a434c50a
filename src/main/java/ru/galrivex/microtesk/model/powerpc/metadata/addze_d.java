/*
 * Metadata for addze_d, created on first use and then reused. The outer object and its nested
 * variant each declare rd as output and ra as input, and the outer one reaches the nested one
 * through "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for addze_d, kept as one instance that is built lazily.
 */
public final class addze_d extends MetaOperation {
  private static addze_d instance = null;

  /**
   * A null field means nothing has been built yet, so the private constructor runs once here.
   * Afterwards the stored object is returned.
   */
  public static addze_d get() {
    if (null == instance) {
      instance = new addze_d();
    }
    return instance;
  }

  private addze_d() {
    super("addze_d", "addze_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    // The first outer construction also builds the nested instance through this call.
    addShortcut("#root", instruction_addze_d.get());
  }

  private static final class instruction_addze_d extends MetaOperation {
    private static instruction_addze_d instance = null;

    public static instruction_addze_d get() {
      if (null == instance) {
        instance = new instruction_addze_d();
      }
      return instance;
    }

    private instruction_addze_d() {
      // Same arguments as the outer object; the second name "instruction" and the true flags are
      // what set the two apart.
      super("addze_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
