/*
 * Creates the daddiu descriptor lazily through get(). Building it also creates the nested
 * instruction_daddiu through the addShortcut call, and both objects are reused afterwards. The
 * outer and nested constructors declare rt as the written register, rs as the read one, and then
 * an immediate, and the two lists must stay identical.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for daddiu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class daddiu extends MetaOperation {
  private static daddiu instance = null;

  public static daddiu get() {
    if (null == instance) {
      instance = new daddiu();
    }
    return instance;
  }

  private daddiu() {
    super("daddiu", "daddiu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // The immediate is typed TypeDefs.SHORT and, unlike the registers, is given no ArgumentMode.
    addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    addShortcut("#root", instruction_daddiu.get());
  }

  private static final class instruction_daddiu extends MetaOperation {
    private static instruction_daddiu instance = null;

    public static instruction_daddiu get() {
      if (null == instance) {
        instance = new instruction_daddiu();
      }
      return instance;
    }

    private instruction_daddiu() {
      // All flags but the first three stay false here, as in daddu, while dadd sets the fourth.
      super("daddiu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    }
  }
}
