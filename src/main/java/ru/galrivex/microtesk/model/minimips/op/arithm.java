package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The {@link arithm} class represents the 'arithm' terminal symbol (operation).
 */
public abstract class arithm extends IsaPrimitive {
  /**
   * Never instantiated; the class only groups add, addu, sub and subu under INFO.
   */
  private arithm() {}

  /** The name of the {@link arithm} operation. */
  public static final String NAME = "arithm";

  /** Descriptor of the {@link arithm} operation. */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
      add.INFO,
      addu.INFO,
      sub.INFO,
      subu.INFO
      });
}
