/*
 * Models a compare-style operation between a 16-bit register and a 16-bit immediate. Info builds
 * it from named arguments, and Info_instruction builds it wrapped in an instruction. action loads
 * both operands into Immediates, runs sub_proc_word, and records an image size of 4. Unlike the
 * and forms, action writes nothing back to op1, so any result exists only in whatever state
 * sub_proc_word updates.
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
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.R16;

/**
 * Abstract operation of processor (type: OP, name: cmp_r16i16).
 */
public final class cmp_r16i16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
          IsaPrimitiveKind.OP,
          "cmp_r16i16",
          cmp_r16i16.class,
          null
          );

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);

      // The "#root" shortcut gives callers an instruction-wrapped version built from the same op1
      // and op2 arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // getArgument looks each operand up by the name registered above; passing a primitive of the
      // wrong kind fails the cast.
      final R16   op1     = (R16)   getArgument("op1", args);
      final IMM16 op2     = (IMM16) getArgument("op2", args);

      return new cmp_r16i16(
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
          "cmp_r16i16",
          instruction.class,
          null
          );

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R16   op1     = (R16)   getArgument("op1", args);
      final IMM16 op2     = (IMM16) getArgument("op2", args);

      return new instruction(new cmp_r16i16(
          op1,
          op2  ));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();



  public final R16 op1;
  public final IMM16 op2;

  public cmp_r16i16(
                R16 op1, 
                IMM16 op2
                )
  {
    // Enforced only with assertions enabled.
    assert R16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public String syntax(final TemporaryVariables tmp_vars) {
    final TempVars vars = (TempVars) tmp_vars;
    final StringBuilder s = new StringBuilder();
    // If op1.syntax gives "cx" and op2.syntax gives "7", the result is "cmp cx, 7".
    s.append("cmp").append(' ');
    s.append(op1.syntax(vars));
    s.append(", ");
    s.append(op2.syntax(vars));
    return s.toString();
  }

  public String image(final TemporaryVariables tmp_vars) {
    final TempVars vars = (TempVars) tmp_vars;
    final StringBuilder s = new StringBuilder();
    // The bit string is this fixed prefix followed by the op1 image and then the op2 image.
    s.append("1000000111111");
    s.append(op1.image(vars));
    s.append(op2.image(vars));
    return s.toString();
  }

  public void action(ProcessingElement context, TemporaryVariables tmp_vars)
  {
    final PE pe = (PE) context;
    final TempVars vars = (TempVars) tmp_vars;
    // Both operands are only read. Adding a WORD zero keeps the value, for example 0x1234 stays
    // 0x1234.
    final Immediate arg1 = new Immediate(op1.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    final Immediate arg2 = new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    {
      // sub_proc_word is the only step that can change processor state in this action; no store to
      // op1 follows it.
      new sub_proc_word(arg1, arg2).execute(pe, vars);
    }
    {
      // Stores 4 as the image size, matching and_r16i16.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
    }
  }

}
