/*
 * Describes the metadata of the vsetvli operation as a lazily created singleton whose root
 * shortcut points to a nested instruction-level description with the same four arguments. Callers
 * reach both through get(). The outer constructor calls instruction_vsetvli.get() while it
 * registers the shortcut, so the nested object already exists once the outer one is built.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsetvli extends MetaOperation {
  private static vsetvli instance = null;

  public static vsetvli get() {
    if (null == instance)
      instance = new vsetvli();
    return instance;
  }

  private vsetvli() {
    super("vsetvli", "vsetvli", false, false, false, false, false, false, 0);
    // The same four arguments, in the same order and with the same types and modes, are repeated
    // in instruction_vsetvli below, so a change to one list should be made to both.
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("elements", Type.CARD(3)));
    addArgument(new MetaArgument("vlmul", Type.CARD(2)));
    addShortcut("#root", instruction_vsetvli.get());
  }

  private static final class instruction_vsetvli extends MetaOperation {
    private static instruction_vsetvli instance = null;

    public static instruction_vsetvli get() {
      if (null == instance)
        instance = new instruction_vsetvli();
      return instance;
    }

    private instruction_vsetvli() {
      super("vsetvli", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("elements", Type.CARD(3)));
      addArgument(new MetaArgument("vlmul", Type.CARD(2)));
    }
  }

}
