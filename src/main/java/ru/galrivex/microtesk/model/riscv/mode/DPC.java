/*
 * Names one fixed control and status register entry, index 1969, as a mode with no operands. init
 * stores that index as a 12-bit CARD in csr_index; syntax prints "dpc", image prints the stored
 * index, and access returns entry 1969 of pe.CSR.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

/**
 * MODE 'DPC'
 */

public final class DPC extends IsaPrimitive
{
  public static final String NAME = "DPC";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Declares no arguments, which is why create ignores ctx.
      super(IsaPrimitiveKind.MODE, "DPC", DPC.class, TypeDefs.CSR_TYPE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> ctx)
    {

      return new DPC();
    }
  }

  static public final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    // Shares csr_index with DCSR, so the value left there belongs to whichever mode ran init most
    // recently.
    temp.csr_index.access().store(Data.valueOf(Type.CARD(12), 1969));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    return String.format("dpc");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    // Reads csr_index, so it needs the init call above; %12s left-pads the text with spaces to a
    // width of at least 12.
    return String.format("%12s", temp.csr_index.access().load().toString());
  }

  public void action(ProcessingElement rootElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)rootElem;
    final TempVars temp = (TempVars)tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

  }

  @Override
  public Location access(ProcessingElement rootElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)rootElem;
    final TempVars temp = (TempVars)tempVars;

    // Indexes pe.CSR with the literal 1969, so the result does not depend on csr_index.
    return annotate( pe.CSR.access(1969), temp);
  }
}
