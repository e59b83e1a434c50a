/*
 * Models comparing a 16-bit register (R16) with a 16-bit immediate (IMM16). Info and its "#root"
 * shortcut Info_instruction build the operation, either bare or wrapped in an instruction, from
 * the named arguments op1 and op2. syntax and image call init first, then join the operands' text
 * or image. action passes both values to sub_proc_word. It writes nothing back to op1 and only
 * records an image size of 4.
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

public final class cmp_r16i16 extends IsaPrimitive
{
  /**
   * Declares op1 as an R16 and op2 as an IMM16; create relies on these same names and classes.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmp_r16i16", cmp_r16i16.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);

      // Through this shortcut the register and immediate pair can also build a whole instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * The casts to R16 and IMM16 throw ClassCastException if the map holds an argument of another
     * class under either name.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R16 op1 = (R16)this.getArgument("op1", args);
      final IMM16 op2 = (IMM16)this.getArgument("op2", args);

      return new cmp_r16i16(op1, op2);
    }
  };

  // Shortcut that wraps the operation into an instruction
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmp_r16i16", instruction.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R16 op1 = (R16)this.getArgument("op1", args);
      final IMM16 op2 = (IMM16)this.getArgument("op2", args);

      // Wraps the comparison in an instruction; otherwise it matches Info.create.
      return new instruction(new cmp_r16i16(op1, op2));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final IMM16 op2;

  /**
   * The operands are kept both as typed fields for the methods below and in the base class's named
   * argument list.
   */
  public cmp_r16i16(R16 op1, IMM16 op2)
  {
    modifier = Primitive.Modifier.NORMAL;

    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  /**
   * Only casts tempVars to TempVars; a TemporaryVariables of any other class fails here with
   * ClassCastException.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars)tempVars;
  };

  public String syntax(TemporaryVariables tempVars)
  {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars)tempVars;

      init(vars__);
      // The immediate comes first in the text: with op1 as R and op2 as I, the result is "cmp I,
      // R".
      return String.format("cmp %s, %s", op2.text(vars__), op1.text(vars__));
  };

  @Override
  public String image(TemporaryVariables tempVars)
  {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars)tempVars;

      init(vars__);
      // A fixed prefix is followed by the register's image and then the immediate's image, so the
      // immediate's bits come last.
      return String.format("1000000111111%s%s", op1.image(vars__), op2.image(vars__));
  };

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;

    init(vars__);
    // Both values are widened by adding a WORD zero and passed to sub_proc_word as Immediates;
    // unlike and_r8r8, no result is read back into op1, so the register keeps its value.
    new sub_proc_word(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe__, vars__);
    // Records an image size of 4, compared with 2 in the register-to-register cmp_r16r16.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
  };

  public void decode(TemporaryVariables tempVars)
  {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars)tempVars;
  };
}
