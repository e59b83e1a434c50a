/*
 * Models a 16-bit AND between two registers, with op1 as the destination and op2 as the second
 * source. Info declares two R16 arguments and creates instances. Its Info_instruction shortcut
 * yields the same operation wrapped in an instruction. action reads both registers and uses
 * test_proc_word for the computation, the same helper and_r16i16 uses. It then writes the low 16
 * bits of tmpw_res to op1.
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
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class and_r16r16 extends IsaPrimitive
{
  /**
   * <p>Describes the {@code and_r16r16} instruction.</p>
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "and_r16r16", and_r16r16.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      R16 op2 = (R16)getArgument("op2", args);

      return new and_r16r16(op1, op2);
    }
  }

  /**
   * <p>Describes the substitute source for the {@code instruction} shortcut.</p>
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "and_r16r16", instruction.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
    }

    /**
     * Used through the "#root" shortcut; it returns an instruction rather than a bare and_r16r16.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      R16 op2 = (R16)getArgument("op2", args);

      return new instruction(new and_r16r16(op1, op2));
    }
  }

  /**
   * Shared descriptor for this operation, created when the class is initialised.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final R16 op2;

  public and_r16r16(R16 op1, R16 op2)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;

    // Records the operands under the same names Info declares.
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
    // Prints op2 and then op1, like the other operations here: source first, destination last.
    return String.format("and %s, %s", op2.text(vars), op1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    init(vars);
    return String.format("0010001111%s%s", op1.image(vars), op2.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init(vars);

    // Both reads come before the store to op1, so an instance whose op1 and op2 are the same
    // register passes that register's old value as both operands.
    final Immediate tmp1 = new Immediate(op1.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    final Immediate tmp2 = new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));

    new test_proc_word(tmp1, tmp2).execute(pe, vars);

    // Takes bits 15..0 of tmpw_res after test_proc_word has run; reading it before that call would
    // give whatever the temporary held earlier.
    op1.access(pe, vars).store(vars.tmpw_res.access().bitField(15, 0).load());

    // Records 2 for this register-register form.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
