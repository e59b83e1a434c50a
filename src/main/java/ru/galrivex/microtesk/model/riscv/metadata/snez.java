/*
 * Describes snez as metadata in the same shape as sltz: output rd and input rs, both from X.get(),
 * with a nested singleton attached under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class snez extends MetaOperation {
  private static snez instance = null;

  public static snez get() {
    if (null == instance)
      instance = new snez();
    return instance;
  }

  private snez() {
    super("snez", "snez", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_snez.get());
  }

  private final static class instruction_snez extends MetaOperation {
    private static instruction_snez instance = null;

    public static instruction_snez get() {
      if (null == instance)
        instance = new instruction_snez();
      return instance;
    }

    /**
     * Passes "instruction" as the second name and true as the first flag, where the outer
     * constructor passes the mnemonic again and false; the argument list is otherwise repeated
     * unchanged.
     */
    private instruction_snez() {
      super("snez", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }
  }
}
