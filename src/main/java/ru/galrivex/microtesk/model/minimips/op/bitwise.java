package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The {@link bitwise} class represents the 'bitwise' terminal symbol (operation).
 */
public abstract class bitwise extends IsaPrimitive {
  /**
   * Never instantiated; the class only groups and, or, nor and xor under INFO.
   */
  private bitwise() {}

  /** The name of the {@link bitwise} operation. */
  public static final String NAME = "bitwise";

  /** Descriptor of the {@link bitwise} operation. */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
      and.INFO,
      or.INFO,
      nor.INFO,
      xor.INFO
      });
}
