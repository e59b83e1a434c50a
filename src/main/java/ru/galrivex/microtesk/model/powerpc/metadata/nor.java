/*
 * Gives metadata for "nor". get() builds one descriptor lazily and then returns the stored object.
 * It registers ra as output and rs and rb as register inputs. A "#root" shortcut links it to a
 * private nested "instruction" descriptor that repeats these arguments and sets its first three
 * flags to true.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nor extends MetaOperation {

  private static nor instance = null;

  public static nor get() {
    if (null == instance) {
      instance = new nor();
    }

    return instance;
  }

  private nor() {
    super("nor", "nor",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    this.addShortcut("#root", instruction_nor.get());
  }

  // Instructions

  private static final class instruction_nor extends MetaOperation {

    private static instruction_nor instance = null;

    public static instruction_nor get() {
      if (null == instance) {
        instance = new instruction_nor();
      }

      return instance;
    }

    private instruction_nor() {
      super("nor", "instruction",
            true, true, true,
            false, false, false,
            0);

      // Keep these in step with the outer list: ra as output first, then rs and rb as inputs.
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
