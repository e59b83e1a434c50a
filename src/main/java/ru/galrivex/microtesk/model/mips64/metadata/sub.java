/*
 * Describes sub as a public outer singleton that links a private nested "instruction" singleton
 * under "#root"; creating the outer entry creates the nested one as well. Both entries declare rd
 * as OUT and rs and rt as IN in the same order. Unlike slt, sltu and subu, both entries pass true
 * as the fourth flag.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for sub: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class sub extends MetaOperation {
  private static sub instance = null;

  public static sub get() {
    if (null == instance) {
      instance = new sub();
    }
    return instance;
  }

  private sub() {
    // The fourth flag is true in both this entry and the nested one, while the first three are
    // false here and true in the nested entry.
    super("sub", "sub", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // instruction_sub.get() runs during this constructor, so the nested entry always exists before
    // the shortcut refers to it.
    addShortcut("#root", instruction_sub.get());
  }

  private static final class instruction_sub extends MetaOperation {
    private static instruction_sub instance = null;

    public static instruction_sub get() {
      if (null == instance) {
        instance = new instruction_sub();
      }
      return instance;
    }

    private instruction_sub() {
      super("sub", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
