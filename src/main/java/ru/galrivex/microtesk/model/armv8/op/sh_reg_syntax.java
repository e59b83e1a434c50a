/*
 * Renders a shift as text: a shift kind name followed by the imm6 amount, for example "LSL #3".
 * Only syntax does work, while init, action and decode change no state. Info declares a CARD(2)
 * shift and a CARD(6) imm6 argument and rebuilds the primitive from a map, and the constructor
 * marks it INTERNAL.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sh_reg_syntax extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sh_reg_syntax", sh_reg_syntax.class, null);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      // The names must match those added in the Info constructor, since lookup is by string.
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new sh_reg_syntax(shift, imm6);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate shift;
  public final Immediate imm6;

  public sh_reg_syntax(final Immediate shift, final Immediate imm6) {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.shift = shift;
    this.imm6 = imm6;
    addArgument("shift", shift);
    addArgument("imm6", imm6);
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Codes 0, 1 and 2 map to LSL, LSR and ASR, and the remaining two-bit code, 3, prints the
    // literal text ReservedValue(). imm6 is printed in decimal through bigIntegerValue, so it
    // ranges from 0 to 63. For shift = 2 and imm6 = 12 the result is "ASR #12".
    return String.format("%s #%d", shift.access().load().equals(Data.valueOf(Type.CARD(2), 0x0)) ? "LSL" : shift.access().load().equals(Data.valueOf(Type.CARD(2), 0x1)) ? "LSR" : shift.access().load().equals(Data.valueOf(Type.CARD(2), 0x2)) ? "ASR" : "ReservedValue()", imm6.access().load().bigIntegerValue());
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
