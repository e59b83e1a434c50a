/*
 * Defines metadata for "mulhw" as a lazily created descriptor with three register arguments: rd as
 * output, ra and rb as inputs. The constructor attaches a private nested "instruction" descriptor
 * under the "#root" shortcut and builds it on the spot. That nested object carries the same three
 * arguments and differs only in its label and in its first three flags being true.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mulhw extends MetaOperation {

  private static mulhw instance = null;

  public static mulhw get() {
    if (null == instance) {
      instance = new mulhw();
    }

    return instance;
  }

  private mulhw() {
    super("mulhw", "mulhw",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    this.addShortcut("#root", instruction_mulhw.get());
  }

  // Instructions

  private static final class instruction_mulhw extends MetaOperation {

    private static instruction_mulhw instance = null;

    public static instruction_mulhw get() {
      if (null == instance) {
        instance = new instruction_mulhw();
      }

      return instance;
    }

    private instruction_mulhw() {
      super("mulhw", "instruction",
            true, true, true,
            false, false, false,
            0);

      // Keep these three entries in step with the outer argument list, which uses the same names,
      // order and modes.
      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
