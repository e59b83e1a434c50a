/*
 * Declares lea_r16label as metadata. A shared MetaOperation has an output "op1" of R16 and an
 * argument "rel" typed directly by TypeDefs.SWORD. It is linked under "#root" to a nested
 * MetaOperation that repeats both arguments with "instruction" as its second name.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class lea_r16label extends MetaOperation {

  private static lea_r16label instance = null;

  public static lea_r16label get() {
    if (null == instance) instance = new lea_r16label();
    return instance;
  }

  private lea_r16label() {
    // All six booleans are false here, while the nested call passes true for the first three. The
    // second and third booleans therefore differ from the jump operations, which pass true in the
    // outer call as well.
    super("lea_r16label", "lea_r16label", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.OUT));
    // No ArgumentMode is given for "rel", unlike "op1", and its type comes from TypeDefs rather
    // than from a get() call. The nested constructor declares it the same way.
    addArgument(new MetaArgument("rel", TypeDefs.SWORD));

    addShortcut("#root", instruction_lea_r16label.get());
  }

  private static final class instruction_lea_r16label extends MetaOperation {

    private static instruction_lea_r16label instance = null;

    public static instruction_lea_r16label get() {
      if (null == instance) instance = new instruction_lea_r16label();
      return instance;
    }

    private instruction_lea_r16label() {
      super("lea_r16label", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rel", TypeDefs.SWORD));
    }
  }
}
