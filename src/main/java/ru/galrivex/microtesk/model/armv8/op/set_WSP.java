/*
 * Sets the stack pointer register matching the current PSTATE_EL from a WORD value, zero-extending
 * it to DWORD first. The selection mirrors set_SP: 0, 1 and 2 choose SP_EL0, SP_EL1 and SP_EL2,
 * and any other value chooses SP_EL3. Info declares the single WORD argument and builds the
 * primitive from a map, and the constructor marks it INTERNAL.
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

public final class set_WSP extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "set_WSP", set_WSP.class, null);
      addArgument("new_WSP", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      final Immediate new_WSP = (Immediate) getArgument("new_WSP", args);
      return new set_WSP(new_WSP);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate new_WSP;

  public set_WSP(final Immediate new_WSP) {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.new_WSP = new_WSP;
    addArgument("new_WSP", new_WSP);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x0))) {
      // zeroExtend replaces the whole DWORD register rather than merging into its low part, so the
      // upper bits become zero. A WORD with all bits set yields a register whose WORD-sized low
      // part is all ones and whose remaining bits are all zero.
      pe.SP_EL0.access().store(Data.zeroExtend(TypeDefs.DWORD, new_WSP.access().load()));
    } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x1))) {
      pe.SP_EL1.access().store(Data.zeroExtend(TypeDefs.DWORD, new_WSP.access().load()));
    } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x2))) {
      pe.SP_EL2.access().store(Data.zeroExtend(TypeDefs.DWORD, new_WSP.access().load()));
    } else {
      // Reached only when PSTATE_EL is 3, the one two-bit value not tested above.
      pe.SP_EL3.access().store(Data.zeroExtend(TypeDefs.DWORD, new_WSP.access().load()));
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
