/*
 * Addressing mode for the address operand of la: one WORD immediate passed through whole. Info
 * builds it from the argument map, and syntax, image and access all read that immediate without
 * slicing.
 */
package ru.galrivex.microtesk.model.minimips.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Address operand of the la pseudo instruction: the full 32-bit word.
 */
public final class LA_ADDR extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The result type and the argument type are both WORD, so no bits are dropped.
      super(IsaPrimitiveKind.MODE, "LA_ADDR", LA_ADDR.class, TypeDefs.WORD);
      addArgument("value", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The "value" entry must be an Immediate, or this cast throws ClassCastException.
      final Immediate value = (Immediate) getArgument("value", args);
      return new LA_ADDR(value);
    }
  }

  public final static String NAME = "LA_ADDR";

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate value;

  public LA_ADDR(final Immediate value) {
    super();

    this.value = value;

    // Registered under the name Info looks up.
    addArgument("value", value);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Lowercase hex with no zero padding: 0x00400018 prints as "0x400018".
    return String.format("0x%x", value.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The image is the loaded value's toString rather than the hex text.
    return String.format("%s", value.access().load().toString());
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The location is the whole immediate, passed through annotate.
    return annotate(value.access(), vars__);
  }
}
