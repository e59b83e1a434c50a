/*
 * Registers lw as a lazily built singleton MetaOperation with three arguments: rt is written,
 * offset is a TypeDefs.SHORT and base is read. A nested instruction_lw singleton is attached under
 * #root. The first lw.get() fills the argument list and then calls instruction_lw.get(), creating
 * the nested object, and later calls reuse both.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for lw: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class lw extends MetaOperation {
  private static lw instance = null;

  public static lw get() {
    if (null == instance) {
      instance = new lw();
    }
    return instance;
  }

  private lw() {
    // Matches instruction_lw's call except for the first three flags, which are false here. Both
    // calls pass 64 as the last value.
    super("lw", "lw", false, false, false, true, true, false, 64);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_lw.get());
  }

  private static final class instruction_lw extends MetaOperation {
    private static instruction_lw instance = null;

    public static instruction_lw get() {
      if (null == instance) {
        instance = new instruction_lw();
      }
      return instance;
    }

    private instruction_lw() {
      super("lw", "instruction", true, true, true, true, true, false, 64);
      // Keep rt, offset and base in the same order, types and modes as the outer lw list.
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    }
  }
}
