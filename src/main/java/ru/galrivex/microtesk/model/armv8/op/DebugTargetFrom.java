/*
 * Chooses the debug target level for a given security bit and stores it in debugTargetFromValue as
 * a two-bit level. The result is 2 when routing to EL2 applies, 3 when EL3 exists, the highest
 * level uses AArch32 and secure is 1, and 1 otherwise. The routing decision is kept in the shared
 * route_to_el2 field. A run also overwrites elUsingAArch32Value and highestELUsingAArch32Value,
 * which callers must allow for.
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

public final class DebugTargetFrom extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "DebugTargetFrom", DebugTargetFrom.class, null);
      addArgument("secure", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate secure =
          (Immediate) getArgument("secure", args);

      return new DebugTargetFrom(secure);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO =
      new Info();

  public final Immediate secure;

  public DebugTargetFrom(final Immediate secure) {
    modifier = Primitive.Modifier.INTERNAL;
    this.secure = secure;

    addArgument("secure", secure);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;

    // Cleared first so that a value left by an earlier call cannot route to EL2 when the
    // conditions below fail.
    vars__.route_to_el2.access().store(Data.valueOf(TypeDefs.BIT, 0));

    // Routing is considered only for the non-secure state with EL2 present, and then only if EL2
    // is not AArch32.
    if (pe__.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) /*HaveEL(EL2)*/ &&
        secure.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      new ELUsingAArch32(new Immediate(Data.valueOf(Type.CARD(2), 2))).execute(pe__, vars__);
      if (!vars__.elUsingAArch32Value.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))/*ELUsingAArch32(EL2)*/) {
          // Becomes 1 when MDCR_EL2_TDE or HCR_EL2_TGE is 1; with EL2 present, secure 0, EL2 not
          // AArch32, TDE 0 and TGE 1, the result below is EL2.
          vars__.route_to_el2.access().store(
              (!pe__.MDCR_EL2_TDE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&
              !pe__.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))/*HCR_EL2.TGE == '1'*/) ? Data.valueOf(TypeDefs.BIT, 0) : Data.valueOf(TypeDefs.BIT, 1));
      }
    }

    // Runs before the branches so that highestELUsingAArch32Value is current for the EL3 test; it
    // runs even when route_to_el2 decides the result.
    new HighestELUsingAArch32().execute(pe__, vars__);
    if (vars__.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))/*route_to_el2 == '1'*/) {
      vars__.debugTargetFromValue.access().store(Data.valueOf(Type.CARD(2), 2)/*EL2*/);
    }
    else if (pe__.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))/*HaveEL(EL3)*/ &&
        vars__.highestELUsingAArch32Value.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))/*HighestELUsingAArch32()*/ &&
        secure.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))/*secure == '1'*/) {

      vars__.debugTargetFromValue.access().store(Data.valueOf(Type.CARD(2), 3)/*EL3*/);
    }
    else {
      // Covers non-secure without routing, and secure when EL3 is absent or the highest level is
      // not AArch32.
      vars__.debugTargetFromValue.access().store(Data.valueOf(Type.CARD(2), 1)/*EL1*/);
    }
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }
}
