/*
 * Registers beq's arguments: two registers read as inputs and a SHORT offset. A private
 * constructor, run only on the first get(), adds them and then fetches the nested instruction
 * singleton, which declares the same three in the same order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for beq: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class beq extends MetaOperation {
  private static beq instance = null;

  public static beq get() {
    if (null == instance) {
      instance = new beq();
    }
    return instance;
  }

  private beq() {
    super("beq", "beq", false, false, false, false, false, false, 0);
    // rs and rt are both IN, so neither register is declared as written.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    // The nested get() runs here, so its object is created during this constructor, after the
    // three outer arguments are added.
    addShortcut("#root", instruction_beq.get());
  }

  private static final class instruction_beq extends MetaOperation {
    private static instruction_beq instance = null;

    public static instruction_beq get() {
      if (null == instance) {
        instance = new instruction_beq();
      }
      return instance;
    }

    private instruction_beq() {
      super("beq", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
