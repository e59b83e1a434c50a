/*
 * Models an 8-bit register-to-register add in which op1 is both a source and the destination and
 * op2 is a second R8 source. The Info descriptor declares both arguments as R8 and creates
 * instances from a map keyed by argument name. Info_instruction does the same but returns the
 * operation inside an instruction. Executing it reads both registers, hands them to add_proc_byte,
 * and stores the low byte of the tmpb_res temporary back into op1.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class add_r8r8 extends IsaPrimitive
{
  /**
   * <p>Describes the {@code add_r8r8} instruction.</p>
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "add_r8r8", add_r8r8.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      R8 op2 = (R8)getArgument("op2", args);

      return new add_r8r8(op1, op2);
    }
  }

  /**
   * <p>Describes the substitute source for the {@code instruction} shortcut.</p>
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "add_r8r8", instruction.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    /**
     * Uses the same argument lookup as Info.create, but wraps the new add_r8r8 in an instruction
     * before returning it.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      R8 op2 = (R8)getArgument("op2", args);

      return new instruction(new add_r8r8(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  public add_r8r8(R8 op1, R8 op2)
  {
    modifier = Primitive.Modifier.NORMAL;
    // Both fields are final and set only here, so a built operation always refers to the same two
    // registers.
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", this.op1);
    addArgument("op2", this.op2);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    init(vars);
    // Source comes first: op2's text precedes op1's, and op1 is where action writes its result.
    return String.format("add %s, %s", op2.text(vars), op1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    init(vars);
    return String.format("0000001011%s%s", op1.image(vars), op2.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init(vars);

    // Both operands add a zero of Type.CARD(8) here, whereas add_r8i8 uses TypeDefs.BYTE for its
    // immediate; the loaded values are not changed numerically.
    final Immediate tmp1 = new Immediate(op1.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0)));
    final Immediate tmp2 = new Immediate(op2.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0)));

    new add_proc_byte(tmp1, tmp2).execute(pe, vars);

    // Because op1 is written only after both loads and the helper call, the values fed to
    // add_proc_byte are the original ones even when op1 and op2 are the same register.
    op1.access(pe, vars).store(vars.tmpb_res.access().bitField(7, 0).load());

    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
