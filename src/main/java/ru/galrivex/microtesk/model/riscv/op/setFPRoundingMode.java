/*
 * Sets the floating-point rounding mode from a 3-bit value. It first runs setSFRoundingMode to
 * update the emulator's softfloat mode, then writes the raw value into both FCSR_FRM and FRM_FRM
 * so the two register views agree.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class setFPRoundingMode extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "setFPRoundingMode", setFPRoundingMode.class, null);
      addArgument("rmode", Type.CARD(3));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate rmode = (Immediate)getArgument("rmode", args);
      return new setFPRoundingMode(rmode);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new setFPRoundingMode.Info();
  public final Immediate rmode;

  public setFPRoundingMode(Immediate rmode)
  {
    this.rmode = rmode;
    addArgument("rmode", rmode);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    // Runs before the register writes and receives the same rmode, so the softfloat mode and the
    // stored fields come from one value.
    new setSFRoundingMode(this.rmode).execute(pe, vars);
    // Stores the raw value, so codes 5 to 7 also end up in the registers even though
    // setSFRoundingMode ignores them.
    pe.FCSR_FRM.access().store(this.rmode.access().load());
    pe.FRM_FRM.access().store(this.rmode.access().load());
  }
}
