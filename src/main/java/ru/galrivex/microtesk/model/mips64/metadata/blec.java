/*
 * Lazily builds one shared blec description, returned by get(). It takes rs and rt, both mode IN,
 * followed by a SHORT offset, so no argument is marked as written. The nested instruction object
 * is built during the outer constructor.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for blec: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class blec extends MetaOperation {
  /**
   * Null until the first get(); every later get() returns this object.
   */
  private static blec instance = null;

  public static blec get() {
    if (null == instance) {
      instance = new blec();
    }
    return instance;
  }

  private blec() {
    super("blec", "blec", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_blec.get());
  }

  /**
   * Private, reachable only from blec. Its three arguments copy the outer ones, so edit both lists
   * together.
   */
  private static final class instruction_blec extends MetaOperation {
    private static instruction_blec instance = null;

    public static instruction_blec get() {
      if (null == instance) {
        instance = new instruction_blec();
      }
      return instance;
    }

    private instruction_blec() {
      super("blec", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
