/*
 * Describes the sc_w operation, with output rd and inputs rs2 and rs1, all typed by X. It follows
 * the same two-singleton layout as sc_d, where the outer object links its nested instruction_sc_w
 * through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sc_w extends MetaOperation {
  private static sc_w instance = null;

  public static sc_w get() {
    if (null == instance)
      instance = new sc_w();
    return instance;
  }

  private sc_w() {
    // Matches sc_d in every flag and argument; the only difference is the final value, 32 here
    // against 64 there.
    super("sc_w", "sc_w", false, false, false, true, false, true, 32);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_sc_w.get());
  }

  private final static class instruction_sc_w extends MetaOperation {
    private static instruction_sc_w instance = null;

    public static instruction_sc_w get() {
      if (null == instance)
        instance = new instruction_sc_w();
      return instance;
    }

    private instruction_sc_w() {
      // Keeps the same argument order and modes as the outer constructor, so the "#root" shortcut
      // points at an operation whose arguments line up with the outer ones.
      super("sc_w", "instruction", true, false, false, true, false, true, 32);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }
  }
}
