/*
 * Models a 16-bit register-to-register add. Info and its #root shortcut Info_instruction both
 * build the operation from two R16 modes named op1 and op2; the shortcut also wraps it in an
 * instruction. syntax and image emit the operands in op1, op2 order. action loads both registers
 * and passes them to add_proc_word, which leaves the 17-bit sum in tmpw_res. It then copies the
 * low 16 bits back into op1 and records an image size of 2.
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
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;

/**
 * Adds two 16-bit registers through add_proc_word, which sets the flags.
 */
public final class add_r16r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "add_r16r16", add_r16r16.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);

      // Info_instruction must declare the same slot names as Info, because both create methods
      // read op1 and op2 by name.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      R16 op2 = (R16)getArgument("op2", args);
      return new add_r16r16(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "add_r16r16", instruction.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      R16 op2 = (R16)getArgument("op2", args);
      return new instruction(new add_r16r16(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final R16 op2;

  public add_r16r16(R16 op1, R16 op2)
  {
    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("add %s, %s", op1.text(vars__), op2.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The fixed prefix comes first, then the op1 image, then the op2 image. Swapping the format
    // arguments would swap the register fields.
    return String.format("0000001111%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Both registers are loaded before op1 is written, so naming one register as both operands
    // adds its original value to itself. Adding a WORD zero leaves each value unchanged.
    new add_proc_word(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe__, vars__);
    // This must follow execute, because it reads the sum add_proc_word just stored. For example,
    // 0xFFFF + 0x0002 leaves 0x10001 in tmpw_res; op1 receives 0x0001, and bit 16 survives only in
    // CF.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // The image size is a constant 2, whatever the operand values are.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
