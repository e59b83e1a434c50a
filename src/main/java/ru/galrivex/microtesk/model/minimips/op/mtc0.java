/*
 * Models mtc0. INFO takes a REG rt and an RCOP0 cs and builds a bare mtc0, while the "#root"
 * shortcut builds it wrapped in an instruction. action copies rt's value into cs. syntax and image
 * render the two operands in the same order, rt first.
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
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Move to COP0: register cs receives rt.
 */
public final class mtc0 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mtc0", mtc0.class, null);
      addArgument("rt", REG.INFO);
      // Arguments are declared as rt then cs, the order that create, the constructor and both
      // renderings follow.
      addArgument("cs", RCOP0.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      // The casts require rt to be a REG and cs an RCOP0, the same RCOP0 type lwc0 uses for its
      // cs.
      final RCOP0 cs = (RCOP0)getArgument("cs", arguments);
      return new mtc0(rt, cs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mtc0", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("cs", RCOP0.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final RCOP0 cs = (RCOP0)getArgument("cs", arguments);
      return new instruction(new mtc0(rt, cs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final RCOP0 cs;

  public mtc0(REG rt, RCOP0 cs)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.cs = cs;

    addArgument("rt", rt);
    addArgument("cs", cs);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("mtc0 %s, %s", this.rt.text(vars), this.cs.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The layout is an 11-bit fixed prefix, then rt, then cs, then 11 zero bits.
    return String.format("01000000100%s%s00000000000", this.rt.image(vars), this.cs.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // rt is loaded before cs is written, rt itself is left unchanged, and the value is stored as
    // loaded, with no extension or mask here.
    this.cs.access(pe, vars).store(this.rt.access(pe, vars).load());
  }
}
