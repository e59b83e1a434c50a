/*
 * Recomputes the EDSCR EL, NS and RW fields from the halting state and takes no arguments. Halted
 * runs first, and its haltedValue selects between fixed values and values derived from PSTATE_EL,
 * IsSecure and the presence of EL2 and EL3. In the halted branch the RW bits are written in the
 * order 1, 0, 2, 3, because bits 0 and 2 copy bit 1 and bit 3 copies bit 2.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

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

/**
 * An embedded NML operation.
 */
public final class UpdateEDSCRFields extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "UpdateEDSCRFields", UpdateEDSCRFields.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new UpdateEDSCRFields();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public UpdateEDSCRFields() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    new Halted().execute(pe, vars);

    // Not halted: EL and NS are zeroed and RW gets 15, which sets all four of its bits.
    if (vars.haltedValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      pe.EDSCR_EL.access().store(Data.valueOf(Type.CARD(2), 0));
      pe.EDSCR_NS.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.EDSCR_RW.access().store(Data.valueOf(Type.CARD(4), 15));
    } else {
      pe.EDSCR_EL.access().store(pe.PSTATE_EL.access().load());
      new IsSecure().execute(pe, vars);
      // NS is the inverse of isSecureValue: a secure state stores 0 and a non-secure one stores 1.
      // IsSecure must run just before this read.
      pe.EDSCR_NS.access().store(
          vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
              ? Data.valueOf(TypeDefs.BIT, 0)
              : Data.valueOf(TypeDefs.BIT, 1));

      // EDSCR.RW[1] = 1;
      pe.EDSCR_RW.access().bitField(1, 1).store(Data.valueOf(Type.CARD(1), 1));

      // EDSCR.RW[0] = if (PSTATE.EL != EL0) then EDSCR.RW[1] else '1';
      if (!pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0))) {
        // Bit 1 was set to 1 just above, so this copy stores 1.
        pe.EDSCR_RW.access().bitField(0, 0).store(pe.EDSCR_RW.access().bitField(1, 1).load());
      } else {
        pe.EDSCR_RW.access().bitField(0, 0).store(Data.valueOf(Type.CARD(1), 1));
      }

      // EDSCR.RW[2] = if (!HaveEL(EL2) || (HaveEL(EL3) && SCR_EL3.NS == '0')) then EDSCR.RW[1] else '1';
      if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
          || (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
              && pe.SCR_EL3_NS.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))) {
        // Reached when EL2 is absent, or when EL3 is present with SCR_EL3_NS 0. With EL2 present
        // and SCR_EL3_NS 1, the else branch stores 1 directly.
        pe.EDSCR_RW.access().bitField(2, 2).store(pe.EDSCR_RW.access().bitField(1, 1).load());
      } else {
        pe.EDSCR_RW.access().bitField(2, 2).store(Data.valueOf(Type.CARD(1), 1));
      }

      // EDSCR.RW[3] = if !HaveEL(EL3) then EDSCR.RW[2] else '1';
      if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        // Reads bit 2, which is already written above; this is why bit 3 is computed last.
        pe.EDSCR_RW.access().bitField(3, 3).store(pe.EDSCR_RW.access().bitField(2, 2).load());
      } else {
        pe.EDSCR_RW.access().bitField(3, 3).store(Data.valueOf(Type.CARD(1), 1));
      }
    }
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }
}
