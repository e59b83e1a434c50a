/*
 * Describes add twice: an outer MetaOperation and a private nested instruction form, each built
 * once through its own get(). Both take rd as written and rs and rt as read, all typed by the R
 * addressing mode. The outer constructor calls instruction_add.get(), so the nested singleton
 * exists as soon as add is built.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for add: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class add extends MetaOperation {
  private static add instance = null;

  public static add get() {
    if (null == instance) {
      instance = new add();
    }
    return instance;
  }

  private add() {
    // The fourth flag is true, as for addi, while addu, addiu and and pass false in that position.
    super("add", "add", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_add.get());
  }

  private static final class instruction_add extends MetaOperation {
    private static instruction_add instance = null;

    public static instruction_add get() {
      if (null == instance) {
        instance = new instruction_add();
      }
      return instance;
    }

    private instruction_add() {
      // Keeps the outer name "add"; the second string becomes "instruction" and the first three
      // flags become true, while the fourth stays true.
      super("add", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
