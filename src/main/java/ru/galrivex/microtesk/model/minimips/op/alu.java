package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The {@link alu} class represents the 'alu' terminal symbol (operation).
 */
public abstract class alu extends IsaPrimitive {
  /**
   * Never instantiated; the class only groups the arithm, bitwise and shift alternatives under
   * INFO.
   */
  private alu() {}

  /** The name of the {@link alu} operation. */
  public static final String NAME = "alu";

  /** Descriptor of the {@link alu} operation. */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
      arithm.INFO,
      bitwise.INFO,
      shift.INFO
      });
}
