/*
 * Declares jnge as metadata. A single shared MetaOperation has one input argument "rel" of REL8.
 * It is linked under "#root" to a nested MetaOperation that repeats that argument, uses
 * "instruction" as its second name and passes true as its first boolean.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jnge extends MetaOperation {

  private static jnge instance = null;

  public static jnge get() {
    if (null == instance) instance = new jnge();
    return instance;
  }

  private jnge() {
    super("jnge", "jnge", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // Each of the two constructors declares its own argument list, so a change to "rel" must be
    // made in both.
    addShortcut("#root", instruction_jnge.get());
  }

  private static final class instruction_jnge extends MetaOperation {

    private static instruction_jnge instance = null;

    public static instruction_jnge get() {
      if (null == instance) instance = new instruction_jnge();
      return instance;
    }

    private instruction_jnge() {
      super("jnge", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
