/*
 * Models mfhi. INFO takes one REG named rd and builds a bare mfhi, while the "#root" shortcut
 * builds it wrapped in an instruction. action copies HI at index 0 into rd; syntax prints rd's
 * text, and image places rd's bits inside a fixed pattern.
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

/**
 * Move from HI: rd receives HI.
 */
public final class mfhi extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mfhi", mfhi.class, null);
      addArgument("rd", REG.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      // A non-REG argument fails this cast with a ClassCastException.
      final REG rd = (REG)getArgument("rd", arguments);
      return new mfhi(rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mfhi", instruction.class, null);
      addArgument("rd", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      return new instruction(new mfhi(rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;

  public mfhi(REG rd)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;

    addArgument("rd", rd);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("mfhi %s", this.rd.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Sixteen zero bits precede rd and an 11-bit fixed tail follows it, so only rd varies between
    // encodings.
    return String.format("0000000000000000%s00000010000", this.rd.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // HI is read through index 0, the index mthi and multu in this package write, and HI itself is
    // not changed.
    this.rd.access(pe, vars).store(pe.HI.access(0).load());
  }
}
