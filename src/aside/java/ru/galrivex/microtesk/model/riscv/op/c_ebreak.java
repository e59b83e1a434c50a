/*
 * Models the compressed breakpoint instruction, which takes no operands. The Info classes create
 * it alone or inside instruction16, syntax returns the fixed mnemonic and image returns a constant
 * bit pattern.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class c_ebreak extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_ebreak", c_ebreak.class, null);
      // Shortcuts
      addShortcut(new c_ebreak.Info_instruction16(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new c_ebreak();
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_ebreak", instruction16.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new instruction16(new c_ebreak());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new c_ebreak.Info();

  /* Primitive constructor. */
  public c_ebreak()
  {
  }

  /**
   * There are no operands, so there is nothing to validate; syntax, image and action still call
   * it, as the other ops do.
   */
  public void init(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
  }

  public String syntax(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    return String.format("c.ebreak");
  }

  public String image(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    // The pattern is four fixed bits, two five-bit zero fields that %5s pads to at least five
    // characters each, and two fixed bits: 4+5+5+2 = 16.
    final String condStr1 = "1001";
    final String condStr2 = Data.valueOf(Type.CARD(5), 0).toString();
    final String condStr3 = Data.valueOf(Type.CARD(5), 0).toString();
    final String condStr4 = "10";

    return String.format("%s%5s%5s%s", condStr1, condStr2, condStr3, condStr4);
  }

  /**
   * Only init runs here; this method changes no register, memory or control state of the
   * processing element.
   */
  public void action(ProcessingElement __pe, TemporaryVariables __tmps)
  {
    final PE __p = (PE)__pe;
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
  }
}
