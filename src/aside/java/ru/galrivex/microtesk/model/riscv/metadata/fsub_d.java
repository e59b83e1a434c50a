/*
 * Declares fsub_d metadata as a singleton MetaOperation created on the first get() call, with
 * output rd and inputs rs1 and rs2, all typed by FR.get(). The outer constructor calls the nested
 * get() and links the result under "#root", so both singletons come into being together.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsub_d extends MetaOperation {
  private static fsub_d instance = null;

  public static fsub_d get() {
    if (null == instance) {
      instance = new fsub_d();
    }
    return instance;
  }

  private fsub_d() {
      super("fsub_d", "fsub_d", false, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rs2", FR.get(), ArgumentMode.IN));
      // The arguments are added before the shortcut, in the order rd, rs1, rs2, the same order the
      // nested form uses.
      addShortcut("#root", instruction_fsub_d.get());
  }

  private final static class instruction_fsub_d extends MetaOperation {
    private static instruction_fsub_d instance = null;

    public static instruction_fsub_d get() {
      if (null == instance) {
        instance = new instruction_fsub_d();
      }
      return instance;
    }

    private instruction_fsub_d() {
        // The first boolean is true here and false in the outer form.
        super("fsub_d", "instruction", true, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("rs2", FR.get(), ArgumentMode.IN));
    }

  }

}
