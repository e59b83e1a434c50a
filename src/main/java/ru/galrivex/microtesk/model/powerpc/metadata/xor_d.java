/*
 * Supplies xor_d metadata as two singletons built on demand: an outer entry and a nested
 * instruction entry linked to it under "#root". Both declare ra written and rs and rb read, in
 * that order.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for xor_d, kept as one instance that is built lazily.
 */
public final class xor_d extends MetaOperation {
  private static xor_d instance = null;

  public static xor_d get() {
    if (null == instance) {
      instance = new xor_d();
    }
    return instance;
  }

  private xor_d() {
    // Outer entry: "xor_d" for both names and every flag false.
    super("xor_d", "xor_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // instruction_xor_d.get() runs inside this constructor, so the first xor_d.get() creates both
    // objects.
    addShortcut("#root", instruction_xor_d.get());
  }

  private static final class instruction_xor_d extends MetaOperation {
    private static instruction_xor_d instance = null;

    public static instruction_xor_d get() {
      if (null == instance) {
        instance = new instruction_xor_d();
      }
      return instance;
    }

    private instruction_xor_d() {
      super("xor_d", "instruction", true, true, true, false, false, false, 0);

      // Keep in step with the outer argument list.
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
