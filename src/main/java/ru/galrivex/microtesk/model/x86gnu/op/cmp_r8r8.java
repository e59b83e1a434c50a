/*
 * Models comparing two 8-bit registers of type R8. Info builds the bare operation from the named
 * arguments op1 and op2, and Info_instruction, reached through the "#root" shortcut, wraps it in
 * an instruction. syntax and image call init and then assemble the operands' text or image. action
 * passes both register values to sub_proc_byte. It stores nothing back into either register and
 * records an image size of 2.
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

public final class cmp_r8r8 extends IsaPrimitive
{
  /**
   * Registers op1 and op2 as R8; create then looks up exactly these names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmp_r8r8", cmp_r8r8.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);

      // Gives the same operand pair a second build path that produces a whole instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Both operands are cast to R8, so a map entry of another class under op1 or op2 throws
     * ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R8 op1 = (R8)this.getArgument("op1", args);
      final R8 op2 = (R8)this.getArgument("op2", args);

      return new cmp_r8r8(op1, op2);
    }
  };

  // Shortcut that wraps the operation into an instruction
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmp_r8r8", instruction.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    /**
     * Mirrors Info.create but returns the comparison inside a new instruction.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R8 op1 = (R8)this.getArgument("op1", args);
      final R8 op2 = (R8)this.getArgument("op2", args);

      return new instruction(new cmp_r8r8(op1, op2));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  /**
   * Keeps the operands as final fields and also registers them by name with the base class, in
   * Info's order.
   */
  public cmp_r8r8(R8 op1, R8 op2)
  {
    modifier = Primitive.Modifier.NORMAL;

    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  /**
   * Only casts tempVars to TempVars; it changes no state, so the init calls that come before
   * rendering have no effect on the output.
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
      // As in cmp_r16r16, the text puts op2 before op1.
      return String.format("cmp %s, %s", op2.text(vars__), op1.text(vars__));
  };

  @Override
  public String image(TemporaryVariables tempVars)
  {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars)tempVars;

      init(vars__);
      // After the fixed prefix, op1's image comes before op2's, which reverses the order used in
      // the text.
      return String.format("0011100011%s%s", op1.image(vars__), op2.image(vars__));
  };

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;

    init(vars__);
    // Each register is loaded, a CARD(8) zero is added, and the result is wrapped as an Immediate
    // for sub_proc_byte; this is the same pattern and_r8r8 uses with test_proc_byte, but without
    // storing any result back.
    new sub_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(pe__, vars__);
    // Records an image size of 2, matching the other register-to-register forms, and_r8r8 and
    // cmp_r16r16.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  };

  public void decode(TemporaryVariables tempVars)
  {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars)tempVars;
  };
}
