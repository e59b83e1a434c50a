/*
 * Models a compare-style operation between an 8-bit register and an 8-bit immediate. Info and
 * Info_instruction build it from arguments op1 and op2, either bare or wrapped in an instruction.
 * action loads the register and the immediate into Immediates, runs sub_proc_byte, and records an
 * image size of 3. No value is written back to op1. syntax and image place op1 before op2.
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
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;

/**
 * Abstract operation of processor (type: OP, name: cmp_r8i8).
 */
public final class cmp_r8i8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
          IsaPrimitiveKind.OP,
          "cmp_r8i8",
          cmp_r8i8.class,
          null
          );

      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);

      // Registers the instruction-wrapping variant as the "#root" shortcut.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The map must hold an R8 under op1 and an IMM8 under op2; other kinds fail these casts.
      final R8   op1     = (R8)   getArgument("op1", args);
      final IMM8 op2     = (IMM8) getArgument("op2", args);

      return new cmp_r8i8(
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
          "cmp_r8i8",
          instruction.class,
          null
          );

      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R8   op1     = (R8)   getArgument("op1", args);
      final IMM8 op2     = (IMM8) getArgument("op2", args);

      return new instruction(new cmp_r8i8(
          op1,
          op2  ));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();



  public final R8 op1;
  public final IMM8 op2;

  public cmp_r8i8(
                R8 op1, 
                IMM8 op2
                )
  {
    // Asserts run only when assertions are enabled.
    assert R8.INFO.isSupported(op1);
    assert IMM8.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public String syntax(final TemporaryVariables tmp_vars) {
    final TempVars vars = (TempVars) tmp_vars;
    final StringBuilder s = new StringBuilder();
    s.append("cmp").append(' ');
    s.append(op1.syntax(vars));
    s.append(", ");
    s.append(op2.syntax(vars));
    return s.toString();
  }

  public String image(final TemporaryVariables tmp_vars) {
    final TempVars vars = (TempVars) tmp_vars;
    final StringBuilder s = new StringBuilder();
    // The fixed prefix comes first, then the op1 image, then the op2 image.
    s.append("1000000011111");
    s.append(op1.image(vars));
    s.append(op2.image(vars));
    return s.toString();
  }

  public void action(ProcessingElement context, TemporaryVariables tmp_vars)
  {
    final PE pe = (PE) context;
    final TempVars vars = (TempVars) tmp_vars;
    // The register value gets a CARD(8) zero added, while the immediate on the next line gets a
    // TypeDefs.BYTE zero; in both cases the numeric value is unchanged, so 0x7F stays 0x7F.
    final Immediate arg1 = new Immediate(op1.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0)));
    final Immediate arg2 = new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.BYTE, 0)));
    {
      // Uses the byte variant sub_proc_byte, matching the 8-bit operands. Nothing is stored into
      // op1 afterwards.
      new sub_proc_byte(arg1, arg2).execute(pe, vars);
    }
    {
      // The image size stored is 3, between the 2 of the register-register forms and the 4 of the
      // 16-bit immediate forms.
      vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
    }
  }

}
