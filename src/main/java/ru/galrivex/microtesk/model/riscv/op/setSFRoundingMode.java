/*
 * Translates a 3-bit rounding mode into the value held in the shared static
 * Execution.float_rounding_mode. Any later floating-point work that reads that field sees the
 * change. No processor register is touched here.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class setSFRoundingMode extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "setSFRoundingMode", setSFRoundingMode.class, null);
      // rmode is 3 bits wide, so it can hold 0 to 7, though only 0 to 4 are handled in action.
      addArgument("rmode", Type.CARD(3));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate rmode = (Immediate)getArgument("rmode", args);
      return new setSFRoundingMode(rmode);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new setSFRoundingMode.Info();
  public final Immediate rmode;

  public setSFRoundingMode(Immediate rmode)
  {
    this.rmode = rmode;
    addArgument("rmode", rmode);
  }

  /**
   * Encodings 0 to 4 map to 0, 3, 2, 1 and 4; for example, rmode 1 stores 3. Values 5, 6 and 7
   * match no branch, so the previous softfloat mode stays unchanged.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    // Maps the RISC-V rounding mode encoding to the softfloat rounding mode
    if (this.rmode.access().load().equals(Data.valueOf(Type.CARD(3), 0)))
      Execution.float_rounding_mode.store(Data.valueOf(TypeDefs.WORD, 0));
    else if (this.rmode.access().load().equals(Data.valueOf(Type.CARD(3), 1)))
      Execution.float_rounding_mode.store(Data.valueOf(TypeDefs.WORD, 3));
    else if (this.rmode.access().load().equals(Data.valueOf(Type.CARD(3), 2)))
      Execution.float_rounding_mode.store(Data.valueOf(TypeDefs.WORD, 2));
    else if (this.rmode.access().load().equals(Data.valueOf(Type.CARD(3), 3)))
      Execution.float_rounding_mode.store(Data.valueOf(TypeDefs.WORD, 1));
    else if (this.rmode.access().load().equals(Data.valueOf(Type.CARD(3), 4)))
      Execution.float_rounding_mode.store(Data.valueOf(TypeDefs.WORD, 4));
  }
}
