/*
 * Lazily builds one shared bgtc description, returned by get(). Its arguments are two registers,
 * rs then rt, both in mode IN, and an offset. The nested instruction object is created inside the
 * constructor and then attached, so one bgtc.get() call creates both.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgtc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgtc extends MetaOperation {
  /**
   * Null until the first get(); every later call returns this object.
   */
  private static bgtc instance = null;

  public static bgtc get() {
    if (null == instance) {
      instance = new bgtc();
    }
    return instance;
  }

  private bgtc() {
    super("bgtc", "bgtc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgtc.get());
  }

  /**
   * Private, so only bgtc can reach it. It repeats rs, rt and offset with the same types and
   * modes, so an edit to one list belongs in the other.
   */
  private static final class instruction_bgtc extends MetaOperation {
    private static instruction_bgtc instance = null;

    public static instruction_bgtc get() {
      if (null == instance) {
        instance = new instruction_bgtc();
      }
      return instance;
    }

    private instruction_bgtc() {
      super("bgtc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
