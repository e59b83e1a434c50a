/*
 * Lazily builds one shared bltc description, returned by get(). It holds rs and rt, both mode IN,
 * and a SHORT offset. The nested instruction object is obtained through its own get() inside the
 * outer constructor, so one bltc.get() creates both.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bltc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bltc extends MetaOperation {
  /**
   * Null until the first get(); every later call returns this object.
   */
  private static bltc instance = null;

  public static bltc get() {
    if (null == instance) {
      instance = new bltc();
    }
    return instance;
  }

  private bltc() {
    super("bltc", "bltc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bltc.get());
  }

  /**
   * Private, so only bltc reaches it. It copies rs, rt and offset with the same types and modes,
   * so edit both lists together.
   */
  private static final class instruction_bltc extends MetaOperation {
    private static instruction_bltc instance = null;

    public static instruction_bltc get() {
      if (null == instance) {
        instance = new instruction_bltc();
      }
      return instance;
    }

    private instruction_bltc() {
      super("bltc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
