/*
 * Holds the metadata for jnae as a lazily created singleton MetaOperation taking one input
 * argument "rel" of type REL8. It links itself through the "#root" shortcut to a private nested
 * operation named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jnae extends MetaOperation {

  private static jnae instance = null;

  public static jnae get() {
    if (null == instance) instance = new jnae();
    return instance;
  }

  private jnae() {
    // The second and third flags are already true here. The nested constructor additionally sets
    // the first one.
    super("jnae", "jnae", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jnae.get());
  }

  private static final class instruction_jnae extends MetaOperation {

    private static instruction_jnae instance = null;

    public static instruction_jnae get() {
      if (null == instance) instance = new instruction_jnae();
      return instance;
    }

    private instruction_jnae() {
      super("jnae", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
