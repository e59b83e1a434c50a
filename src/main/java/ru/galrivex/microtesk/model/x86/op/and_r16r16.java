/*
 * Models a two-operand operation on two 16-bit register operands. Info builds it from named
 * arguments, and Info_instruction builds the same thing wrapped in an instruction. When run,
 * action loads both registers and calls test_proc_word with them. It then copies the low 16 bits
 * of the shared vars.tmpw_res into op1 and sets the instruction image size to 2. syntax and image
 * produce text and a bit string, each ordered op1 before op2.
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
 * Abstract operation of processor (type: OP, name: and_r16r16).
 */
public final class and_r16r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
          IsaPrimitiveKind.OP,
          "and_r16r16",
          and_r16r16.class,
          null
          );

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);

      // The "#root" shortcut lets the model build an instruction directly from the same two named
      // R16 arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Both arguments must be present in the map as R16 primitives under these exact names; a
      // primitive of another kind fails the cast.
      final R16   op1     = (R16)   getArgument("op1", args);
      final R16   op2     = (R16)   getArgument("op2", args);

      return new and_r16r16(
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
          "and_r16r16",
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

      return new instruction(new and_r16r16(
          op1,
          op2  ));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();



  public final R16 op1;
  public final R16 op2;

  public and_r16r16(
                R16 op1, 
                R16 op2
                )
  {
    // Checked only when assertions are enabled at run time.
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
    s.append("and").append(' ');
    // If op1.syntax returns "ax" and op2.syntax returns "bx", the text is "and ax, bx".
    s.append(op1.syntax(vars));
    s.append(", ");
    s.append(op2.syntax(vars));
    return s.toString();
  }

  public String image(final TemporaryVariables tmp_vars) {
    final TempVars vars = (TempVars) tmp_vars;
    final StringBuilder s = new StringBuilder();
    // The image is this constant prefix followed by the op1 image and then the op2 image, so the
    // result length depends on what the operand images return.
    s.append("0010001111");
    s.append(op1.image(vars));
    s.append(op2.image(vars));
    return s.toString();
  }

  public void action(ProcessingElement context, TemporaryVariables tmp_vars)
  {
    final PE pe = (PE) context;
    final TempVars vars = (TempVars) tmp_vars;
    // op1 is read here before anything writes to it, so arg1 holds the value from before the
    // operation even though op1 is also the destination.
    final Immediate arg1 = new Immediate(op1.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    final Immediate arg2 = new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    {
      new test_proc_word(arg1, arg2).execute(pe, vars);
    }
    {
      // This must run after test_proc_word because it reads vars.tmpw_res, the shared temporary.
      // Bits 15 to 0 of it overwrite op1, and op2 is left unchanged.
      op1.access(pe, vars).store(vars.tmpw_res.access().bitField(15,  0).load());
    }
    {
      // The image size recorded here is 2, half the value used by the register-immediate form.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

}
