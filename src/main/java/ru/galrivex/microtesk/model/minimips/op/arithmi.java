package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The {@link arithmi} class represents the 'arithmi' terminal symbol (operation).
 */
public abstract class arithmi extends IsaPrimitive {
  /**
   * Never instantiated; the class only groups addi and addiu under INFO.
   */
  private arithmi() {}

  /** The name of the {@link arithmi} operation. */
  public static final String NAME = "arithmi";

  /** Descriptor of the {@link arithmi} operation. */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
      addi.INFO,
      addiu.INFO
      });
}
