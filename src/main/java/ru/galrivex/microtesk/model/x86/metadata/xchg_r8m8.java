package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * The {@code xchg_r8m8} class represents the {@code xchg_r8m8} meta operation.
 */
public final class xchg_r8m8 extends MetaOperation {
  /** The {@code *this} instance of the {@code xchg_r8m8} class. */
  static private xchg_r8m8 instance = null;

  /**
   * Returns the {@code *this} instance of the {@code xchg_r8m8} class.
   * 
   * @return The {@code *this} instance of the {@code xchg_r8m8} class.
   */
  static public xchg_r8m8 get() {
    if (null == instance) {
      instance = new xchg_r8m8();
    }

    return instance;
    
  }

  /**
   * Constructs the {@code xchg_r8m8} class.
   */
  private xchg_r8m8() {
    super(
        "xchg_r8m8",
        "xchg_r8m8",
        false,
        false,
        false,
        false,
        false,
        true,
        8);

    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_xchg_r8m8.get());
  }

  /**
   * The {@code instruction_xchg_r8m8} class represents the {@code instruction_xchg_r8m8} meta operation.
   */
  static private final class instruction_xchg_r8m8 extends MetaOperation {
    /** The {@code *this} instance of the {@code instruction_xchg_r8m8} class. */
    static private instruction_xchg_r8m8 instance = null;

    /**
     * Returns the {@code *this} instance of the {@code instruction_xchg_r8m8} class.
     * 
     * @return The {@code *this} instance of the {@code instruction_xchg_r8m8} class.
     */
    public static instruction_xchg_r8m8 get() {
      if (null == instance) {
        instance = new instruction_xchg_r8m8();
      }

      return instance;
      
    }

    /**
     * Constructs the {@code instruction_xchg_r8m8} class.
     */
    private instruction_xchg_r8m8() {
      super(
          "xchg_r8m8",
          "instruction",
          true,
          true,
          true,
          false,
          false,
          true,
          8);

      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
