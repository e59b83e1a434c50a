/*
 * Decides whether an exception return described by a 32-bit saved status word is illegal, storing
 * 1 or 0 in illegalExceptionReturnValue. It runs ELFromSPSR and splits that result into ill_valid
 * and ill_target. It then compares the target with the current PSTATE_EL and, only on the last
 * path, runs IsSecureBelowEL3 and checks the EL2 configuration. Sub-operations hand back results
 * through shared temporaries, so each must execute before its temporary is read.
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

public final class IllegalExceptionReturn extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "IllegalExceptionReturn",
              IllegalExceptionReturn.class, null);
      addArgument("spsr", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate spsr = (Immediate) getArgument("spsr", args);
      return new IllegalExceptionReturn(spsr);
    }
  }

  // generated constant
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate spsr;

  // generated constructor
  public IllegalExceptionReturn(

                          final Immediate spsr) {

    this.modifier = Primitive.Modifier.INTERNAL;

    this.spsr = spsr;

    this.addArgument("spsr", spsr);

  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Must run first: the next lines read its result from elFromSPSRValue, and skipping it would
    // leave an earlier value there.
    new ELFromSPSR(spsr).execute(pe, vars);

    // Bit 2 of that result becomes ill_valid and bits 1..0 become ill_target.
    vars.ill_valid.access().store(vars.elFromSPSRValue.access().bitField(2, 2).load());
    vars.ill_target.access().store(vars.elFromSPSRValue.access().bitField(1, 0).load());

    // A clear valid bit marks the return illegal at once. So does a target above the current
    // level, for example target 2 while PSTATE_EL is 1.
    if (vars.ill_valid.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
      vars.illegalExceptionReturnValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    else if (vars.ill_target.access().load().compareTo(pe.PSTATE_EL.access().load()) > 0)
      vars.illegalExceptionReturnValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    else {
      // Run only on this path, so isSecureBelowEL3Value is refreshed only when it is needed.
      new IsSecureBelowEL3().execute(pe, vars);

      // All four must hold for a result of 1: EL2 present, target 1, not secure below EL3, and
      // HCR_EL2_TGE set. Any other combination stores 0, so every path writes the result.
      if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&
          vars.ill_target.access().load().equals(Data.valueOf(Type.CARD(2), 1)) &&
          vars.isSecureBelowEL3Value.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) &&
          pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        vars.illegalExceptionReturnValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else
        vars.illegalExceptionReturnValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
