/*
 * Builds the rdcycle operation metadata once, with a single output argument rd typed by X.get()
 * and no inputs. A nested record with the same one argument is registered under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rdcycle extends MetaOperation {
  private static rdcycle instance = null;

  public static rdcycle get() {
    if (null == instance)
      instance = new rdcycle();
    return instance;
  }

  private rdcycle() {
    super("rdcycle", "rdcycle", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // The nested get runs here, so instruction_rdcycle is built as part of constructing rdcycle.
    addShortcut("#root", instruction_rdcycle.get());
  }

  private static final class instruction_rdcycle extends MetaOperation {
    private static instruction_rdcycle instance = null;

    public static instruction_rdcycle get() {
      if (null == instance)
        instance = new instruction_rdcycle();
      return instance;
    }

    private instruction_rdcycle() {
      super("rdcycle", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    }

  }
}
