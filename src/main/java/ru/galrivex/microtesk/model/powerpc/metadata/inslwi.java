/*
 * Describes the inslwi operation as metadata in two lazily built singletons: a private nested
 * instruction-level operation, and the public operation that links to it as "#root". Both declare
 * ra as INOUT, rs as read, then n and k typed by TypeDefs.SHIFT with no mode. Because ra is INOUT
 * rather than OUT, as it is in the extract operations, the target register is marked as both read
 * and written. The first inslwi.get builds both objects.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the inslwi instruction.
///
public final class inslwi extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_inslwi extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Null until the first get call; afterwards it holds the single nested instance.
     */
    private static instruction_inslwi instance = null;
    public static instruction_inslwi get() {
      if(null == instance) {
        instance = new instruction_inslwi();
      }
      return instance;
    }
  
    /**
     * Passes "instruction" as the second name and true for the first three flags, where the public
     * constructor passes false for all six.
     */
    private instruction_inslwi() {
      super(
        "inslwi",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0
      );
      // Marked INOUT, so ra is declared both as a source and as the destination of this operation.
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "ra",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.INOUT
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rs",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.IN
      ));
      // n and k use the MetaArgument constructor without an ArgumentMode and take their type from
      // TypeDefs.SHIFT.
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "n",
        ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "k",
        ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
      ));
    }
  }

  private static inslwi instance = null;

  public static inslwi get() {
    if(null == instance) {
      instance = new inslwi();
    }
    return instance;
  }

  private inslwi() {
    super(
      "inslwi",
      "inslwi",
      false,
      false,
      false,
      false,
      false,
      false,
      0
    );
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "ra",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.INOUT
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "rs",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.IN
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "n",
      ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "k",
      ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
    ));
    // Main shortcut which leads to the instruction-level operation.
    addShortcut(
      "#root",
      instruction_inslwi.get()
    );
  }
}
