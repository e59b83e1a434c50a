/*
 * Holds neg operation metadata as a singleton made on the first get call, with an output rd and an
 * input rs, both typed by X.get(). Its constructor also builds the nested instruction record and
 * stores it under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class neg extends MetaOperation {
  private static neg instance = null;

  public static neg get() {
    if (null == instance)
      instance = new neg();
    return instance;
  }

  private neg() {
    super("neg", "neg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_neg.get());
  }

  private static final class instruction_neg extends MetaOperation {
    private static instruction_neg instance = null;

    public static instruction_neg get() {
      if (null == instance)
        instance = new instruction_neg();
      return instance;
    }

    private instruction_neg() {
      // This record's argument list repeats the outer one, so the outer and nested forms declare
      // the same two arguments with the same modes.
      super("neg", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }

  }
}
