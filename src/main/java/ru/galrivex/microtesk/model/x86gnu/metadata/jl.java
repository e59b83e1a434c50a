/*
 * Holds the metadata for jl as a lazily created singleton MetaOperation taking one input argument
 * "rel" of type REL8. It links itself through the "#root" shortcut to a private nested operation
 * named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jl extends MetaOperation {

  private static jl instance = null;

  public static jl get() {
    if (null == instance) instance = new jl();
    return instance;
  }

  private jl() {
    // The second and third flags are true here, as in the nested operation. Only the first differs
    // between them.
    super("jl", "jl", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jl.get());
  }

  private static final class instruction_jl extends MetaOperation {

    private static instruction_jl instance = null;

    public static instruction_jl get() {
      if (null == instance) instance = new instruction_jl();
      return instance;
    }

    private instruction_jl() {
      super("jl", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
