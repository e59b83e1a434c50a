/*
 * Builds the metadata for addmeo_d once and caches it in a static field. The outer object and its
 * nested variant each list rd as OUT and ra as IN.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for addmeo_d, kept as one instance that is built lazily.
 */
public final class addmeo_d extends MetaOperation {
  private static addmeo_d instance = null;

  /**
   * The null check runs on each call; only a call that finds the field empty constructs, and the
   * others return the cached object.
   */
  public static addmeo_d get() {
    if (null == instance) {
      instance = new addmeo_d();
    }
    return instance;
  }

  private addmeo_d() {
    super("addmeo_d", "addmeo_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    // Links the nested variant under "#root". Its get() is called here, so it is built during the
    // first outer construction.
    addShortcut("#root", instruction_addmeo_d.get());
  }

  private static final class instruction_addmeo_d extends MetaOperation {
    private static instruction_addmeo_d instance = null;

    public static instruction_addmeo_d get() {
      if (null == instance) {
        instance = new instruction_addmeo_d();
      }
      return instance;
    }

    private instruction_addmeo_d() {
      super("addmeo_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
