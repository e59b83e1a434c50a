/*
 * Declares jpe as metadata. A single shared MetaOperation has one input argument "rel" of REL8. It
 * is linked under "#root" to a nested MetaOperation that repeats that argument, uses "instruction"
 * as its second name and passes true as its first boolean.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jpe extends MetaOperation {

  private static jpe instance = null;

  /**
   * The first call constructs the object, and that constructor fetches the nested one. Later calls
   * return the stored instance.
   */
  public static jpe get() {
    if (null == instance) instance = new jpe();
    return instance;
  }

  private jpe() {
    super("jpe", "jpe", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jpe.get());
  }

  private static final class instruction_jpe extends MetaOperation {

    private static instruction_jpe instance = null;

    public static instruction_jpe get() {
      if (null == instance) instance = new instruction_jpe();
      return instance;
    }

    private instruction_jpe() {
      super("jpe", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
