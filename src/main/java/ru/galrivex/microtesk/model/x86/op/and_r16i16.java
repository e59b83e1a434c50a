/*
 * Models a two-operand operation on a 16-bit register operand and a 16-bit immediate. Info builds
 * it from a map of named arguments, syntax and image render its text and bit image, and action
 * runs it. action reads both operands and passes them to test_proc_word. It then writes the low 16
 * bits of the shared vars.tmpw_res back into op1 and records an image size of 4. The
 * Info_instruction shortcut builds the same object wrapped in an instruction.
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
 * Abstract operation of processor (type: OP, name: and_r16i16).
 */
public final class and_r16i16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
          IsaPrimitiveKind.OP,
          "and_r16i16",
          and_r16i16.class,
          null
          );

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);

      // Registers Info_instruction under "#root", so a caller can request a whole instruction that
      // wraps this operation instead of the bare operation.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The casts throw ClassCastException if the map holds a primitive of another kind under a
      // name, and the names looked up must match those given to addArgument above.
      final R16   op1     = (R16)   getArgument("op1", args);
      final IMM16 op2     = (IMM16) getArgument("op2", args);

      return new and_r16i16(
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
          "and_r16i16",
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

      // Produces the same and_r16i16 as Info.create, but wraps it in an instruction so it can be
      // used at the root level.
      return new instruction(new and_r16i16(
          op1,
          op2  ));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();



  public final R16 op1;
  public final IMM16 op2;

  public and_r16i16(
                R16 op1, 
                IMM16 op2
                )
  {
    // These checks run only when Java assertions are enabled; without them the constructor does
    // not check its operands.
    assert R16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;

    // Registers the operands under the same names the Info descriptors use, so generic code can
    // find them by name.
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public String syntax(final TemporaryVariables tmp_vars) {
    final TempVars vars = (TempVars) tmp_vars;
    final StringBuilder s = new StringBuilder();
    s.append("and").append(' ');
    s.append(op1.syntax(vars));
    s.append(", ");
    s.append(op2.syntax(vars));
    return s.toString();
  }

  public String image(final TemporaryVariables tmp_vars) {
    final TempVars vars = (TempVars) tmp_vars;
    final StringBuilder s = new StringBuilder();
    // The fixed bit prefix comes first, followed by the op1 image and then the op2 image, so
    // reordering these appends changes the produced layout.
    s.append("1000000111100");
    s.append(op1.image(vars));
    s.append(op2.image(vars));
    return s.toString();
  }

  public void action(ProcessingElement context, TemporaryVariables tmp_vars)
  {
    final PE pe = (PE) context;
    final TempVars vars = (TempVars) tmp_vars;
    // Both operand values are captured in Immediates before test_proc_word runs, and adding a WORD
    // zero leaves each value unchanged (0x00F0 stays 0x00F0).
    final Immediate arg1 = new Immediate(op1.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    final Immediate arg2 = new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)));
    {
      new test_proc_word(arg1, arg2).execute(pe, vars);
    }
    {
      // vars.tmpw_res is read only after test_proc_word has run, so this depends on that call's
      // effect on the shared temporaries. Only bits 15 down to 0 are written into op1.
      op1.access(pe, vars).store(vars.tmpw_res.access().bitField(15,  0).load());
    }
    {
      // The stored image size is 4 for this form, against 2 for the form that takes two R16
      // operands.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
    }
  }

}
