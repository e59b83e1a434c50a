/*
 * Writes a WORD value into the low 32 bits of SPSR_EL1, SPSR_EL2 or SPSR_EL3, chosen by the
 * current PSTATE_EL. Before choosing, it asserts through Execution.assertion that PSTATE_EL is not
 * 0, since none of the three targets corresponds to that value. Info declares the one argument and
 * rebuilds the primitive from a map, and the constructor marks it INTERNAL.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class set_SPSR extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "set_SPSR", set_SPSR.class, null);
      addArgument("new_SPSR", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      final Immediate new_SPSR = (Immediate) getArgument("new_SPSR", args);
      return new set_SPSR(new_SPSR);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate new_SPSR;

  public set_SPSR(final Immediate new_SPSR) {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.new_SPSR = new_SPSR;
    addArgument("new_SPSR", new_SPSR);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Checked before the branches so that the final else covers only PSTATE_EL = 3. Without this
    // check, a value of 0 would fall through to that else and write SPSR_EL3.
    Execution.assertion(!pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x0)), "set_SPSR().assert EL!=0");
    if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x1))) {
      // bitField(31, 0) limits the write to bits 31 down to 0, so any higher bits of the register
      // keep their earlier value. For example, with PSTATE_EL = 1 the WORD goes into bits 31..0 of
      // SPSR_EL1.
      pe.SPSR_EL1.access().bitField(31, 0).store(new_SPSR.access().load());
    } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x2))) {
      // PSTATE_EL = 2 writes the same low bit range of SPSR_EL2.
      pe.SPSR_EL2.access().bitField(31, 0).store(new_SPSR.access().load());
    } else {
      pe.SPSR_EL3.access().bitField(31, 0).store(new_SPSR.access().load());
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
