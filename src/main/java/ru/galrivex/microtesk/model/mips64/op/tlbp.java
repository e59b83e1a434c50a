/*
 * Models an operand-free op whose syntax is the fixed mnemonic "tlbp" and whose image is a fixed
 * 32-character bit string. Info and its "#root" shortcut both build it without reading the
 * argument map, the shortcut wrapping it in an instruction. Its action performs only the casts and
 * the init call, so executing it leaves the processing element unchanged.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class tlbp extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {

    Info()
    {
      super(IsaPrimitiveKind.OP, "tlbp", tlbp.class, null);
      // The shortcut registers no arguments, matching Info, so an empty argument map is enough for
      // either.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * The map is never read, because the op has no operands to extract.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {

      return new tlbp();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {

    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tlbp", instruction.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {

      return new instruction(new tlbp());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new tlbp.Info();

  public tlbp()
  {
  }

  @Override
  public void init(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
  }

  @Override
  public String syntax(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return "tlbp";
  }

  @Override
  public String image(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return "01000010000000000000000000001000";
  }

  public void action(ProcessingElement pe, TemporaryVariables tmpVars)
  {
    // Even with nothing to update, these casts throw ClassCastException when pe is not a PE or
    // tmpVars is not a TempVars.
    PE pe__ = (PE) pe;
    TempVars vars = (TempVars) tmpVars;
    init(vars);

  }
}
