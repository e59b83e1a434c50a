/*
 * Declares jnp as metadata. A single shared MetaOperation has one input argument "rel" of REL8. It
 * is linked under "#root" to a nested MetaOperation that repeats that argument, uses "instruction"
 * as its second name and passes true as its first boolean.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jnp extends MetaOperation {

  private static jnp instance = null;

  public static jnp get() {
    if (null == instance) instance = new jnp();
    return instance;
  }

  private jnp() {
    super("jnp", "jnp", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // Each of the two constructors declares its own argument list, so a change to "rel" must be
    // made in both.
    addShortcut("#root", instruction_jnp.get());
  }

  private static final class instruction_jnp extends MetaOperation {

    private static instruction_jnp instance = null;

    public static instruction_jnp get() {
      if (null == instance) instance = new instruction_jnp();
      return instance;
    }

    private instruction_jnp() {
      super("jnp", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
