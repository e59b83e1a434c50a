/*
 * Holds bltzalc as a pair of lazily created singletons: the outer operation from get(), and a
 * nested instruction form that the outer constructor fetches and links. Both list a read-only
 * register rt, then a TypeDefs.SHORT offset.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bltzalc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bltzalc extends MetaOperation {
  private static bltzalc instance = null;

  /**
   * A first call runs the constructor, which also creates the nested form; later calls return the
   * cached object.
   */
  public static bltzalc get() {
    if (null == instance) {
      instance = new bltzalc();
    }
    return instance;
  }

  private bltzalc() {
    super("bltzalc", "bltzalc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bltzalc.get());
  }

  private static final class instruction_bltzalc extends MetaOperation {
    private static instruction_bltzalc instance = null;

    public static instruction_bltzalc get() {
      if (null == instance) {
        instance = new instruction_bltzalc();
      }
      return instance;
    }

    private instruction_bltzalc() {
      // Unlike the outer super call, the second name is "instruction" and the first three flags
      // are true.
      super("bltzalc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
