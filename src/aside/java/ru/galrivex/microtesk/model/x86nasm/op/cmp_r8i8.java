/*
 * Models comparison of an 8-bit register with an 8-bit immediate. INFO takes an R8 and an IMM8
 * argument and builds instances. Each instance prints its assembly text and builds its image from
 * a fixed bit prefix, then the register image, then the immediate image. It executes by passing
 * both values to sub_proc_byte. action itself stores only an image size of 3; any other effect
 * comes from sub_proc_byte. syntax, image and action call init first, which sets nothing up here.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;

public final class cmp_r8i8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmp_r8i8", cmp_r8i8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
      // Also registers Info_instruction under "#root"; it creates the comparison inside an
      // instruction object from the same arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 _op1 = (R8) this.getArgument("op1", args);
      IMM8 _op2 = (IMM8) this.getArgument("op2", args);
      return new cmp_r8i8(_op1, _op2);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final IMM8 op2;

  public cmp_r8i8(R8 op1, IMM8 op2)
  {
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    // Arguments are recorded in operand order, register first and immediate second, as declared in
    // Info.
    addArgument("op2", op2);
  }

  /* ATTRIBUTES */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    /* No attributes */
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    return String.format("cmp %s, %s", op1.text(vars__), op2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // The immediate's image comes after the register's, so the image length depends on both
    // operand images.
    return String.format("1000000011111%s%s", op1.image(vars__), op2.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // The register value is added to a Type.CARD(8) zero and the immediate to a TypeDefs.BYTE
    // zero. Each sum is wrapped as an Immediate so sub_proc_byte receives values; op1 is passed
    // first.
    new sub_proc_byte(
        new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))),
        new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.BYTE, 0)))
    ).execute(pe__, vars__);

    // Stored after sub_proc_byte, so 3 is the image size left in place when action returns.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }

  /* SHORTCUTS */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmp_r8i8", instruction.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    /* INSTANCE CREATION */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 _op1 = (R8) this.getArgument("op1", args);
      IMM8 _op2 = (IMM8) this.getArgument("op2", args);
      // Builds a new cmp_r8i8 from the named arguments and wraps it, so the "#root" shortcut
      // yields a complete instruction.
      return new instruction(new cmp_r8i8(_op1, _op2));
    }
  }
}
