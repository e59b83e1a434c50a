/*
 * Lazily builds one shared bgtzalc description, returned by get(). Its single register argument is
 * named rt, not rs, and is marked IN. The constructor creates the nested instruction object
 * through its get() before attaching it.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgtzalc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgtzalc extends MetaOperation {
  /**
   * Null until the first get(); every later call returns this object.
   */
  private static bgtzalc instance = null;

  public static bgtzalc get() {
    if (null == instance) {
      instance = new bgtzalc();
    }
    return instance;
  }

  private bgtzalc() {
    super("bgtzalc", "bgtzalc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // offset carries the SHORT type and no access mode.
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgtzalc.get());
  }

  /**
   * Private, so only bgtzalc can reach it. Its rt and offset repeat the outer list and should be
   * kept matching.
   */
  private static final class instruction_bgtzalc extends MetaOperation {
    private static instruction_bgtzalc instance = null;

    public static instruction_bgtzalc get() {
      if (null == instance) {
        instance = new instruction_bgtzalc();
      }
      return instance;
    }

    private instruction_bgtzalc() {
      super("bgtzalc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
