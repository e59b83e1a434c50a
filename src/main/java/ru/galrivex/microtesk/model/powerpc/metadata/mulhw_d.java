/*
 * Supplies metadata for "mulhw_d". A cached descriptor lists rd as output and ra and rb as
 * register inputs. The constructor registers a "#root" shortcut to a private nested descriptor
 * labelled "instruction", which repeats those arguments with its first three flags set to true.
 * Every other value passed to the superclass is false or zero in both objects.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mulhw_d extends MetaOperation {

  private static mulhw_d instance = null;

  public static mulhw_d get() {
    if (null == instance) {
      instance = new mulhw_d();
    }

    return instance;
  }

  private mulhw_d() {
    super("mulhw_d", "mulhw_d",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // Calling the nested get() here creates the shortcut target while this object is still being
    // built, so both exist once mulhw_d.get() returns.
    this.addShortcut("#root", instruction_mulhw_d.get());
  }

  // Instructions

  private static final class instruction_mulhw_d extends MetaOperation {

    private static instruction_mulhw_d instance = null;

    public static instruction_mulhw_d get() {
      if (null == instance) {
        instance = new instruction_mulhw_d();
      }

      return instance;
    }

    private instruction_mulhw_d() {
      super("mulhw_d", "instruction",
            true, true, true,
            false, false, false,
            0);

      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
