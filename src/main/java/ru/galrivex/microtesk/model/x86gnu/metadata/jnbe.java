/*
 * Holds the metadata for jnbe as a lazily created singleton MetaOperation taking one input
 * argument "rel" of type REL8. It links itself through the "#root" shortcut to a private nested
 * operation named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jnbe extends MetaOperation {

  private static jnbe instance = null;

  public static jnbe get() {
    if (null == instance) instance = new jnbe();
    return instance;
  }

  private jnbe() {
    // The flags match the nested operation's except the first, which is false here and true below.
    super("jnbe", "jnbe", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jnbe.get());
  }

  private static final class instruction_jnbe extends MetaOperation {

    private static instruction_jnbe instance = null;

    public static instruction_jnbe get() {
      if (null == instance) instance = new instruction_jnbe();
      return instance;
    }

    private instruction_jnbe() {
      super("jnbe", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
