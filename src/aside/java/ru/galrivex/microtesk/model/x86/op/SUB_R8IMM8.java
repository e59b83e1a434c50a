/*
 * Models subtracting an 8-bit immediate from an 8-bit register, giving its assembly text, its
 * binary image and its effect on the processing element. Info builds it from the arguments op1 and
 * op2, and Info_x86, registered as a shortcut under "#root", builds the same operation wrapped in
 * x86.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class SUB_R8IMM8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SUB_R8IMM8", SUB_R8IMM8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8) getArgument("op1", args);
      IMM8 op2 = (IMM8) getArgument("op2", args);
      return new SUB_R8IMM8(op1,op2);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "SUB_R8IMM8", x86.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8) getArgument("op1", args);
      IMM8 op2 = (IMM8) getArgument("op2", args);
      return new x86(new SUB_R8IMM8(op1,op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final IMM8 op2;

  public SUB_R8IMM8(R8 op1, IMM8 op2)
  {
    // These checks on the operand kinds run only when Java assertions are enabled.
    assert R8.INFO.isSupported(op1);
    assert IMM8.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars) tempVars;

    return String.format("SUB %s, %s", op1.syntax(vars), op2.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars) tempVars;

    // The image is a fixed bit prefix followed by the register's image and then the immediate's
    // image, joined as strings.
    return String.format("1000000011101%s%s", op1.image(vars), op2
        .image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    // Each operand is loaded and added to a zero of an 8-bit type, and the two sums are passed to
    // sub_proc_byte as Immediate arguments.
    new sub_proc_byte(
        new Immediate(op1.access(pe, vars).load().add(Data.valueOf(
			Type.CARD(8), 0))),
		new Immediate(op2.access(pe, vars).load().add(Data.valueOf(
			TypeDefs.BYTE, 0)))).execute(pe, vars);
    // This store must come after execute, because it reads tmpb_res once sub_proc_byte has run.
    // bitField(7, 0) keeps only the low byte for the 8-bit register.
    op1.access(pe, vars).store(vars.tmpb_res.access().bitField(7, 0).load());

    // The instruction size grows by 3, added to whatever instr_size already holds.
    vars.instr_size.access().store(vars.instr_size.access().load().add(Data
        .valueOf(TypeDefs.SIZE, 3)));
  }
}
