package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * The {@code xchg_r8r8} class represents the {@code xchg_r8r8} meta operation.
 */
public final class xchg_r8r8 extends MetaOperation {
  /** The {@code *this} instance of the {@code xchg_r8r8} class. */
  static private xchg_r8r8 instance = null;

  /**
   * Returns the {@code *this} instance of the {@code xchg_r8r8} class.
   * 
   * @return The {@code *this} instance of the {@code xchg_r8r8} class.
   */
  static public xchg_r8r8 get() {
    if (null == instance) {
      instance = new xchg_r8r8();
    }

    return instance;
    
  }

  /**
   * Constructs the {@code xchg_r8r8} class.
   */
  private xchg_r8r8() {
    super(
        "xchg_r8r8",
        "xchg_r8r8",
        false,
        false,
        false,
        false,
        false,
        false,
        0);

    addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("src", R8.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_xchg_r8r8.get());
  }

  /**
   * The {@code instruction_xchg_r8r8} class represents the {@code instruction_xchg_r8r8} meta operation.
   */
  static private final class instruction_xchg_r8r8 extends MetaOperation {
    /** The {@code *this} instance of the {@code instruction_xchg_r8r8} class. */
    static private instruction_xchg_r8r8 instance = null;

    /**
     * Returns the {@code *this} instance of the {@code instruction_xchg_r8r8} class.
     * 
     * @return The {@code *this} instance of the {@code instruction_xchg_r8r8} class.
     */
    public static instruction_xchg_r8r8 get() {
      if (null == instance) {
        instance = new instruction_xchg_r8r8();
      }

      return instance;
      
    }

    /**
     * Constructs the {@code instruction_xchg_r8r8} class.
     */
    private instruction_xchg_r8r8() {
      super(
          "xchg_r8r8",
          "instruction",
          true,
          true,
          true,
          false,
          false,
          false,
          0);

      addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("src", R8.get(), ArgumentMode.INOUT));
    }
  }
}
