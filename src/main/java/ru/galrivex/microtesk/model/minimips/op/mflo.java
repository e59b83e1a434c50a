/*
 * Models mflo, which copies the LO register into general register rd. It takes a single "rd"
 * argument, built by Info as a bare op or by the "#root" shortcut as an instruction. Its action
 * reads pe.LO at index 0, the same element that mult writes with the low word of its product.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mflo extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mflo", mflo.class, null);

      addArgument("rd", REG.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);

      return new mflo(rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mflo", instruction.class, null);

      addArgument("rd", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);

      return new instruction(new mflo(rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;

  public mflo(REG rd)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;

    addArgument("rd", rd);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("mflo %s", this.rd.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // Only rd's image varies; the rest of the bit string is fixed.
    return String.format("0000000000000000%s00000010010", this.rd.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;

    {
      // LO keeps whatever the last write left in it. After mult of 0x10000 by 0x10000 it holds 0,
      // and this store copies that 0 into rd.
      this.rd.access(pe, vars).store(pe.LO.access(0).load());
    }
  }

  @Override
  public void init(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }

  public void decode(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }
}
