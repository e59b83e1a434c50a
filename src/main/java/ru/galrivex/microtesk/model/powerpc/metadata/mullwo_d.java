/*
 * Supplies metadata for "mullwo_d". A single cached descriptor lists rd as output and ra and rb as
 * register inputs. Its constructor registers a "#root" shortcut to a private nested descriptor
 * named "instruction", which is built immediately, repeats the three arguments, and passes true
 * rather than false as its first three flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mullwo_d extends MetaOperation {

  private static mullwo_d instance = null;

  public static mullwo_d get() {
    if (null == instance) {
      instance = new mullwo_d();
    }

    return instance;
  }

  private mullwo_d() {
    super("mullwo_d", "mullwo_d",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // Because the nested get() is called inside this constructor, mullwo_d.get() yields an object
    // whose shortcut already points at a fully built target.
    this.addShortcut("#root", instruction_mullwo_d.get());
  }

  // Instructions

  private static final class instruction_mullwo_d extends MetaOperation {

    private static instruction_mullwo_d instance = null;

    public static instruction_mullwo_d get() {
      if (null == instance) {
        instance = new instruction_mullwo_d();
      }

      return instance;
    }

    private instruction_mullwo_d() {
      super("mullwo_d", "instruction",
            true, true, true,
            false, false, false,
            0);

      // Same three entries as the outer list, in the same order.
      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
