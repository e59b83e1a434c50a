/*
 * Describes xor as metadata: ra is the output, while rs and rb are inputs. An outer entry and a
 * nested instruction entry are each constructed on first get(), and the outer registers the inner
 * under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for xor, kept as one instance that is built lazily.
 */
public final class xor extends MetaOperation {
  private static xor instance = null;

  public static xor get() {
    if (null == instance) {
      instance = new xor();
    }
    return instance;
  }

  private xor() {
    super("xor", "xor", false, false, false, false, false, false, 0);

    // The output register comes first even though it is named ra, unlike subo, which lists rd
    // first.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_xor.get());
  }

  private static final class instruction_xor extends MetaOperation {
    private static instruction_xor instance = null;

    public static instruction_xor get() {
      if (null == instance) {
        instance = new instruction_xor();
      }
      return instance;
    }

    private instruction_xor() {
      // The nested entry sets its first three flags true.
      super("xor", "instruction", true, true, true, false, false, false, 0);

      // Same argument list as the outer entry.
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
