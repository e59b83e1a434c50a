/*
 * Defines bgec's arguments, rs and rt read as inputs and a SHORT offset, and links a nested
 * instruction form carrying the same list. get() creates each object only while its field is still
 * null, so repeated calls share one instance.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgec: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgec extends MetaOperation {
  private static bgec instance = null;

  public static bgec get() {
    if (null == instance) {
      instance = new bgec();
    }
    return instance;
  }

  private bgec() {
    // Six false flags and a 0 mark this outer form; the nested constructor sets the first three
    // flags instead.
    super("bgec", "bgec", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgec.get());
  }

  private static final class instruction_bgec extends MetaOperation {
    private static instruction_bgec instance = null;

    public static instruction_bgec get() {
      if (null == instance) {
        instance = new instruction_bgec();
      }
      return instance;
    }

    private instruction_bgec() {
      super("bgec", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      // The nested form ends with the same SHORT offset as the outer one.
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
