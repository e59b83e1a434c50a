/*
 * Gives beqc the same argument layout as beq: rs and rt as inputs, then a SHORT offset. The outer
 * singleton is created on the first get(), and its constructor builds the nested instruction
 * singleton through addShortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for beqc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class beqc extends MetaOperation {
  private static beqc instance = null;

  public static beqc get() {
    if (null == instance) {
      instance = new beqc();
    }
    return instance;
  }

  private beqc() {
    // Outer flags are all false with a trailing 0; the nested constructor passes true for the
    // first three flags and "instruction" as its second name.
    super("beqc", "beqc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_beqc.get());
  }

  private static final class instruction_beqc extends MetaOperation {
    /**
     * Only the outer constructor calls the nested get(), so this field is set once beqc is first
     * built.
     */
    private static instruction_beqc instance = null;

    public static instruction_beqc get() {
      if (null == instance) {
        instance = new instruction_beqc();
      }
      return instance;
    }

    private instruction_beqc() {
      super("beqc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
