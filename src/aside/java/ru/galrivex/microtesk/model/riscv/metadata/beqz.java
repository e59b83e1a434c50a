/*
 * Describes the beqz operation as metadata. A public outer singleton declares rs, read with
 * ArgumentMode.IN, and a Type.CARD(12) offset. It then registers, under "#root", a private nested
 * singleton with the same two arguments. The nested one differs only in passing "instruction" and
 * a true third flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class beqz extends MetaOperation {
  private static beqz instance = null;

  public static beqz get() {
    if (null == instance)
      instance = new beqz();

    return instance;
  }

  private beqz() {
    super("beqz", "beqz", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(12)));
    // The nested get() runs while the outer instance is still being built. As a result, the first
    // beqz.get() creates both objects.
    addShortcut("#root", instruction_beqz.get());
  }

  private static final class instruction_beqz extends MetaOperation {
    private static instruction_beqz instance = null;

    public static instruction_beqz get() {
      if (null == instance)
        instance = new instruction_beqz();

      return instance;
    }

    private instruction_beqz() {
      super("beqz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(12)));
    }
  }
}
