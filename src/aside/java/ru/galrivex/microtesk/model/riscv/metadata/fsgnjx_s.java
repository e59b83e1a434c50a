/*
 * Declares fsgnjx_s metadata as a singleton MetaOperation built on the first get() call, with one
 * output rd and two inputs rs1 and rs2, each typed by FR.get(). A nested singleton with the same
 * three arguments is linked under "#root". The outer constructor calls the nested get(), so the
 * first outer get() creates both.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsgnjx_s extends MetaOperation {
  private static fsgnjx_s instance = null;

  public static fsgnjx_s get() {
    if (null == instance) {
      instance = new fsgnjx_s();
    }
    return instance;
  }

  private fsgnjx_s() {
      super("fsgnjx_s", "fsgnjx_s", false, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rs2", FR.get(), ArgumentMode.IN));
      addShortcut("#root", instruction_fsgnjx_s.get());
  }

  private final static class instruction_fsgnjx_s extends MetaOperation {
    private static instruction_fsgnjx_s instance = null;

    public static instruction_fsgnjx_s get() {
      if (null == instance) {
        instance = new instruction_fsgnjx_s();
      }
      return instance;
    }

    private instruction_fsgnjx_s() {
        // Unlike the outer form, this passes "instruction" as the second name and true as the
        // first boolean, while the other booleans and the 0 match.
        super("fsgnjx_s", "instruction", true, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("rs2", FR.get(), ArgumentMode.IN));
    }

  }

}
