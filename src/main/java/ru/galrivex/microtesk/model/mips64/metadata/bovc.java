/*
 * Defines bovc metadata with the same layout as bnvc. The outer singleton from get() registers
 * read-only rs and rt and a TypeDefs.SHORT offset, then links its nested instruction form, which
 * repeats those arguments, as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bovc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bovc extends MetaOperation {
  private static bovc instance = null;

  public static bovc get() {
    if (null == instance) {
      instance = new bovc();
    }
    return instance;
  }

  /**
   * All six flags are false for the outer operation, and the nested copy turns the first three on.
   */
  private bovc() {
    super("bovc", "bovc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    // This runs only after the arguments are added, and this call is the one place the nested
    // singleton gets built.
    addShortcut("#root", instruction_bovc.get());
  }

  private static final class instruction_bovc extends MetaOperation {
    private static instruction_bovc instance = null;

    public static instruction_bovc get() {
      if (null == instance) {
        instance = new instruction_bovc();
      }
      return instance;
    }

    private instruction_bovc() {
      super("bovc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
