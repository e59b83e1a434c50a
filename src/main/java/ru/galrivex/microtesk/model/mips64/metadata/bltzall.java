/*
 * Describes bltzall through two lazily built singletons. get() returns the outer operation, whose
 * constructor registers its arguments and then links the nested instruction form. Both declare a
 * read-only rs followed by a TypeDefs.SHORT offset, so a change to one list must be made to the
 * other.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bltzall: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bltzall extends MetaOperation {
  private static bltzall instance = null;

  public static bltzall get() {
    if (null == instance) {
      instance = new bltzall();
    }
    return instance;
  }

  private bltzall() {
    super("bltzall", "bltzall", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    // The nested get() is called here, so building bltzall also builds its instruction form.
    addShortcut("#root", instruction_bltzall.get());
  }

  private static final class instruction_bltzall extends MetaOperation {
    private static instruction_bltzall instance = null;

    public static instruction_bltzall get() {
      if (null == instance) {
        instance = new instruction_bltzall();
      }
      return instance;
    }

    private instruction_bltzall() {
      super("bltzall", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
