/*
 * Describes the extsh operation as metadata in two lazily built singletons: a private nested
 * instruction-level operation, and the public operation that points to it as "#root". Both declare
 * ra as output and rs as input, in that order. Building the public instance also builds the nested
 * one, through the get call that closes its constructor.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the extsh instruction.
///
public final class extsh extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_extsh extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Null until first requested; get stores the created nested object here for reuse.
     */
    private static instruction_extsh instance = null;
    public static instruction_extsh get() {
      if(null == instance) {
        instance = new instruction_extsh();
      }
      return instance;
    }
  
    /**
     * Passes "instruction" as the second name and true for the first three flags, where the public
     * operation passes false.
     */
    private instruction_extsh() {
      super(
        "extsh",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0
      );
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "ra",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.OUT
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rs",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.IN
      ));
    }
  }

  private static extsh instance = null;

  public static extsh get() {
    if(null == instance) {
      instance = new extsh();
    }
    return instance;
  }

  private extsh() {
    super(
      "extsh",
      "extsh",
      false,
      false,
      false,
      false,
      false,
      false,
      0
    );
    // The two arguments match the nested operation's names, modes and order, so positions line up
    // between them.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "ra",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.OUT
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "rs",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.IN
    ));
    // Main shortcut which leads to the instruction-level operation.
    addShortcut(
      "#root",
      instruction_extsh.get()
    );
  }
}
