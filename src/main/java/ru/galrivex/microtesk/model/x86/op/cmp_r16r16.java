/*
 * Models a compare-style operation between two 16-bit register operands. Info creates the bare
 * operation and Info_instruction creates it wrapped in an instruction, both from arguments named
 * op1 and op2. action reads both registers, adds a WORD zero to each, and calls sub_proc_word. It
 * then stores an image size of 2. Neither register is written back by this action, which is the
 * main difference from and_r16r16.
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
import ru.galrivex.microtesk.model.x86.mode.R16;

/**
 * Abstract operation of processor (type: OP, name: cmp_r16r16).
 */
public final class cmp_r16r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
          IsaPrimitiveKind.OP,
          "cmp_r16r16",
          cmp_r16r16.class,
          null
          );

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);

      // Adds the instruction-wrapping descriptor as the "#root" shortcut of this one.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Both lookups expect R16 primitives; any other kind under these names fails the cast.
      final R16   op1     = (R16)   getArgument("op1", args);
      final R16   op2     = (R16)   getArgument("op2", args);

      return new cmp_r16r16(
          op1,
          op2  );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(
          IsaPrimitiveKind.OP,
          "cmp_r16r16",
          instruction.class,
          null
          );

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R16   op1     = (R16)   getArgument("op1", args);
      final R16   op2     = (R16)   getArgument("op2", args);

      return new instruction(new cmp_r16r16(
          op1,
          op2  ));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();



  public final R16 op1;
  public final R16 op2;

  public cmp_r16r16(
                R16 op1, 
                R16 op2
                )
  {
    // Assertion checks only; they have no effect when assertions are disabled.
    assert R16.INFO.isSupported(op1);
    assert R16.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public String syntax(final TemporaryVariables tmp_vars) {
    final TempVars vars = (TempVars) tmp_vars;
    final StringBuilder s = new StringBuilder();
    // The text is the mnemonic, a space, op1, a comma and space, then op2.
    s.append("cmp").append(' ');
    s.append(op1.syntax(vars));
    s.append(", ");
    s.append(op2.syntax(vars));
    return s.toString();
  }

  public String image(final TemporaryVariables tmp_vars) {
    final TempVars vars = (TempVars) tmp_vars;
    final StringBuilder s = new StringBuilder();
    // The constant prefix is followed by the images of op1 and op2, in that order.
    s.append("0011101111");
    s.append(op1.image(vars));
    s.append(op2.image(vars));
    return s.toString();
  }

  public void action(ProcessingElement context, TemporaryVariables tmp_vars)
  {
    final PE pe = (PE) context;
    final TempVars vars = (TempVars) tmp_vars;
    // Reading both registers before the call fixes the values sub_proc_word receives; for example,
    // 5 and 5 arrive as 5 and 5.
    final Immediate arg1 = new Immediate(op1.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    final Immediate arg2 = new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    {
      // Runs sub_proc_word with the two captured values. The action stores no result, so op1 and
      // op2 keep their values.
      new sub_proc_word(arg1, arg2).execute(pe, vars);
    }
    {
      // The image size is 2 here, against 4 in cmp_r16i16.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

}
