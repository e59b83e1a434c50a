/*
 * Declares fsw metadata as a singleton MetaOperation built on the first get() call. It takes rs2
 * and rs1 as inputs and an imm of Type.CARD(12), and links a nested singleton under the shortcut
 * key "#root". The outer constructor calls the nested get(), so one outer get() creates both
 * objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsw extends MetaOperation {
  private static fsw instance = null;

  public static fsw get() {
    if (null == instance) {
      instance = new fsw();
    }
    return instance;
  }

  private fsw() {
      // The sixth and eighth flags are true and the last value is 32. The nested form repeats all
      // of these exactly.
      super("fsw", "fsw", false, false, false, true, false, true, 32);
      this.addArgument(new MetaArgument("rs2", FR.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("imm", Type.CARD(12)));
      // Calling instruction_fsw.get() here builds the nested instance on first use, and later
      // calls return the same object.
      addShortcut("#root", instruction_fsw.get());
  }

  private final static class instruction_fsw extends MetaOperation {
    private static instruction_fsw instance = null;

    public static instruction_fsw get() {
      if (null == instance) {
        instance = new instruction_fsw();
      }
      return instance;
    }

    private instruction_fsw() {
        // Compared with the outer call, only the second name "instruction" and the first boolean,
        // here true, differ.
        super("fsw", "instruction", true, false, false, true, false, true, 32);
        this.addArgument(new MetaArgument("rs2", FR.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

  }

}
