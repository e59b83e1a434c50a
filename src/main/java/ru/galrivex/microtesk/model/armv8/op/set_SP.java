/*
 * Stores a DWORD value into one of the four registers SP_EL0 to SP_EL3, picked by the current
 * two-bit PSTATE_EL. Info declares the single argument and rebuilds the primitive from a map, and
 * action does the selection and the store. No widening happens here, unlike set_WSP, which takes a
 * WORD and zero-extends it before the same selection.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class set_SP extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "set_SP", set_SP.class, null);
      addArgument("new_SP", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      final Immediate new_SP = (Immediate) getArgument("new_SP", args);
      return new set_SP(new_SP);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate new_SP;

  public set_SP(final Immediate new_SP) {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.new_SP = new_SP;
    addArgument("new_SP", new_SP);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // PSTATE_EL is reloaded for each test and compared as a CARD(2) value, so 0, 1 and 2 select
    // SP_EL0, SP_EL1 and SP_EL2 in turn.
    if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x0))) {
      pe.SP_EL0.access().store(new_SP.access().load());
    } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x1))) {
      pe.SP_EL1.access().store(new_SP.access().load());
    } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x2))) {
      pe.SP_EL2.access().store(new_SP.access().load());
    } else {
      // Once 0, 1 and 2 are ruled out, a two-bit field can only be 3, so this branch writes
      // SP_EL3. For PSTATE_EL = 3 all three tests above fail and the value lands here.
      pe.SP_EL3.access().store(new_SP.access().load());
    }
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
