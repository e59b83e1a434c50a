/*
 * Lazily builds one shared bleuc description, returned by get(). Arguments are registered in the
 * order rs, rt, offset, with both registers in mode IN. The constructor then fetches the nested
 * instruction object through its own get() and attaches it, so the first bleuc.get() creates both.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bleuc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bleuc extends MetaOperation {
  /**
   * Null until the first get(); later calls return this object.
   */
  private static bleuc instance = null;

  public static bleuc get() {
    if (null == instance) {
      instance = new bleuc();
    }
    return instance;
  }

  private bleuc() {
    super("bleuc", "bleuc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bleuc.get());
  }

  private static final class instruction_bleuc extends MetaOperation {
    private static instruction_bleuc instance = null;

    public static instruction_bleuc get() {
      if (null == instance) {
        instance = new instruction_bleuc();
      }
      return instance;
    }

    private instruction_bleuc() {
      // Differs from the outer super call only in "instruction" as the second name and true in the
      // first three flags.
      super("bleuc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
