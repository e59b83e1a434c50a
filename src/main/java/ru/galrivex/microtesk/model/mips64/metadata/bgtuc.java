/*
 * Lazily builds one shared bgtuc description, returned by get(). The constructor registers rs and
 * rt, both mode IN, then a SHORT offset. Only after that does it call instruction_bgtuc.get() and
 * attach the result, so the first bgtuc.get() also creates the nested object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgtuc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgtuc extends MetaOperation {
  /**
   * Null until the first get(); after that get() hands back this object.
   */
  private static bgtuc instance = null;

  public static bgtuc get() {
    if (null == instance) {
      instance = new bgtuc();
    }
    return instance;
  }

  private bgtuc() {
    super("bgtuc", "bgtuc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgtuc.get());
  }

  private static final class instruction_bgtuc extends MetaOperation {
    private static instruction_bgtuc instance = null;

    public static instruction_bgtuc get() {
      if (null == instance) {
        instance = new instruction_bgtuc();
      }
      return instance;
    }

    private instruction_bgtuc() {
      // The nested call passes true for the first three flags where the outer one passes false,
      // and "instruction" as its second name.
      super("bgtuc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
