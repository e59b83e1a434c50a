/*
 * Describes ori to the metadata layer through two lazily built singletons: the outer operation and
 * a private nested instruction form. Calling get() on the outer class also builds the nested one,
 * because the constructor fetches instruction_ori.get() before linking it under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for ori: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class ori extends MetaOperation {
  private static ori instance = null;

  /**
   * Returns one shared object: the first call runs the constructor and registers the arguments,
   * and later calls return that same object.
   */
  public static ori get() {
    if (null == instance) {
      instance = new ori();
    }
    return instance;
  }

  private ori() {
    super("ori", "ori", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("immediate", TypeDefs.HWORD));
    addShortcut("#root", instruction_ori.get());
  }

  private static final class instruction_ori extends MetaOperation {
    private static instruction_ori instance = null;

    public static instruction_ori get() {
      if (null == instance) {
        instance = new instruction_ori();
      }
      return instance;
    }

    private instruction_ori() {
      // Same name as the outer operation, but kind "instruction" and true for the first three
      // flags. Its arguments must match the outer list in name, type, mode and order.
      super("ori", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("immediate", TypeDefs.HWORD));
    }
  }
}
