/*
 * Describes the addme operation as metadata: an outer MetaOperation lists rd as output and ra as
 * input. It links, under the key "#root", a private nested variant that repeats the same two
 * arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for addme, kept as one instance that is built lazily.
 */
public final class addme extends MetaOperation {
  private static addme instance = null;

  /**
   * The first call constructs the object and stores it in the static field. Later calls find the
   * field set and return the stored object. The constructor is private, so get() is the only way
   * to obtain it.
   */
  public static addme get() {
    if (null == instance) {
      instance = new addme();
    }
    return instance;
  }

  private addme() {
    super("addme", "addme", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    // Calling the nested get() here means the first addme.get() also builds the nested instance.
    addShortcut("#root", instruction_addme.get());
  }

  private static final class instruction_addme extends MetaOperation {
    private static instruction_addme instance = null;

    public static instruction_addme get() {
      if (null == instance) {
        instance = new instruction_addme();
      }
      return instance;
    }

    private instruction_addme() {
      super("addme", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
