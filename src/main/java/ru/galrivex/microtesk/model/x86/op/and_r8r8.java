/*
 * Models a two-operand operation on two 8-bit register operands, the byte counterpart of the
 * 16-bit forms. Info and Info_instruction build it from named R8 arguments, either bare or wrapped
 * in an instruction. action loads both registers, adds a CARD(8) zero to each, and runs
 * test_proc_byte. It then stores bits 7 to 0 of the shared vars.tmpb_res into op1 and records an
 * image size of 2.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

/**
 * Abstract operation of processor (type: OP, name: and_r8r8).
 */
public final class and_r8r8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
          IsaPrimitiveKind.OP,
          "and_r8r8",
          and_r8r8.class,
          null
          );

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);

      // Registers the instruction-wrapping descriptor under "#root", next to this bare-operation
      // descriptor.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // A missing name or a primitive that is not an R8 surfaces here through getArgument or the
      // cast.
      final R8   op1     = (R8)   getArgument("op1", args);
      final R8   op2     = (R8)   getArgument("op2", args);

      return new and_r8r8(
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
          "and_r8r8",
          instruction.class,
          null
          );

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R8   op1     = (R8)   getArgument("op1", args);
      final R8   op2     = (R8)   getArgument("op2", args);

      // Wraps the new operation in an instruction, which is the only difference from Info.create.
      return new instruction(new and_r8r8(
          op1,
          op2  ));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();



  public final R8 op1;
  public final R8 op2;

  public and_r8r8(
                R8 op1, 
                R8 op2
                )
  {
    // Active only when assertions are enabled.
    assert R8.INFO.isSupported(op1);
    assert R8.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;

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
    // The constant prefix precedes the op1 and op2 images in that order.
    s.append("0010001011");
    s.append(op1.image(vars));
    s.append(op2.image(vars));
    return s.toString();
  }

  public void action(ProcessingElement context, TemporaryVariables tmp_vars)
  {
    final PE pe = (PE) context;
    final TempVars vars = (TempVars) tmp_vars;
    // Unlike the 16-bit forms, the zero added here has type CARD(8) rather than WORD. A loaded
    // byte such as 0x3C keeps the value 0x3C.
    final Immediate arg1 = new Immediate(op1.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0)));
    final Immediate arg2 = new Immediate(op2.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0)));
    {
      // The byte procedure is used here, paired with vars.tmpb_res below, instead of
      // test_proc_word and tmpw_res.
      new test_proc_byte(arg1, arg2).execute(pe, vars);
    }
    {
      // Runs after test_proc_byte so it reads that call's result from vars.tmpb_res. Only bits 7
      // to 0 are kept, so a wider temporary is truncated to 8 bits before the store.
      op1.access(pe, vars).store(vars.tmpb_res.access().bitField(7,  0).load());
    }
    {
      // Records 2 as the image size, the same as the 16-bit form with two register operands.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

}
