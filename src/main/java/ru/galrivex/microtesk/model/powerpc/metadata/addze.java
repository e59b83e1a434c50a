/*
 * Defines addze metadata with the same shape as the add entries above: an outer object with rd as
 * OUT and ra as IN, plus a nested variant keyed "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for addze, kept as one instance that is built lazily.
 */
public final class addze extends MetaOperation {
  private static addze instance = null;

  public static addze get() {
    if (null == instance) {
      instance = new addze();
    }
    return instance;
  }

  private addze() {
    super("addze", "addze", false, false, false, false, false, false, 0);

    // Both arguments take their type from R.get(); only the mode tells the output rd from the
    // input ra.
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_addze.get());
  }

  private static final class instruction_addze extends MetaOperation {
    private static instruction_addze instance = null;

    public static instruction_addze get() {
      if (null == instance) {
        instance = new instruction_addze();
      }
      return instance;
    }

    private instruction_addze() {
      // Differs from the outer super call only in the second name and the first three flags, which
      // are true here instead of false.
      super("addze", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
