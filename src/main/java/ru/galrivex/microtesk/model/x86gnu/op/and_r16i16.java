/*
 * Models a 16-bit AND of a register with an immediate: op1 is an R16 that is read and overwritten,
 * and op2 is an IMM16 that is only read. Info declares these typed arguments and constructs
 * instances. Info_instruction constructs the operation inside an instruction. action delegates the
 * computation to test_proc_word and then copies bits 15..0 of the shared tmpw_res temporary into
 * op1, so what op1 receives is whatever that helper leaves there.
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
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class and_r16i16 extends IsaPrimitive
{
  /**
   * <p>Describes the {@code and_r16i16} instruction.</p>
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "and_r16i16", and_r16i16.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);

      // Registering the shortcut under "#root" lets the operation be built as a complete
      // instruction from its two operands alone.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    /**
     * Pulls each operand out of the map by name and casts it to the type declared above; a
     * mistyped entry fails at the cast.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      IMM16 op2 = (IMM16)getArgument("op2", args);

      return new and_r16i16(op1, op2);
    }
  }

  /**
   * <p>Describes the substitute source for the {@code instruction} shortcut.</p>
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "and_r16i16", instruction.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      IMM16 op2 = (IMM16)getArgument("op2", args);

      return new instruction(new and_r16i16(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Destination register: action reads it first and writes the result back to it.
   */
  public final R16 op1;
  public final IMM16 op2;

  public and_r16i16(R16 op1, IMM16 op2)
  {
    modifier = Primitive.Modifier.NORMAL;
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
    return String.format("and %s, %s", op2.text(vars), op1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    init(vars);
    // Opcode bits come first, then op1's register field, then op2's immediate encoding; syntax
    // prints these two operands in the opposite order.
    return String.format("1000000111100%s%s", op1.image(vars), op2.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init(vars);

    final Immediate tmp1 = new Immediate(op1.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    final Immediate tmp2 = new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));

    new test_proc_word(tmp1, tmp2).execute(pe, vars);

    // Read only after test_proc_word runs, because that call is what the result comes from; the
    // bit field limits the stored value to 16 bits.
    op1.access(pe, vars).store(vars.tmpw_res.access().bitField(15, 0).load());

    // Records 4 for this variant, against 2 for and_r16r16 and 3 for the 8-bit immediate form.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
