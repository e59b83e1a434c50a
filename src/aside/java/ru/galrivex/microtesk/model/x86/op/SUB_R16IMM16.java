/*
 * Models subtracting a 16-bit immediate from a 16-bit register. Info and Info_x86 build the
 * instruction from op1 and op2, and Info_x86 wraps it in x86. action loads both values and passes
 * them to sub_proc_word. It writes bits 15..0 of the shared tmpw_res back to op1 and adds 4 to
 * instr_size.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;

public final class SUB_R16IMM16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SUB_R16IMM16", SUB_R16IMM16.class, null);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", IMM16.INFO);
      // Registers the x86-wrapped builder as a shortcut under "#root".
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      GPR16 op1 = (GPR16) getArgument("op1", args);
      IMM16 op2 = (IMM16) getArgument("op2", args);
      return new SUB_R16IMM16(op1,op2);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "SUB_R16IMM16", x86.class, null);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      GPR16 op1 = (GPR16) getArgument("op1", args);
      IMM16 op2 = (IMM16) getArgument("op2", args);
      return new x86(new SUB_R16IMM16(op1,op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final GPR16 op1;
  public final IMM16 op2;

  public SUB_R16IMM16(GPR16 op1, IMM16 op2)
  {
    // These are assertion checks only; the fields are assigned regardless.
    assert GPR16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);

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

    // The image is a fixed 13-bit prefix followed by the register image and then the immediate
    // image.
    return String.format("1000000111101%s%s", op1.image(vars), op2
        .image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    // The register is the first operand and the immediate the second. Both are loaded and wrapped
    // in Immediate, so the procedure receives values rather than the register location. Adding a
    // WORD zero leaves each value unchanged.
    new sub_proc_word(
        new Immediate(op1.access(pe, vars).load().add(Data.valueOf(
            TypeDefs.WORD, 0))),
        new Immediate(op2.access(pe, vars).load().add(Data.valueOf(
            TypeDefs.WORD, 0)))).execute(pe, vars);
    // This must come after the procedure, which fills tmpw_res; without that call, op1 would get a
    // stale value.
    op1.access(pe, vars).store(vars.tmpw_res.access().bitField(15, 0).load());

    // Adds 4 to instr_size.
    vars.instr_size.access().store(vars.instr_size.access().load().add(Data
        .valueOf(TypeDefs.SIZE, 4)));
  }
}
