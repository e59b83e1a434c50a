/*
 * Decides whether a floating-point or Advanced SIMD access traps, reading EL2 and EL3 control
 * fields from PE and keeping the EL2 decision in the shared temporary vars.disabled. IsSecure runs
 * first because the EL2 test reads the isSecureValue it leaves in vars. The EL2 checks call
 * AdvSIMDFPAccessTrap with 2 and the EL3 check calls it with 3. The EL3 test is not nested in the
 * EL2 block, so it is evaluated whenever that block completes, whatever branch it took.
 */
package ru.galrivex.microtesk.model.armv8.op;

import static ru.galrivex.microtesk.model.IsaPrimitiveKind.OP;
import static ru.galrivex.microtesk.model.data.Type.CARD;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckFPAdvSIMDTrap extends IsaPrimitive {
  /**
   * Metadata for this primitive: it registers kind OP under this name with no arguments, so create
   * ignores the map and always builds a fresh instance.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(OP, "CheckFPAdvSIMDTrap", CheckFPAdvSIMDTrap.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new CheckFPAdvSIMDTrap();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public CheckFPAdvSIMDTrap() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(
      final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    new IsSecure().execute(pe, vars);

    if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
// Check FP and ASIMD access due to HCR_EL2.TGE
      if (pe.HCR_EL2_E2H.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        // Bit 0 of the two-bit FPEN field being 0 covers FPEN values 0 and 2. For those, access is
        // disabled unless the current EL is 1 and TGE is set. Example: FPEN 2 at EL 1 with TGE 1
        // gives disabled 0, while the same state at EL 0 gives disabled 1.
        if (pe.CPTR_EL2_FPEN_E2H.access().bitField(0, 0).load().equals(Data.valueOf(CARD(1), 0))) {
          vars.disabled.access().store(pe.PSTATE_EL.access().load().equals(Data.valueOf(CARD(2), 1)) && pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? Data.valueOf(TypeDefs.BIT, 0) : Data.valueOf(TypeDefs.BIT, 1));

        } else if (pe.CPTR_EL2_FPEN_E2H.access().load().equals(Data.valueOf(CARD(2), 1))) {
          vars.disabled.access().store(pe.PSTATE_EL.access().load().equals(Data.valueOf(CARD(2), 0)) && pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));

        } else {
          vars.disabled.access().store(Data.valueOf(TypeDefs.BIT, 0));

        }
        // disabled is stored in all three branches above, so this read never sees a value left
        // over from an earlier call.
        if (vars.disabled.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          new AdvSIMDFPAccessTrap(new Immediate(Data.valueOf(CARD(2), 2))).execute(pe, vars);
        }
      } else if (pe.CPTR_EL2_TFP.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        new AdvSIMDFPAccessTrap(new Immediate(Data.valueOf(CARD(2), 2))).execute(pe, vars);
      }
    }

    if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && pe.CPTR_EL3_TFP.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      new AdvSIMDFPAccessTrap(new Immediate(Data.valueOf(CARD(2), 3))).execute(pe, vars);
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
