/*
 * Holds the metadata for jae as a lazily created singleton MetaOperation taking one input argument
 * "rel" of type REL8. It links itself through the "#root" shortcut to a private nested operation
 * named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jae extends MetaOperation {

  private static jae instance = null;

  public static jae get() {
    if (null == instance) instance = new jae();
    return instance;
  }

  private jae() {
    // The second and third flags are already true here. The nested constructor additionally sets
    // the first one.
    super("jae", "jae", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jae.get());
  }

  private static final class instruction_jae extends MetaOperation {

    private static instruction_jae instance = null;

    public static instruction_jae get() {
      if (null == instance) instance = new instruction_jae();
      return instance;
    }

    private instruction_jae() {
      super("jae", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
