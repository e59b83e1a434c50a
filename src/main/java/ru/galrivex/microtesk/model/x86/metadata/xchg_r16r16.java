package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * The {@code xchg_r16r16} class represents the {@code xchg_r16r16} meta operation.
 */
public final class xchg_r16r16 extends MetaOperation {
  /** The {@code *this} instance of the {@code xchg_r16r16} class. */
  static private xchg_r16r16 instance = null;

  /**
   * Returns the {@code *this} instance of the {@code xchg_r16r16} class.
   * 
   * @return The {@code *this} instance of the {@code xchg_r16r16} class.
   */
  static public xchg_r16r16 get() {
    if (null == instance) {
      instance = new xchg_r16r16();
    }

    return instance;
    
  }

  /**
   * Constructs the {@code xchg_r16r16} class.
   */
  private xchg_r16r16() {
    super(
        "xchg_r16r16",
        "xchg_r16r16",
        false,
        false,
        false,
        false,
        false,
        false,
        0);

    addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("src", R16.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_xchg_r16r16.get());
  }

  /**
   * The {@code instruction_xchg_r16r16} class represents the {@code instruction_xchg_r16r16} meta operation.
   */
  static private final class instruction_xchg_r16r16 extends MetaOperation {
    /** The {@code *this} instance of the {@code instruction_xchg_r16r16} class. */
    static private instruction_xchg_r16r16 instance = null;

    /**
     * Returns the {@code *this} instance of the {@code instruction_xchg_r16r16} class.
     * 
     * @return The {@code *this} instance of the {@code instruction_xchg_r16r16} class.
     */
    public static instruction_xchg_r16r16 get() {
      if (null == instance) {
        instance = new instruction_xchg_r16r16();
      }

      return instance;
      
    }

    /**
     * Constructs the {@code instruction_xchg_r16r16} class.
     */
    private instruction_xchg_r16r16() {
      super(
          "xchg_r16r16",
          "instruction",
          true,
          true,
          true,
          false,
          false,
          false,
          0);

      addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("src", R16.get(), ArgumentMode.INOUT));
    }
  }
}
