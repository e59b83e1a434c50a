/*
 * Lazily builds one shared blezalc description, returned by get(). It takes one register, rt,
 * marked IN, and a SHORT offset with no mode. The nested instruction object is created by the
 * outer constructor before being attached.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for blezalc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class blezalc extends MetaOperation {
  /**
   * Null until the first get(); after that every get() returns this object.
   */
  private static blezalc instance = null;

  public static blezalc get() {
    if (null == instance) {
      instance = new blezalc();
    }
    return instance;
  }

  private blezalc() {
    super("blezalc", "blezalc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_blezalc.get());
  }

  /**
   * Private, so only blezalc reaches it. It repeats rt and offset, so keep the two lists matching.
   */
  private static final class instruction_blezalc extends MetaOperation {
    private static instruction_blezalc instance = null;

    public static instruction_blezalc get() {
      if (null == instance) {
        instance = new instruction_blezalc();
      }
      return instance;
    }

    private instruction_blezalc() {
      // Passes true for the first three flags where the outer call passes false.
      super("blezalc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
