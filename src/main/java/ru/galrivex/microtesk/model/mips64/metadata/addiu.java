/*
 * Describes addiu as an outer operation and a nested instruction form, each built once through its
 * own get(). Both take rt as written, rs as read and an immediate that has only the TypeDefs.SHORT
 * type and no access mode. The outer constructor links the nested form under "#root" while it
 * runs.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for addiu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class addiu extends MetaOperation {
  private static addiu instance = null;

  public static addiu get() {
    if (null == instance) {
      instance = new addiu();
    }
    return instance;
  }

  private addiu() {
    // All six flags are false here, unlike add and addi, whose fourth flag is true.
    super("addiu", "addiu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // Unlike the R arguments above, this one is given a plain type, so it has no register mode and
    // no access mode.
    addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    addShortcut("#root", instruction_addiu.get());
  }

  private static final class instruction_addiu extends MetaOperation {
    private static instruction_addiu instance = null;

    public static instruction_addiu get() {
      if (null == instance) {
        instance = new instruction_addiu();
      }
      return instance;
    }

    private instruction_addiu() {
      // Only the second string and the first three flags differ from the outer operation; the
      // three arguments match the outer list in name, type, mode and order.
      super("addiu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    }
  }
}
