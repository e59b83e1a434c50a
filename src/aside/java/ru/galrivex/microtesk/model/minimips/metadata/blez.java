/*
 * Describes the blez operation as a lazily built singleton and pairs it with a nested operation
 * that is registered as its "#root" shortcut. Both objects declare the same two arguments in the
 * same order: rs, a REG value read in ArgumentMode.IN, and offset, typed TypeDefs.SHORT.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class blez extends MetaOperation {
  public static blez get() {
    if (null == instance) {
      instance = new blez();
    }
    return instance;
  }
  private static blez instance = null;
  private blez() {
    super("blez", "blez", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    // instruction_blez.get() runs here, so the nested singleton is created while the outer one is
    // still in its constructor.
    addShortcut("#root", instruction_blez.get());
  }
  private static final class instruction_blez extends MetaOperation {
    public static instruction_blez get() {
      if (null == instance) {
        instance = new instruction_blez();
      }
      return instance;
    }
    private static instruction_blez instance = null;
    private instruction_blez() {
      // The name passed second here is "instruction", and the first three flags are true, where
      // the outer operation passes false.
      super("blez", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
