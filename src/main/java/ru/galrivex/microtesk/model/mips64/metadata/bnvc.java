/*
 * Records bnvc as an outer operation and an inner instruction form, both created once and cached
 * in their static instance fields. Each takes registers rs and rt for reading and a TypeDefs.SHORT
 * offset, and only the outer one carries the "#root" link.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bnvc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bnvc extends MetaOperation {
  private static bnvc instance = null;

  /**
   * The null check only matters until the first call stores the object.
   */
  public static bnvc get() {
    if (null == instance) {
      instance = new bnvc();
    }
    return instance;
  }

  private bnvc() {
    super("bnvc", "bnvc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bnvc.get());
  }

  private static final class instruction_bnvc extends MetaOperation {
    private static instruction_bnvc instance = null;

    public static instruction_bnvc get() {
      if (null == instance) {
        instance = new instruction_bnvc();
      }
      return instance;
    }

    /**
     * Takes the same arguments as the outer constructor. The super call differs only in the name
     * "instruction" and the three true flags.
     */
    private instruction_bnvc() {
      super("bnvc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
