/*
 * Holds fsub_s metadata: one MetaOperation created on the first get() call, with output rd and
 * inputs rs1 and rs2, each typed by FR.get(), plus a nested copy bound to the shortcut key
 * "#root". The first outer get() runs the outer constructor, which itself calls the nested get(),
 * so later calls to either get() return the existing objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsub_s extends MetaOperation {
  private static fsub_s instance = null;

  public static fsub_s get() {
    if (null == instance) {
      instance = new fsub_s();
    }
    return instance;
  }

  private fsub_s() {
      super("fsub_s", "fsub_s", false, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rs2", FR.get(), ArgumentMode.IN));
      addShortcut("#root", instruction_fsub_s.get());
  }

  private final static class instruction_fsub_s extends MetaOperation {
    private static instruction_fsub_s instance = null;

    public static instruction_fsub_s get() {
      if (null == instance) {
        instance = new instruction_fsub_s();
      }
      return instance;
    }

    private instruction_fsub_s() {
        // This differs from the outer form only in the second name "instruction" and in the first
        // boolean, which is set to true.
        super("fsub_s", "instruction", true, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("rs2", FR.get(), ArgumentMode.IN));
    }

  }

}
