/*
 * Holds rdinstret operation metadata as a singleton created on first get, declaring one output,
 * rd, typed by X.get(), and no inputs. Its nested instruction record repeats that argument and
 * sits under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rdinstret extends MetaOperation {
  private static rdinstret instance = null;

  public static rdinstret get() {
    if (null == instance)
      instance = new rdinstret();
    return instance;
  }

  private rdinstret() {
    super("rdinstret", "rdinstret", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addShortcut("#root", instruction_rdinstret.get());
  }

  private static final class instruction_rdinstret extends MetaOperation {
    private static instruction_rdinstret instance = null;

    public static instruction_rdinstret get() {
      if (null == instance)
        instance = new instruction_rdinstret();
      return instance;
    }

    private instruction_rdinstret() {
      // The second name "instruction" and the true first flag are the only differences from the
      // outer constructor call.
      super("rdinstret", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    }

  }
}
